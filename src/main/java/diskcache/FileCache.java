/*
 * Keeps a size-limited set of byte blobs as files under one root directory, with an in-memory
 * table of FileEntry records keyed by file name and a running byte total in currentSize. A cache
 * key, when given, selects a subdirectory named by the key's hex form, and scan rebuilds the table
 * from disk by walking those subdirectories and turning their names back into keys. put writes a
 * blob after evicting entries whenever the new total would pass maxSize or the disk lacks room,
 * get reads a blob back and drops it if the read fails, and remove deletes one. get, put and
 * remove synchronize on the cache and share entries and currentSize with scan, and put refuses to
 * run on the main thread.
 */
package diskcache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ByteCodec;
import com.netflix.mediaclient.util.MainThreadExecutor;
import com.netflix.mediaclient.util.MessageHandler;
import com.netflix.mediaclient.util.TextUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * FileCache is a fixed size on disk cache backed by the file system.
 */
public final class FileCache {
    // Root directory of cache.
    public final File directory;
    // Map from cache entry file name to its entry.
    public final HashMap entries = new HashMap();
    // Size limit of cache.
    public final int maxSize;
    // Size of the largest entry written.
    public int largestEntrySize;
    // Current size of cached files.
    public long currentSize = 0;
    
    /**
     * TAG and the message fields below are static and are assigned by initStrings when the class
     * loads, so every log call made afterwards sees the assigned values.
     */
    static String TAG;
    static String fileLookupMessage;

    /**
     * Built on the first decode call and reused afterwards; its length caps the input length
     * decode can handle, because a longer string would index past the end of the table.
     */
    public static char decodeTable[];
    
    static {
        // Runs once at class load so the message fields are set before any instance logs.
        initStrings(false);
    }
    
    /**
     * Assigns every message field by passing its literal through decode; with clear set it first
     * recurses with false and then assigns again, so both paths end with the same values.
     */
    public static void initStrings(boolean clear) {
        if (clear) {
            initStrings(false);
        }
        FileCache.TAG = decode("");
        FileCache.fileLookupMessage = decode("");
        fileCountPrefix = decode("");
        fileCountSuffix = decode("");
        readLengthInfix = decode("");
        readCountSuffix = decode("");
        availableSpaceMessage = decode("");
        notDirectoryMessage = decode("");
        deleteStatusMessage = decode("");
        keyPathLabel = decode("");
        overLimitMessage = decode("");
        readErrorMessage = decode("");
        fileInfoPrefix = decode("");
        modifiedTimeLabel = decode("");
        deleteFailedMessage = decode("");
        evictedCountLabel = decode("");
        dateFormatPattern = decode("");
        lowSpaceMessage = decode("");
        writeStartMessage = decode("");
        FileCache.removeLogPrefix = decode("");
        FileCache.missingKeyMessage = decode("");
        FileCache.missingEntryMessage = decode("");
        FileCache.pathSeparator = decode("");
        FileCache.writeFailedMessage = decode("");
        FileCache.freedBytesLabel = decode("");
        FileCache.scanLogPrefix = decode("");
        FileCache.sizeLabel = decode("");
        FileCache.availableLabel = decode("");
        FileCache.readLogPrefix = decode("");
        FileCache.evictStartMessage = decode("");
        FileCache.deleteFailedPathMessage = decode("");
        FileCache.readIoErrorPrefix = decode("");
        FileCache.mainThreadError = decode("");
        FileCache.getLogPrefix = decode("");
        FileCache.keySeparator = decode("");
        FileCache.removeStartPrefix = decode("");
        FileCache.evictSummaryPrefix = decode("");
        FileCache.noEvictionMessage = decode("");
    }
    
    /**
     * Each output char is the input char XORed with the table entry at the same index, so running
     * decode on its own output with the same table returns the original input. The table is filled
     * once, each entry computed from the previous entry and its index and reduced mod 63.
     */
    public static String decode(String input) {
        int token = 3;
        if (decodeTable == null) {
            decodeTable = new char[32767];
            for (int i = 0; i < decodeTable.length; ++i) {
                token = ((token + (token ^ i) + 89) % 63);
                decodeTable[i] = (char) token;
            }
        }
        // The new array starts zeroed, so the += below acts as a plain assignment.
        char[] output = new char[input.length()];
        char[] chars = input.toCharArray();
        for (int i = 0; i < input.length(); ++i) {
            output[i] += (char) (chars[i] ^ decodeTable[i]);
        }
        return new String(output);
    }

    static String removeLogPrefix;

    static String missingKeyMessage;
    static String missingEntryMessage;
    
    static String pathSeparator;
    
    static String writeFailedMessage;
    static String freedBytesLabel;
    static String scanLogPrefix;
    static String sizeLabel;
    static String availableLabel;
    static String readLogPrefix;
    static String evictStartMessage;
    
    static String deleteFailedPathMessage;
    static String readIoErrorPrefix;
    
    static String mainThreadError;
    
    static String getLogPrefix;
    static String keySeparator;
    static String removeStartPrefix;
    static String evictSummaryPrefix;
    
    static String noEvictionMessage;
    static String fileCountPrefix;
    static String fileCountSuffix;
    static String readLengthInfix;
    static String readCountSuffix;
    static String availableSpaceMessage;
    static String notDirectoryMessage;
    static String deleteStatusMessage;
    static String keyPathLabel;
    static String overLimitMessage;
    static String readErrorMessage;
    static String fileInfoPrefix;
    static String modifiedTimeLabel;
    static String deleteFailedMessage;
    static String evictedCountLabel;
    static String dateFormatPattern;
    static String lowSpaceMessage;
    static String writeStartMessage;

    /**
     * Get file instance at path constructed from given key.
     * <p>
     * A non-blank key maps to a subdirectory of the cache root named by the
     * hex form of the key; the file name stays the same. If that
     * subdirectory can't be used, the file is placed in the cache root.
     * @return A file (possibly non-existent) in the cache directory reserved
     * for the key symbolized by the given filename.
     */
    public final File getFile(String cacheKey, String path) {
        // A blank key leaves reduced null, which selects the cache root directly.
        String reduced = null;
        if (!TextUtil.isBlank(cacheKey)) {
            // Hex form of the key's default-charset bytes; scan reverses this by parsing the
            // directory name two hex digits at a time.
            reduced = ByteCodec.toHex(cacheKey.getBytes());
        }
        if (reduced == null) {
            return new File(this.directory, path);
        }
        File subdir = new File(this.directory, reduced);
        // Only a thrown error falls back to the root here; a false return from mkdir still yields
        // a path inside subdir.
        if (!subdir.exists()) {
            try {
                subdir.mkdir();
            } catch (Throwable t) {
                Log.errorWithThrowable(TAG, readErrorMessage, t);
                return new File(this.directory, path);
            }
            return new File(subdir, path);
        } else if (subdir.isDirectory()) {
            return new File(subdir, path);
        } else {
            Log.errorFormat(TAG, notDirectoryMessage, subdir);
            return new File(this.directory, path);
        }
    }

    /**
     * Read cache entry from disk and hand it to the callback, or fail,
     * remove the entry and hand empty results to the callback.
     */
    public final synchronized void get(String name, DataCallback callback) {
        // Kept in a local for the error message built in the catch block.
        final String s = FileCache.readLogPrefix;
        Entry entry = (Entry) this.entries.get(name);
        if (Log.enabled) {
            Log.debug(TAG, new StringBuilder(getLogPrefix).append(name).append(keySeparator).append(name).toString());
        }
        // An unknown name never touches the disk: the callback gets a null key, null bytes and a
        // zero timestamp.
        if (entry == null) {
            Log.debug(TAG, missingEntryMessage);
            callback.onResult(name, null, null, 0L);
            return;
        }
        Log.debug(TAG, FileCache.fileLookupMessage);
        FileEntry cry = (FileEntry) entry;
        // The stored key rebuilds the same subdirectory path that put used when it wrote the file.
        File file = getFile(cry.key, name);
        CountingInputStream cis = null;
        try {
            cis = new CountingInputStream(new FileInputStream(file), null);
            // Reads the file length minus whatever the counting stream reports as already read; if
            // the file yields fewer bytes, readFully throws IOException and control goes to the
            // catch.
            byte fileBytes[] = readFully(cis, (int) (file.length() - CountingInputStream.getBytesRead(cis)));
            // Returning inside the try still runs the finally block, so the stream is closed on
            // success too.
            callback.onResult(name, cry.key, fileBytes, file.lastModified());
            return;
        } catch (IOException ioe) {
            // remove synchronizes on the same monitor, which this thread already holds, so calling
            // it from inside get does not block.
            Log.errorFormat(TAG, new StringBuilder(s).append(file.getAbsolutePath()).toString(), ioe);
            // The entry could not be read from disk, so drop it.
            remove(name);
        } finally {
            if (cis != null) {
                try {
                    cis.close();
                } catch (IOException ioe) {
                    // Do nothing.
                }
            }
        }
        // Reached only after a failed read, so the caller sees the same empty result as for an
        // unknown name.
        callback.onResult(name, null, null, 0L);
    }

    /**
     * Scan the cache directory for entries, recursively descending into
     * subdirectories.
     * @return Count of entries added to cache.
     */
    public final int scan(File dir) {
        // Recurses into every subdirectory and adds each regular file to entries and its length to
        // currentSize.
        int added = 0;
        File[] subs = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be listed, which counts as
        // zero entries.
        if (subs == null) {
            return 0;
        }
        for (File file : subs) {
            if (file == null || !file.exists()) {
                continue;
            }
            if (file.isDirectory()) {
                // The nested count is folded into this level's total.
                int directoryCount = scan(file);
                if (Log.enabled) {
                    Log.debug(TAG, new StringBuilder(FileCache.scanLogPrefix)
                            .append(file.getName())
                            .append(fileCountPrefix)
                            .append(directoryCount)
                            .append(fileCountSuffix).toString());
                }
                added += directoryCount;
                continue;
            }
            String key = null;
            // Despite the name, this is the file's direct parent directory.
            File grandparent = file.getParentFile();
            // Only the directory names are compared, so a file whose parent has the same name as
            // the root is treated as a root file with a null key.
            if (grandparent != null && !this.directory.getName().equals(grandparent.getName())) {
                String dirName = grandparent.getName();
                if (!TextUtil.isBlank(dirName)) {
                    // Parses the name two hex digits at a time, e.g. "6162" gives bytes 0x61 and
                    // 0x62 and so key "ab"; an odd trailing character is ignored, and a non-hex
                    // pair throws NumberFormatException out of scan.
                    int len = dirName.length() / 2;
                    byte nameBytes[] = new byte[len];
                    for (int i = 0; i < len; ++i) {
                        nameBytes[i] = Integer.valueOf(dirName.substring(i * 2, i * 2 + 2), 16).byteValue();
                    }
                    key = new String(nameBytes);
                }
            }
            if (Log.enabled) {
                // The formatter is built only when logging is on, so scans with logging off do not
                // pay for it.
                DateFormat formatter = new SimpleDateFormat(FileCache.dateFormatPattern);
                String mtime = formatter.format(new Date(file.lastModified()));
                Log.debug(TAG, new StringBuilder(FileCache.fileInfoPrefix)
                        .append(file.getName())
                        .append(FileCache.pathSeparator)
                        .append(file.getParent())
                        .append(keyPathLabel)
                        .append(key)
                        .append(FileCache.modifiedTimeLabel)
                        .append(mtime)
                        .append(FileCache.sizeLabel)
                        .append(file.length()).toString());
            }
            // The table is keyed by file name, so a later file with the same name replaces the
            // earlier table entry.
            FileEntry entry = new FileEntry(file, key);
            this.entries.put(file.getName(), entry);
            // currentSize is not reset here, so scanning adds to whatever total is already held.
            this.currentSize += entry.length;
            ++added;
        }
        return added;
    }

    /**
     * Remove cache entry from disk.
     */
    public final synchronized void remove(String name) {
        if (Log.enabled) {
            Log.debug(TAG, new StringBuilder(FileCache.removeStartPrefix).append(name).append(FileCache.keySeparator).append(name).toString());
        }
        // The entry leaves the table before the disk is touched; an unknown name only logs a
        // warning.
        Entry entry = (Entry) this.entries.remove(name);
        if (entry == null) {
            if (Log.enabled) {
                Log.warn(TAG, new StringBuilder(FileCache.missingKeyMessage).append(name).toString());
            }
            return;
        }
        if (Log.enabled) {
            Log.debug(TAG, new StringBuilder(FileCache.removeLogPrefix).append(name).toString());
        }
        FileEntry cry = (FileEntry) entry;
        // The file is found from the key stored in the entry, matching the path put wrote to.
        File file = getFile(cry.key, name);
        boolean deleted = file.delete();
        // Bytes are subtracted only when the delete succeeded and the total would not drop below
        // zero; a failed delete leaves the entry gone from the table but its bytes still counted.
        if (deleted && this.currentSize >= cry.length) {
            this.currentSize -= cry.length;
        }
        if (Log.enabled) {
            Log.debugFormat(TAG, deleteStatusMessage, file.getName(), deleted, name, this.currentSize);
        }
    }

    /**
     * Write the bytes to disk, evicting entries first if the cache is over
     * its limit or the disk is short of space, and store the new entry in
     * the entries table.
     * @return File name of cache entry if successfully written to disk,
     * otherwise null.
     */
    public final synchronized String put(String name, byte[] bytes, String cacheKey) {
        if (Log.enabled) {
            Handler mainHandler = MainThreadExecutor.mainHandler;
            Log.debugFormat(FileCache.TAG, writeStartMessage, Thread.currentThread().getName(), name, Looper.myLooper() != Looper.getMainLooper());
        }
        Handler mainHandler = MainThreadExecutor.mainHandler;
        // The check comes before any state change, so a main-thread call leaves the cache
        // untouched.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(FileCache.mainThreadError);
        }
        // largestEntrySize only ever grows.
        if (bytes.length > this.largestEntrySize) {
            this.largestEntrySize = bytes.length;
        }
        // E.g. currentSize 5,000,000 plus a 300,000-byte blob gives 5,300,000, which exceeds
        // 5,242,880, so eviction runs.
        boolean evict = (this.currentSize + bytes.length) > this.maxSize;
        Log.debugFormat(TAG, overLimitMessage, evict);
        if (!evict) {
            // Free disk space is checked only when the size limit alone does not force eviction.
            long available = MessageHandler.availableSpace(this.directory);
            evict = bytes.length > available;
            Log.debugFormat(TAG, availableSpaceMessage, this.currentSize, available, evict);
            if (!evict) {
                Log.debug(TAG, FileCache.noEvictionMessage);
            }
        }
        if (evict) {
            Log.debug(TAG, FileCache.evictStartMessage);
            long old = this.currentSize;
            long start = SystemClock.elapsedRealtime();
            // Copying the values lets the loop remove from entries without disturbing the
            // iteration; the order comes from SizeComparator.
            ArrayList vals = new ArrayList(this.entries.values());
            Collections.sort(vals, new SizeComparator(this));
            int removed = 0;
            // Each visited entry leaves the table even if its file cannot be deleted. The loop
            // stops once currentSize plus the new blob is strictly below maxSize, so eviction
            // started by low disk space can stop early: with currentSize 1,000 and a
            // 2,000,000-byte blob, it ends after the first entry whatever the disk holds.
            for (Object value : vals) {
                FileEntry cry = (FileEntry) value;
                File old_file = getFile(cry.key, cry.name);
                // The length is measured from disk now rather than taken from the stored entry.
                long len = old_file.length();
                boolean deleted = old_file.delete();
                if (deleted) {
                    if (this.currentSize >= len) {
                        this.currentSize -= len;
                    }
                } else {
                    Log.error(TAG, new StringBuilder(FileCache.deleteFailedMessage).append(old_file.getName()).toString());
                }
                this.entries.remove(cry.name);
                ++removed;
                if ((this.currentSize + bytes.length) < this.maxSize) {
                    break;
                }
            }
            if (Log.enabled) {
                long freeA = MessageHandler.availableSpace(this.directory);
                long now = SystemClock.elapsedRealtime();
                // New minus old total, so released bytes show up as zero or a negative number.
                long freed = this.currentSize - old;
                Log.debug(TAG, new StringBuilder(FileCache.evictSummaryPrefix)
                        .append(removed)
                        .append(FileCache.evictedCountLabel)
                        .append((now - start))
                        .append(FileCache.freedBytesLabel)
                        .append(freed)
                        .append(FileCache.availableLabel)
                        .append(freeA).toString());
            }
        }
        // Even after eviction a shortage only triggers a warning; the write is still attempted.
        long freeSpace = MessageHandler.availableSpace(this.directory);
        if (freeSpace < bytes.length) {
            Log.warnFormat(TAG, lowSpaceMessage, freeSpace, bytes.length);
        }
        String hash = null;
        // The file name is built from the hash codes of the two halves of name: "abcd" gives "ab"
        // 3105 and "cd" 3169, so "31053169"; for "a" the empty first half gives 0, so "097".
        if (TextUtil.isBlank(null)) {
            hash = "";
            int half = name.length() / 2;
            hash += String.valueOf(name.substring(0, half).hashCode());
            hash += String.valueOf(name.substring(half).hashCode());
        }
        // The hash, not name, becomes the file name; cacheKey only picks the subdirectory.
        File file = getFile(cacheKey, hash);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file, !TextUtil.isBlank(null)));
            bos.write(bytes);
            bos.flush();
            bos.close();
            // The entry is created after close, so its length reflects the bytes written to disk.
            FileEntry newCry = new FileEntry(file, cacheKey);
            FileEntry oldCry = (FileEntry) this.entries.put(file.getName(), newCry);
            // Only the difference is added when the name already had an entry: old length 100 and
            // new length 150 add 50.
            this.currentSize += newCry.length - (oldCry != null ? oldCry.length : 0);
            // The returned name is the hash-based file name, which is the key that get and remove
            // expect.
            return newCry.name;
        } catch (IOException e) {
            Log.errorFormat(TAG, writeFailedMessage, e);
            // On failure any partial file is deleted and null is returned, leaving entries and
            // currentSize as they were.
            if (!file.delete()) {
                Log.error(TAG, new StringBuilder(FileCache.deleteFailedPathMessage).append(file.getAbsolutePath()).toString());
            }
            return null;
        }
    }

    /**
     * A utility method to read the given input stream into a byte array.
     * The number of bytes to read in the input stream is limited by
     * the given integer length.
     */
    public static byte[] readFully(InputStream is, int length) throws IOException {
        // A length of zero returns an empty array at once; a negative length makes the array
        // allocation throw NegativeArraySizeException.
        int read = 0;
        byte[] bytes = new byte[length];
        while (read < length) {
            // A single read may return fewer bytes than requested, so the loop keeps filling from
            // the current offset until the array is full or the stream ends with -1.
            int n = is.read(bytes, read, length - read);
            if (n != -1) {
                read += n;
            } else {
                break;
            }
        }
        // A stream that ends early is reported as an IOException carrying the expected and actual
        // counts.
        if (read != length) {
            throw new IOException(new StringBuilder(FileCache.readIoErrorPrefix).append(length).append(FileCache.readLengthInfix).append(read).append(FileCache.readCountSuffix).toString());
        }
        return bytes;
    }

    /**
     * Create cache at root path
     * @param cache_dir Cache root directory
     */
    public FileCache(File cache_dir) {
        // Nothing is created or read from disk here; entries stay empty until scan is called.
        this.directory = cache_dir;
        // 5242880 bytes is 5 × 1024 × 1024.
        this.maxSize = 5242880;
    }
}

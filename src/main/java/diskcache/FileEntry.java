/*
 * Holds a snapshot of one cached file's name, modification time and length, read from the file
 * when the entry is built, together with the cache key of the subdirectory it sits in, or null
 * when the file sits in the cache root.
 */
package diskcache;

import java.io.File;

/**
 * A class containing the cached state of a file on disk.
 */
public final class FileEntry implements Entry {
    public final String name;
    public final long lastModified;
    public final long length;
    public final String key;

    /**
     * Assigned through FileCache.decode when the class loads and used only by toString.
     */
    static String lastModifiedLabel;
    static String lengthLabel;
    static String keyLabel;
    static String toStringPrefix;
    static String toStringSuffix;
    
    static {
        initStrings(false);
    }
    
    public static void initStrings(boolean clear) {
        if (clear) {
            initStrings(false);
        }
        FileEntry.lastModifiedLabel = FileCache.decode("");
        FileEntry.lengthLabel = FileCache.decode("");
        FileEntry.toStringPrefix = FileCache.decode("");
        FileEntry.keyLabel = FileCache.decode("");
        FileEntry.toStringSuffix = FileCache.decode("");
    }

    /**
     * Values are read once here, so later changes to the file on disk are not reflected;
     * File.length reports 0 for a missing file.
     */
    public FileEntry(File file, String key) {
        this.name = file.getName();
        this.lastModified = file.lastModified();
        this.length = file.length();
        this.key = key;
    }

    @Override
    public final String toString() {
        // Places each field after its label, between the prefix and suffix strings.
        return new StringBuilder(toStringPrefix)
                .append(this.name)
                .append(lastModifiedLabel)
                .append(this.lastModified)
                .append(lengthLabel)
                .append(this.length)
                .append(keyLabel)
                .append(this.key)
                .append(toStringSuffix).toString();
    }
}

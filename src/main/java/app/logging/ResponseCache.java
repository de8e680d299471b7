/*
 * Keeps outgoing logging payloads in an on-disk cache and sends them again later. cleanupTask runs
 * loadAllEntries, which scans the cache directory and passes every entry to processEntries. An
 * entry that is too old is removed through scheduleRemove. Any other entry is recorded in
 * pendingKeys and fetched on the executor. fetch reads the bytes through a ResponseHandler, which
 * parses them with parseResponse and sends a request whose result reaches a ResultHandler. A
 * success removes the entry from disk; a failure only drops the key from pendingKeys, so a later
 * scan retries it.
 */
package app.logging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.client.volley.LoggingStrings;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.MainThreadExecutor;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.StringHelper;
import com.netflix.mediaclient.util.TimeHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import app.devicecheck.StatsRecorder;
import app.lifecycle.ActivityTracker;
import app.lifecycle.LifecycleAgent;
import app.platform.agent.AgentRegistry;
import app.platform.agent.ServiceProvider;

import config.ConfigRepository;

import diskcache.EntriesCallback;
import diskcache.Entry;
import diskcache.FileCache;
import diskcache.FileEntry;

public abstract class ResponseCache extends LifecycleAgent {
    /**
     * initStrings fills every static string below (log text, preference keys, the JSON timestamp
     * key and the charset name) from the static block, before any instance exists.
     */
    static String ageMessage;
    static String ageSeparator;
    static String ageSuffix;
    static String charsetName;
    static String countSuffix;
    static String duplicateMessage;
    static String emptyListMessage;
    static String emptyResultMessage;
    static String enqueueMessage;
    static String evictMessage;
    static String evictTag;
    static String fetchErrorMessage;
    static String invalidResponseMessage;
    static String itemMessage;
    static String lastSyncKey;
    static String listCountMessage;
    static String logTag;
    static String mainThreadMessage;
    static String mkdirErrorMessage;
    static String removeErrorMessage;
    static String startMessage;
    static String statsMessage;
    static String storageTag;
    static String timestampKey;
    /**
     * Scans the cache and re-sends whatever it finds. It is a field so callers can post the same
     * Runnable to a handler or executor.
     */
    public final Runnable cleanupTask = this::loadAllEntries;
    public final Context context;
    /**
     * The constructor does not set this field. It must be assigned before fetch, fetchBlocking,
     * loadAllEntries or removeEntry runs, because all of them dereference it.
     */
    public FileCache diskCache;
    /**
     * The constructor does not set this either. processEntries and scheduleRemove hand all fetch
     * and remove work to it, so it must exist before a scan.
     */
    public ScheduledExecutorService executor;
    /**
     * Time in epoch milliseconds of the last completed processEntries pass. It is mirrored to
     * shared preferences under lastSyncKey.
     */
    public long lastSyncTime;
    /**
     * Holds the names of entries whose send is in flight. Keys are added in processEntries and
     * removed by removeEntry or ResultHandler.onFailure. A scan that finds a key already here
     * skips it, so no entry is sent twice at once.
     */
    public final List pendingKeys = Collections.synchronizedList(new ArrayList());
    /**
     * Holds the TextTable taken from the registry. getStatsRecorder and ResultHandler cast it to
     * ReportSheetLayout, so it must really be that type.
     */
    public final TextTable owner;
    public final ActivityTracker serviceHolder;
    public final UserAgent userAgent;
    public final LoggingStrings volleyLogger;

    static {
        initStrings(false);
    }

    /**
     * Turns a cached payload into the body that gets sent. The bytes are decoded with charsetName,
     * parsed as a JSON object and must contain timestampKey. That key is then overwritten with the
     * current time and the object is serialised again. Encoding and JSON errors propagate to the
     * caller.
     */
    public static String parseResponse(ResponseCache responseCache, byte[] bArr) throws UnsupportedEncodingException, JSONException {
        responseCache.getClass();
        String str = new String(bArr, charsetName);
        responseCache.getStatsRecorder().getClass();
        JSONObject jSONObject = new JSONObject(str);
        // A payload without the timestamp key counts as invalid: it is logged and rejected with
        // IllegalStateException, which ResponseHandler catches before removing the entry.
        if (!jSONObject.has(timestampKey)) {
            Log.error(logTag, invalidResponseMessage);
            throw new IllegalStateException(invalidResponseMessage);
        }
        // The stored timestamp is replaced, so the sent body carries the send time rather than the
        // time it was cached.
        jSONObject.put(timestampKey, System.currentTimeMillis());
        return jSONObject.toString();
    }

    /**
     * Assigns all 24 static strings. Passing true makes it run the same assignments twice, which
     * leaves the same values.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        countSuffix = ResultHandler.decodeString("");
        startMessage = ResultHandler.decodeString("");
        ageSuffix = ResultHandler.decodeString("");
        invalidResponseMessage = ResultHandler.decodeString("");
        evictTag = ResultHandler.decodeString("");
        duplicateMessage = ResultHandler.decodeString("");
        removeErrorMessage = ResultHandler.decodeString("");
        emptyResultMessage = ResultHandler.decodeString("");
        ageSeparator = ResultHandler.decodeString("");
        charsetName = ResultHandler.decodeString("");
        statsMessage = ResultHandler.decodeString("");
        mainThreadMessage = ResultHandler.decodeString("");
        emptyListMessage = ResultHandler.decodeString("");
        evictMessage = ResultHandler.decodeString("");
        fetchErrorMessage = ResultHandler.decodeString("");
        enqueueMessage = ResultHandler.decodeString("");
        storageTag = ResultHandler.decodeString("");
        listCountMessage = ResultHandler.decodeString("");
        mkdirErrorMessage = ResultHandler.decodeString("");
        itemMessage = ResultHandler.decodeString("");
        lastSyncKey = ResultHandler.decodeString("");
        ageMessage = ResultHandler.decodeString("");
        timestampKey = ResultHandler.decodeString("");
        logTag = ResultHandler.decodeString("");
    }

    /**
     * Throws ClassCastException if owner is not a ReportSheetLayout.
     */
    public final StatsRecorder getStatsRecorder() {
        return ((ReportSheetLayout) this.owner).statsRecorder;
    }

    public ResponseCache(Context appContext, ServiceProvider serviceProvider) {
        // Looks up every dependency through the registry and casts it to its expected type, so a
        // provider of the wrong type fails here at construction.
        AgentRegistry loader = (AgentRegistry) serviceProvider;
        this.owner = (TextTable) loader.get(TextTable.class);
        UserAgent userAgent = (UserAgent) loader.get(UserAgent.class);
        this.userAgent = userAgent;
        this.context = appContext;
        this.volleyLogger = new LoggingStrings((ConfigRepository) loader.get(ConfigRepository.class), userAgent);
        // Restores the previous sync time, or 0 when nothing has been stored yet.
        this.lastSyncTime = SharedPrefs.getLong(appContext, lastSyncKey, 0L);
        this.serviceHolder = loader.getActivityTracker();
    }

    /**
     * Reads the entry named key from the disk cache asynchronously. The ResponseHandler created
     * here carries the key so the result can be sent or removed.
     */
    public final void fetch(String key) {
        if (Log.enabled) {
            Log.debug(logTag, enqueueMessage + key);
        }
        this.diskCache.get(key, new ResponseHandler(this, key));
    }

    /**
     * Stores key's bytes, encoded with charsetName, as a new cache entry named by the current time
     * in milliseconds and owned by the current profile. It returns what put returns. Any Throwable
     * is logged and turns into a null result.
     */
    public final String fetchBlocking(String key) {
        try {
            String currentProfileGuid = this.userAgent.getCurrentProfileGuid();
            FileCache cache = this.diskCache;
            String timestamp = String.valueOf(System.currentTimeMillis());
            byte[] bytes = key.getBytes(charsetName);
            String result;
            // The put runs under the FileCache monitor, the same lock loadAllEntries holds while
            // scanning, so a write cannot interleave with a scan.
            synchronized (cache) {
                result = cache.put(timestamp, bytes, currentProfileGuid);
            }
            return result;
        } catch (Throwable e) {
            Log.errorFormat(logTag, fetchErrorMessage, new Object[]{e});
            return null;
        }
    }

    /**
     * Rebuilds the cache's in-memory index from the directory and passes the entries to
     * processEntries. A missing or empty directory leads only to a log line.
     */
    public final void loadAllEntries() {
        Log.debug(logTag, startMessage);
        EntriesCallback callback = entries -> {
            if (entries != null && entries.length > 0) {
                processEntries(entries);
            } else {
                Log.debug(logTag, emptyResultMessage);
            }
        };
        FileCache cache = this.diskCache;
        synchronized (cache) {
            // If the directory is absent it is created (a failure is only logged), and the
            // callback gets null because a new directory holds nothing.
            if (!cache.directory.exists()) {
                if (!cache.directory.mkdirs()) {
                    Log.error(storageTag, mkdirErrorMessage + cache.directory.getAbsolutePath());
                }
                callback.onEntries(null);
            } else {
                // totalSize is cleared first because scan adds to it; without the reset, sizes
                // from earlier scans would be counted again.
                cache.totalSize = 0L;
                cache.scan(cache.directory);
                if (Log.enabled) {
                    Log.debugFormat(storageTag, statsMessage, Integer.valueOf(cache.entries.size()), Long.valueOf(cache.totalSize));
                }
                Collection collection = cache.entries.values();
                // The entries are copied into an array while the lock is held, so processEntries
                // works on a snapshot.
                callback.onEntries((Entry[]) collection.toArray(new Entry[collection.size()]));
            }
        }
    }

    /**
     * Decides, for each scanned entry, whether to drop or resend it, then records the sync time. A
     * null or empty array returns early without touching lastSyncTime.
     */
    public final void processEntries(Entry[] entries) {
        if (entries == null || entries.length < 1) {
            Log.debug(logTag, emptyListMessage);
            return;
        }
        if (Log.enabled) {
            Log.debug(logTag, listCountMessage + entries.length + countSuffix);
        }
        getStatsRecorder().getClass();
        // Entries older than 72 hours are evicted instead of resent.
        long maxAge = 72 * 3600000;
        getStatsRecorder().getClass();
        for (Entry item : entries) {
            FileEntry entry = (FileEntry) item;
            String str = entry.name;
            Log.debug(logTag, itemMessage);
            // A key already in pendingKeys has a send in flight, so it is only logged.
            if (this.pendingKeys.contains(str)) {
                Log.warnFormat(logTag, duplicateMessage, new Object[]{str});
            } else {
                int timeOffset = TimeHelper.offset;
                // Example: an entry last modified 80 hours ago has 80 h ≥ 72 h, so it logs 80 and
                // 72 and is scheduled for removal. A 10-hour-old entry falls to the else branch
                // and is resent.
                if (System.currentTimeMillis() >= entry.lastModified + maxAge) {
                    if (Log.enabled) {
                        Log.debug(evictTag, ageMessage + ((System.currentTimeMillis() - entry.lastModified) / 3600000) + ageSeparator + (maxAge / 3600000) + ageSuffix);
                    }
                    Log.warnFormat(logTag, evictMessage, new Object[]{str});
                    scheduleRemove(str);
                } else {
                    // The key is added before the fetch is queued, so a scan that overlaps this
                    // one already sees it as pending.
                    this.pendingKeys.add(str);
                    this.executor.execute(() -> fetch(str));
                }
            }
        }
        // Runs after the loop has been queued, not after the sends finish, so the time marks when
        // the scan was processed.
        synchronized (this) {
            this.lastSyncTime = System.currentTimeMillis();
            SharedPrefs.putLong(this.context, lastSyncKey, this.lastSyncTime);
        }
    }

    /**
     * Ignores a null or empty key. Removal goes through the executor because removeEntry refuses
     * to run on the main thread.
     */
    public final void scheduleRemove(String key) {
        if (StringHelper.isEmpty(key)) {
            return;
        }
        this.executor.execute(() -> removeEntry(key));
    }

    public final void removeEntry(String key) {
        Handler handler = MainThreadExecutor.handler;
        // Disk removal must not run on the main looper; calling it there throws instead of doing
        // file I/O.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(mainThreadMessage);
        }
        try {
            // The key leaves pendingKeys before the file is deleted. A failure in either step is
            // logged, not rethrown.
            this.pendingKeys.remove(key);
            this.diskCache.remove(key);
        } catch (Throwable e) {
            Log.errorFormat(logTag, removeErrorMessage, new Object[]{e});
        }
    }
}

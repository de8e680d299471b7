/*
 * Serializes the held data once and writes it to each store URI as a single-column
 * content-provider update keyed by the store name. write() queues writeAll on the shared executor,
 * which serializes and then queues one writeRow task per URI, so URI writes run as separate tasks
 * with no ordering between them.
 */
package com.netflix.nfgsdk.internal.storage;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.Log;

/**
 * Writes serialized data to every store URI.
 */
public abstract class StoreWriter<T> extends StoreBase {
    private T data;

    public StoreWriter(final NoConnectionError request, final T data) {
        super(request);

        this.data = data;
    }

    /**
     * Used both as the column key of the written row and as the store label in logs.
     */
    @NonNull
    protected abstract String storeName();

    private void writeRow(final Uri uri, final String key, final String json) {
        final ContentValues values = new ContentValues();
        values.put(key, json);

        // Stays -1 when acquiring the client or the update throws, which separates failures from a
        // real count of zero updated rows.
        int result = -1;
        try (final ContentProviderClient client =
                context().getContentResolver().acquireUnstableContentProviderClient(uri)) {
            result = client.update(uri, values, null, null);
        } catch (final Exception ex) {
            //  On failure the result stays -1 and is logged below
        }

        if (Log.isEnabled()) {
            Log.log("nf_ngpStoreWrite", "writeStore"
                            + " thread=%s"
                            + " store=%s"
                            + " caller=%s"
                            + " uri=%s"
                            + " data=%s"
                            + " result=%d",
                    Thread.currentThread().getName(),
                    storeName(),
                    callerPackage(),
                    uri,
                    json,
                    result);
        }
    }

    protected abstract String serialize(T data);

    /**
     * Serialization runs here on the executor thread, so data is read when the task runs rather
     * than when write() is called.
     */
    private void writeAll() {
        final String jsonKey = storeName();
        final String json = serialize(data);

        uris().forEach(uri ->
                executor.execute(() -> writeRow(uri, jsonKey, json)));
    }

    /**
     * Returns at once; every write happens later on the executor.
     */
    public final void write() {
        executor.execute(this::writeAll);
    }
}

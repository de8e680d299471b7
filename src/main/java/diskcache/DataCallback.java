/*
 * Hears the outcome of a disk cache read: the entry's name, its key, its bytes and when it was
 * written, or nulls and 0 when it is missing or unreadable.
 */
package diskcache;

public interface DataCallback {
    void onResult(String name, String key, byte[] data, long lastModified);
}

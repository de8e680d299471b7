/*
 * Hears the entries a disk cache scan found, or null when the cache directory is missing.
 */
package diskcache;

public interface EntriesCallback {
    void onEntries(Entry[] entries);
}

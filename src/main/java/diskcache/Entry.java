/*
 * One entry of the disk cache's index (FileEntry is the kind it keeps).
 */
package diskcache;

public interface Entry {
}

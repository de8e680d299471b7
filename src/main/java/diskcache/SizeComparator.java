/*
 * Orders cache entries by ascending length; both must be FileEntry instances, or the casts throw
 * ClassCastException.
 */
package diskcache;

import java.util.Comparator;

class SizeComparator implements Comparator {

    final FileCache owner;

    public SizeComparator(FileCache owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return this.compareOffsets((Entry) obj1, (Entry) obj2);
    }

    public int compareOffsets(Entry entry1, Entry entry2) {
        long offset1 = ((FileEntry) entry1).length;
        long offset2 = ((FileEntry) entry2).length;
        // Compares directly instead of subtracting, so large lengths cannot overflow; lengths 10
        // and 20 give -1.
        if (offset1 == offset2) {
            return 0;
        }
        return offset1 < offset2 ? -1 : 1;
    }
}

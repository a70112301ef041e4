package unnamed;

/**
 * Array helpers of the sparse maps (LongSparseMap): shared empty arrays, growth sizes and a binary
 * search over the used part of a sorted key array.
 */
final class ArrayHelpers {

    static final long[] EMPTY_LONGS = new long[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayHelpers() {}

    /** A long capacity of at least need whose byte size is a power of two less 12, e.g. 10 gives 14. */
    static int idealLongArraySize(int need) {
        int bytes = need * 8;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 8;
    }

    /** Index of value among the first size keys, or the inverted insertion point when absent. */
    static int binarySearch(long[] keys, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = keys[mid];
            if (midVal < value) lo = mid + 1;
            else if (midVal > value) hi = mid - 1;
            else return mid;
        }
        return ~lo;
    }
}

package unnamed;

/**
 * Array helpers for LongSparseMap: shared empty arrays, capacity rounding and a binary search over
 * the first size keys.
 */
public final class ContainerUtils {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ContainerUtils() {
    }

    /** Rounds a long-array capacity up so the byte size is a power of two (at least 4 bytes). */
    public static int idealLongArraySize(int need) {
        // For example, 10 longs need 80 bytes, which round up to 116 bytes, so the capacity
        // becomes 14 longs.
        return idealByteArraySize(need * 8) / 8;
    }

    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            // 12 bytes are held back from each power of two; for example, a need of 100 returns
            // 128 - 12 = 116.
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        // A need beyond every step comes back unrounded.
        return need;
    }

    /** Index of value in array[0..size), or the bitwise complement of where it would be inserted. */
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // A miss gives a negative result; complementing it again gives the insertion point, so -1
        // means insert at 0.
        return ~lo;
    }
}

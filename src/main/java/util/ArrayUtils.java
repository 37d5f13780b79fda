/*
 * Rounds an array size up to a power of two no smaller than 4, so 5 gives 8 and 9 gives 16, and
 * binary-searches only the first size keys.
 */
package util;

import java.util.Arrays;

public final class ArrayUtils {

    public static int idealSize(int need) {
        return Math.max(4, Integer.highestOneBit(need - 1) << 1);
    }

    public static int binarySearch(int[] keys, int size, int key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }
}

// Stand-in for media3 Util.binarySearchFloor (stayInBounds = true).
package unnamed;

import java.util.Arrays;

public final class ArrayUtil {
    /** Largest index whose value is below value (or equal, first of an equal run, when inclusive); at least 0. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) index++;
        }
        return Math.max(0, index);
    }
}

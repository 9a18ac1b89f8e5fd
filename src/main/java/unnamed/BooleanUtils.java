/*
 * Static boolean helpers; compare orders false before true, so compare(false, true) returns -1.
 */
package unnamed;

public final class  BooleanUtils {

    public static boolean contains(boolean[] arr, boolean value) {
        for (boolean v: arr) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static int compare(boolean x, boolean y) {
        return (x == y) ? 0 : (x ? 1 : -1);
    }

}

/*
 * Reports whether the device's manufacturer string equals "samsung", ignoring case.
 */
package unnamed;

import android.os.Build;

public class ManufacturerUtils {

    public static boolean isSamsungDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung");
    }
}

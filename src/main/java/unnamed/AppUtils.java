package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package facts.
 */
public class AppUtils {
    /** The installed version code, or -1 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            // getLongVersionCode needs API 28. The int cast keeps only the low 32 bits.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}

/*
 * Wraps three AppOpsManager calls so callers can use them on any API level. From API 23 each call
 * goes to the system service, and below that a fixed fallback value is returned instead. The two
 * note methods differ only in which system method they reach.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

/**
 * Helper for {@link AppOpsManager} calls that need API 23.
 */
public final class AppOpsHelper {
    // Suppresses Lint warning because there is a check for the SDK version before proceeding.
    @SuppressLint("NewApi")
    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                    AppOpsManager.class);
            return appOpsManager.noteProxyOp(op, proxiedPackageName);
        }
        // Below API 23 no app-op is recorded, and the op is reported as ignored.
        return AppOpsManager.MODE_IGNORED;
    }

    @SuppressLint("NewApi")
    public static int noteProxyOpNoThrow(Context context, String op, String proxiedPackageName) {
        if (Build.VERSION.SDK_INT >= 23) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                    AppOpsManager.class);
            return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
        }
        return AppOpsManager.MODE_IGNORED;
    }

    @SuppressLint("NewApi")
    public static String toAppOpName(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            return AppOpsManager.permissionToOp(permission);
        }
        // Below API 23 there is no permission-to-op mapping, so callers get null.
        return null;
    }
}

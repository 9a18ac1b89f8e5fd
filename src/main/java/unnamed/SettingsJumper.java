package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens system settings pages, mostly this app's details page where denied permissions are granted. */
public class SettingsJumper {

    /** This app's details page in the system settings. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    /**
     * goToAppSettings, open and jump all open the same details page.
     */
    public static void goToAppSettings(Context context) {
        openAppSettings(context);
    }

    public static void open(Context context) {
        openAppSettings(context);
    }

    public static void jump(Context context) {
        openAppSettings(context);
    }

    /** The main page of the system settings. */
    public static void openSettings(Context context) {
        start(context, new Intent(Settings.ACTION_SETTINGS));
    }

    private static void start(Context context, Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

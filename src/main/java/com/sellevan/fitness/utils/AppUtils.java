package com.sellevan.fitness.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class AppUtils {

    /** The version code of the installed app, 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no extra package details; only the version code is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

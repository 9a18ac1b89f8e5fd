/*
 * Returns the application context held by utilcode's Utils, through one shared instance created
 * when the class loads.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Hands out the application context.
 */
public class AppContext {
    public static final AppContext INSTANCE = new AppContext();

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }
}

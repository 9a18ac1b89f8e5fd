package com.sellevan.fitness.base;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.view.WindowCompat;

import com.sellevan.fitness.TrampolineApplication;

import com.igexin.sdk.PushManager;
import com.umeng.commonsdk.UMConfigure;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The application of the ui.* screens. The Umeng key and channel come from the manifest's meta-data;
 * the SDKs that need the user's consent are started later by the screens (initJVerification once the
 * privacy prompt is accepted, initUmeng and initPush after login). It keeps the stack of live
 * activities (getManager) and counts the started ones to tell when the app is in the background.
 * It is the older screens' application too (TrampolineApplication: their database session, the
 * last location and their activity list).
 */
public class AppApplication extends TrampolineApplication {

    private static AppApplication instance;
    private static String appKey;
    private static String channel;
    private final ActivityStack manager = new ActivityStack();
    private int startedActivityCount;

    public static AppApplication getInstance() {
        return instance;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    /** The activity stack; null before the application is created. */
    public static ActivityStack getManager() {
        // Callers must allow for null when calling before the application is created.
        return instance == null ? null : instance.manager;
    }

    public static ActivityStack getActivityManager() {
        return getManager();
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so anything that super's start-up triggers already finds the
        // instance through getInstance.
        instance = this;
        super.onCreate();
        try {
            // Without GET_META_DATA, info.metaData stays null.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // With no meta-data, appKey and channel stay null and initUmeng does nothing.
            if (metaData != null) {
                appKey = metaData.getString("UMENG_APPKEY");
                channel = metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with onActivityDestroyed, so the stack holds each activity from creation
                // to destruction.
                manager.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // It counts up on start and down on stop, so 0 means no activity of the app is
                // started.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                manager.remove(activity);
            }
        });
    }

    /** True when no activity of the app is started (visible). */
    public boolean isBackgroundState() {
        // It tests <= 0 rather than == 0, so a count below zero also reads as background.
        return startedActivityCount <= 0;
    }

    /** darkText: dark status-bar icons for a light page, light icons otherwise. */
    public void setStatusBarMode(Activity activity, boolean darkText) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(darkText);
    }

    public void initUmeng() {
        // Umeng is started only when the manifest gave both the key and the channel.
        if (appKey != null && channel != null) {
            UMConfigure.init(this, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    public void initPush() {
        // Call only after login, as the class comment says; nothing here guards against an earlier
        // call.
        PushManager.getInstance().initialize(this);
    }

    public void initJVerification() {
        // Call only once the privacy prompt is accepted.
        JVerificationInterface.init(this);
    }
}

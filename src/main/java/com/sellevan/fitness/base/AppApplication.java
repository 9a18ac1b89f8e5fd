package com.sellevan.fitness.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The application of the ui.* screens. The Umeng key and channel come from the manifest's meta-data;
 * the SDKs that need the user's consent are started later by the screens (initJVerification once the
 * privacy prompt is accepted).
 */
public class AppApplication extends Application {

    private static AppApplication instance;
    private static String appKey;
    private static String channel;

    public static AppApplication getInstance() {
        return instance;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                appKey = metaData.getString("UMENG_APPKEY");
                channel = metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void initJVerification() {
        JVerificationInterface.init(this);
    }
}

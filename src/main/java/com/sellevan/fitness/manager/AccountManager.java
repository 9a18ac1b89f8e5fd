package com.sellevan.fitness.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.activities.BluetoothListenerRegistry;
import com.sellevan.fitness.activities.HomeActivity;

import unnamed.SpUtils;

/**
 * The signed-in account: keeps the session token (the same ACCESS_TOKEN the newer network layer
 * sends) and ends the session on logout.
 */
public class AccountManager {
    private static AccountManager instance;

    /**
     * Only creates the single instance early; the context is not kept.
     */
    public static void init(Context context) {
        getInstance(context);
    }

    /** The token lives in the app's preferences, so any context (or null) gives the same account. */
    public static synchronized AccountManager getInstance(Context context) {
        // synchronized keeps two first callers from creating two instances.
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public String getToken() {
        return SpUtils.getString("ACCESS_TOKEN");
    }

    public void setToken(String token) {
        SpUtils.putString("ACCESS_TOKEN", token);
    }

    /** A sign-in succeeded: the session is on. */
    public void onLoginSuccess() {
        SpUtils.setLoginState(true);
    }

    /** The device in use, or null while none is connected. */
    public DeviceInfo getConnectState() {
        return BluetoothListenerRegistry.getCurrentDevice();
    }

    /**
     * Ends the session by clearing the saved login through SpUtils.
     */
    public void logout() {
        SpUtils.clearLoginInfo(false);
    }

    /** Back to the home screen, closing the screens above it. */
    public static void goHome(Activity activity) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a HomeActivity already in the stack and closes the
        // screens above it; finish() also ends this one.
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}

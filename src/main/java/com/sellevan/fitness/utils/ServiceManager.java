package com.sellevan.fitness.utils;

import android.content.Context;

/**
 * Keeps the application context for the parts that run outside a screen (the cast service's
 * notifications); the application sets it at start and releases it at the end.
 */
public class ServiceManager {
    private static ServiceManager instance;
    private Context context;

    /**
     * Each non-null context replaces the kept one with its application context, so no screen is
     * held after it closes.
     */
    public static synchronized ServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceManager();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public static ServiceManager getInstance() {
        // Leaves the kept context as it is; it is null until one is set and after release.
        return getInstance(null);
    }

    public Context getContext() {
        return context;
    }

    public void release() {
        context = null;
    }
}

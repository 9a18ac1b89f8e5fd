package com.sellevan.fitness.base;

import android.app.Application;

/**
 * The app's Application. It holds the application context for the helpers that have none of their
 * own (preferences, network layers).
 */
public class AppApplication extends Application {
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

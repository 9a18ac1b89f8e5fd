package com.sellevan.fitness.listener;

/**
 * A screen that hears how a QQ sign-in or binding ended.
 */
public interface LoginView {
    /**
     * success is false both when signing in fails and when binding fails.
     */
    void onLoginResult(boolean success);
}

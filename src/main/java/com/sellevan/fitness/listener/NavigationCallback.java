package com.sellevan.fitness.listener;

/**
 * Hears the title bar's back arrow of a screen that leaves in its own way.
 */
public interface NavigationCallback {
    /**
     * The implementing screen decides how to leave, since this arrow does not leave on its own.
     */
    void onBack();
}

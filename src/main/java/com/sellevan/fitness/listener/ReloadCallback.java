package com.sellevan.fitness.listener;

/**
 * Asked by an empty view when the person taps it to load the data again.
 */
public interface ReloadCallback {
    /**
     * The empty view only asks; the screen decides what to load again.
     */
    void onReload();
}

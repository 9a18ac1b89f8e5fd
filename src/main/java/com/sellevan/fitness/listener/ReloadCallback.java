package com.sellevan.fitness.listener;

/**
 * Asked to load a screen's data again (a tap on its empty view).
 */
public interface ReloadCallback {
    void onReload();
}

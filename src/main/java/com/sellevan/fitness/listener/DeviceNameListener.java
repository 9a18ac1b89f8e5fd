package com.sellevan.fitness.listener;

import android.view.View;

/**
 * Hears a device item's taps (the row, its arrow) and whether the trampoline took the new name it
 * was sent.
 */
public interface DeviceNameListener {
    void OnItemClick(View view);

    void OnRightArrowClick(View view);

    void onRenameSuccess(boolean isSuccess);

    void onRenameFail(boolean isSuccess);
}

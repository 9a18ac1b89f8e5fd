package com.sellevan.fitness.listener;

/**
 * Hears whether the trampoline took the new name it was sent.
 */
public interface DeviceNameListener {
    void onRenameSuccess(boolean isSuccess);

    void onRenameFail(boolean isSuccess);
}

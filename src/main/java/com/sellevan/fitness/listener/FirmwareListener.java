package com.sellevan.fitness.listener;

/**
 * Hears a firmware transfer to the connected trampoline: its progress, its end, and the code it
 * failed with (the OTA's codes: 3 no answer, 5 image refused, 7 no version, 14 battery low ...).
 */
public interface FirmwareListener {
    void onProgress(int percent);

    void onUpgradeFinished();

    /**
     * ret is one of the OTA's failure codes listed above; msg is its text.
     */
    void onConnectError(int ret, String msg);
}

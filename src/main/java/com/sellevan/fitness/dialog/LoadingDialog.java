package com.sellevan.fitness.dialog;

import android.content.Context;

import com.sellevan.fitness.listener.BluetoothCallback;

import unnamed.PrivacyDialog;

/**
 * The consent prompt of the older login screen: the same prompt (and the same stored consent) as
 * the splash's. Accepting tells the screen; declining tells it and closes it.
 */
public class LoadingDialog extends PrivacyDialog {

    public LoadingDialog(Context context, int type, BluetoothCallback callback) {
        // callback must not be null: the method reference fails on null at once. Declining tells
        // the screen before closing it.
        super(context, type, () -> {
            callback.onPrivacyDeclined();
            callback.closeActivity();
        }, callback::onPrivacyAccepted);
    }
}

package com.sellevan.fitness.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.sellevan.fitness.listener.BluetoothCallback;

/**
 * A question with a cancel button (left, may be hidden or null) that dismisses it and a confirm
 * button (right) that tells the listener to go on.
 */
public class ConfirmDialog {
    private final AlertDialog dialog;
    private BluetoothCallback listener;
    /** set by setCallback: the left button (the fourth argument) confirms, the right one declines */
    private BluetoothCallback callback;

    /**
     * cancel may be null. Each button tells both listener and callback, whichever are set: confirm
     * calls onExitRequested and onCancel, and cancel calls dismissConfirmDialog and onConfirm.
     */
    public ConfirmDialog(Context context, String title, String message, String cancel, String confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirm, (d, which) -> {
                    if (listener != null) {
                        listener.onExitRequested();
                    }
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
        // A null cancel leaves no left button, and setShowCancel then has nothing to hide.
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> {
                if (listener != null) {
                    listener.dismissConfirmDialog();
                }
                if (callback != null) {
                    callback.onConfirm();
                }
            });
        }
        dialog = builder.create();
    }

    /** A message with two buttons (set by setButtonTexts): the first dismisses it, the second confirms. */
    public ConfirmDialog(Context context, String message) {
        // The empty cancel text is not null, so both buttons are registered.
        this(context, null, message, "", "");
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    /** The texts of the first (dismiss) and second (confirm) buttons. */
    public void setButtonTexts(int first, int second) {
        // Replaces the constructor's handlers for both buttons. From then on only listener is
        // told, and the second button calls onConfirm, not onExitRequested.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, dialog.getContext().getString(first), (d, which) -> {
            if (listener != null) {
                listener.dismissConfirmDialog();
            }
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, dialog.getContext().getString(second), (d, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setListener(BluetoothCallback listener) {
        this.listener = listener;
    }

    /** A yes-or-no question: the fourth argument's button calls onConfirm, the fifth's onCancel. */
    public void setCallback(BluetoothCallback callback) {
        this.callback = callback;
    }

    public void setShowCancel(boolean show) {
        // setShowCancel and setButtonsVisible share the one show listener, so the later call
        // replaces the other. Buttons exist only once shown, hence the work in onShow and the null
        // check.
        dialog.setOnShowListener(d -> {
            if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        });
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** A spinning wheel under the message, for a dialog that waits on a request. */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            // Only adds a bar: false leaves the dialog's view as it is.
            dialog.setView(new android.widget.ProgressBar(dialog.getContext()));
        }
    }

    /** Shows or hides both buttons. */
    public void setButtonsVisible(boolean visible) {
        dialog.setOnShowListener(d -> {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                if (dialog.getButton(which) != null) {
                    dialog.getButton(which).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
                }
            }
        });
    }
}

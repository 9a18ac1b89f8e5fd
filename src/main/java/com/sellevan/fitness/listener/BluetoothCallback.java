package com.sellevan.fitness.listener;

/**
 * A screen's answers to the Bluetooth adapter going on or off, and to the privacy prompt that the
 * login screen shows (accepted, declined, then the screen closes), and to a confirm dialog (its
 * cancel button dismisses it, its confirm button asks to leave).
 */
public interface BluetoothCallback {
    /**
     * Every method is empty by default, so a screen overrides only what it answers; the rest do
     * nothing.
     */
    default void onEnabled() {
    }

    default void onDisabled() {
    }

    default void onPrivacyAccepted() {
    }

    default void onPrivacyDeclined() {
    }

    default void closeActivity() {
    }

    default void dismissConfirmDialog() {
    }

    /**
     * ConfirmDialog's confirm button calls this.
     */
    default void onExitRequested() {
    }

    /** A yes to a question (use the trampoline for this lesson?). */
    default void onConfirm() {
    }

    /** A no to it, or no Bluetooth to ask with. */
    default void onCancel() {
    }
}

package com.sellevan.fitness.listener;

/**
 * Hears the back key pressed while an EditTextPreIme has the keyboard up.
 */
public interface OnBackCallback {
    /**
     * Called from the pre-IME key step, so the keyboard has not taken the back key yet.
     */
    void onBack();
}

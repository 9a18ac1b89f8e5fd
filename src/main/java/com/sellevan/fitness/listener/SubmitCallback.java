package com.sellevan.fitness.listener;

/**
 * A screen whose title bar has a submit button (Done): it saves what the user entered.
 */
public interface SubmitCallback {
    /**
     * Called on Done; what is saved, and where, is left to the screen.
     */
    void submitUserInfo();
}

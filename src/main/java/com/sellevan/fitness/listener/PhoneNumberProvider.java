package com.sellevan.fitness.listener;

/**
 * Gives the SMS button the number to send a code to, and hears when a code was asked for (the
 * code input then takes the focus).
 */
public interface PhoneNumberProvider {
    /**
     * Read when the SMS button is tapped, so return the number as it stands then.
     */
    String getPhoneNumber();

    default void onCodeRequested() {
    }
}

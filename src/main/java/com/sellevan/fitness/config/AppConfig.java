package com.sellevan.fitness.config;

/**
 * States and kinds the older screens switch on.
 */
public class AppConfig {

    /** Where a start goes: the guide on the first start, the home screen when signed in, else the login. */
    public enum LaunchState {
        SHOW_GUIDE, REG_OK, NEED_LOGIN
    }

    /** What a login dialog confirms: signing out, or unbinding QQ or WeChat. */
    public enum LoginType {
        LogOut, QQ, WChat
    }

    /** What the phone-number screen is for. */
    public enum RegType {
        LOCAL
    }

    private static boolean momentsReleased;

    /** Whether a moment that began with a picture handed in by another screen has been released. */
    public static void setMomentsReleased(boolean released) {
        momentsReleased = released;
    }
}

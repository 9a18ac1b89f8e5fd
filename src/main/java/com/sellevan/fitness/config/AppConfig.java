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

    /** The status an event list asks for: 1 on, 2 ended, 0 not started yet. */
    public enum ActivityStatus {
        STARTED(1), ENDED(2), NOT_STARTED(0);

        public final int status;

        ActivityStatus(int status) {
            this.status = status;
        }
    }

    /** The period a time label stands for. */
    public enum TimeLabelType {
        WEEK, MONTH, YEAR
    }
}

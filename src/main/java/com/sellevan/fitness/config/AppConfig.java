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

    /**
     * Static, so it holds one value for the whole process, shared by all screens.
     */
    private static boolean momentsReleased;

    /** Whether a moment that began with a picture handed in by another screen has been released. */
    public static void setMomentsReleased(boolean released) {
        momentsReleased = released;
    }

    /** What a training session is: none chosen yet, a course's lesson played for free, or a game. */
    public enum ChargeType {
        MODE_NONE, FREE, GAME
    }

    /** Whether the lesson screen lets the user pick the steps to download (else it takes them all). */
    public static boolean lessonPickerEnabled = false;

    /** What a shared report shows: a session just finished, or one from the history. */
    public enum ReportType {
        TrainingReport, TrainingHistory
    }

    /** The status an event list asks for: 1 on, 2 ended, 0 not started yet. */
    public enum ActivityStatus {
        /**
         * The number is what the request sends, not the ordinal: NOT_STARTED is 0 though it is
         * declared last.
         */
        STARTED(1), ENDED(2), NOT_STARTED(0);

        /**
         * Read this rather than ordinal(), which gives 2 for NOT_STARTED.
         */
        public final int status;

        ActivityStatus(int status) {
            this.status = status;
        }
    }

    /** Whether the user has signed up for an event: not known until asked. */
    public enum SignedState {
        UNKNOWN
    }

    /** The period a time label stands for. */
    public enum TimeLabelType {
        WEEK, MONTH, YEAR
    }
}

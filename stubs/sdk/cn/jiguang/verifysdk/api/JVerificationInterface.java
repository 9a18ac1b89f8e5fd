// Stand-in for the JiGuang JVerification (one-key login) SDK, which no registry serves. It has only the
// members the app calls. It reaches no operator: one-key login is not available unless a test's own call
// (setOneKeyLoginForTest) makes it so.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** Result codes of loginAuth as the app reads them: a token came back, or getting one failed. */
    static final int CODE_TOKEN_OK = 6000;
    static final int CODE_TOKEN_FAILED = 6001;

    private static Context appContext;
    private static String testToken;
    private static String testOperator;
    private static JVerifyUIConfig uiConfig;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInitSuccess() {
        return appContext != null;
    }

    /** Used only by tests: with a token, one-key login is available and loginAuth answers with it; null turns it off. */
    public static void setOneKeyLoginForTest(String token, String operator) {
        testToken = token;
        testOperator = operator;
    }

    public static boolean checkVerifyEnable(Context context) {
        return isInitSuccess() && testToken != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /**
     * Settings are ignored and no authorization page is shown; the real SDK shows the page before
     * answering.
     */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (!checkVerifyEnable(context)) {
            listener.onResult(CODE_TOKEN_FAILED, "one-key login is not available", null);
            return;
        }
        listener.onResult(CODE_TOKEN_OK, testToken, testOperator);
    }

    /** This stand-in shows no authorization page, so there is none to close. */
    public static void dismissLoginAuthActivity() {
    }
}

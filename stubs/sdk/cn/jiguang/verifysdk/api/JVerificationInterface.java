// Stand-in for the JiGuang JVerification (one-key login) SDK, which no registry serves. It has only the
// members the app calls. It reaches no operator: one-key login is never available here.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInitSuccess() {
        return appContext != null;
    }
}

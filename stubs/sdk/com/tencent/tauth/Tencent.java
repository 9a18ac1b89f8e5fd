// Stand-in for the QQ Connect SDK's Tencent entry class (com.tencent.tauth), which no registry serves.
// Sign-in reaches no QQ client: login reports cancel unless a test's own call (setLoginResponseForTest) gives
// the response. Sharing hands the content to the QQ app and answers complete only if it is installed; otherwise
// it fails as "not installed", the way the app's own check handles it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Tencent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static String testLoginResponse;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        // The context is unused here, and each call gives a new instance with a fresh token.
        return new Tencent(appId);
    }

    /** Used only by tests: the JSON (access_token, expires_in, openid) that the next logins return; null for cancel. */
    public static void setLoginResponseForTest(JSONObject response) {
        testLoginResponse = response == null ? null : response.toString();
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (testLoginResponse == null) {
            listener.onCancel();
            return 0;
        }
        try {
            listener.onComplete(new JSONObject(testLoginResponse));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "malformed login response", e.getMessage()));
        }
        return 0;
    }

    public void logout(Context context) {
        token.clear();
    }

    /** Results of screens this stand-in started; it starts none for sign-in, so there is never one to handle. */
    public static boolean handleResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The bundle holds title, summary and targetUrl for a link, or imageLocalUrl for a local image. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(-6, "QQ is not installed", null));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE);
        String targetUrl = params.getString("targetUrl");
        if (targetUrl != null) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
            send.putExtra(Intent.EXTRA_TEXT, params.getString("summary", "") + " " + targetUrl);
        } else {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.getString("imageLocalUrl", ""))));
        }
        activity.startActivity(send);
        // This answers complete, with an empty object, once QQ opens; the QQ SDK answers when QQ
        // returns.
        listener.onComplete(new JSONObject());
    }
}

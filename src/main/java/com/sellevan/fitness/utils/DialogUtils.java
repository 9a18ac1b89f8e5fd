package com.sellevan.fitness.utils;

import android.content.Context;
import android.widget.Toast;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.BaseActivity;

/**
 * The older screens' notices: each tells the user one thing, as a toast, so that it stays on
 * screen when the screen that showed it closes.
 */
public class DialogUtils {

    public static void showMessage(Context context, String message) {
        // A null message falls back to the request-failed notice, so a missing server message
        // still tells the user something.
        Toast.makeText(context, message == null ? context.getString(R.string.dc_request_failed) : message, Toast.LENGTH_LONG).show();
    }

    /** The message as a toast; the flag (a modal form in the caller's eyes) changes nothing here. */
    public static void showMessage(Context context, boolean modal, String message) {
        showMessage(context, message);
    }

    /**
     * Resolves the resource in the caller's context, so the text follows that context's locale.
     */
    private static void show(Context context, int message) {
        showMessage(context, context.getString(message));
    }

    /** A server or network failure: the server's code and message, or a plain failure notice. */
    public static void showError(Context context, String message) {
        // The same as showMessage: null shows the request-failed notice.
        showMessage(context, message);
    }

    public static void showRequestFailed(Context context) {
        show(context, R.string.dc_request_failed);
    }

    public static void showAgreeTip(Context context) {
        show(context, R.string.dc_agree_tip);
    }

    public static void showPhoneEmpty(Context context) {
        show(context, R.string.dc_phone_empty);
    }

    public static void showPhoneInvalid(Context context) {
        show(context, R.string.dc_phone_invalid);
    }

    public static void showVerifyEmpty(Context context) {
        show(context, R.string.dc_verify_empty);
    }

    public static void showCodeError(Context context) {
        show(context, R.string.dc_code_error);
    }

    public static void showAccountLocked(Context context) {
        show(context, R.string.dc_account_locked);
    }

    public static void showWechatNotInstalled(Context context) {
        show(context, R.string.dc_wechat_not_installed);
    }

    public static void showPasswordEmpty(Context context) {
        show(context, R.string.dc_password_empty);
    }

    public static void showPasswordInvalid(Context context) {
        show(context, R.string.dc_password_invalid);
    }

    public static void showPasswordMismatch(Context context) {
        show(context, R.string.dc_password_mismatch);
    }

    public static void showPasswordChanged(Context context) {
        show(context, R.string.dc_password_changed);
    }

    public static void showLoginHint(Context context) {
        show(context, R.string.dc_login_hint);
    }

    public static void showPhoneBoundError(Context context) {
        show(context, R.string.dc_phone_bound);
    }

    public static void showUserNotFound(Context context) {
        show(context, R.string.dc_user_not_found);
    }

    /** Closes the loading dialog of an older screen. */
    public static void hideLoading(Context context) {
        // Only the older screens' BaseActivity has a loading dialog; any other context is left as
        // it is.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoading();
        }
    }

    /** Asks the user to complete their profile (the address) first. */
    public static void showCompleteInfoDialog(Context context) {
        // Only a toast; nothing here opens the profile.
        showMessage(context, context.getString(R.string.dc_complete_info));
    }

    /** A request that failed: the user is told. */
    public static void handleRequestError(Context context) {
        showRequestFailed(context);
    }
}

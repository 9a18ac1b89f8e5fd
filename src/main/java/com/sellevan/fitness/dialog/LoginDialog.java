package com.sellevan.fitness.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.BaseActivity;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.listener.OnLoginTypeListener;

/**
 * Asks to confirm an account step: signing out, unbinding QQ or WeChat, or (with no type) signing
 * in again after the mobile number changed. Confirming tells the listener; without one, a sign-out
 * ends the session of the screen that showed it.
 */
public class LoginDialog extends AlertDialog {
    private final Context context;
    private AppConfig.LoginType type;
    private OnLoginTypeListener listener;

    /**
     * Until setLoginType, type is null and the mobile-changed message shows. Confirming then
     * passes null to the listener.
     */
    public LoginDialog(Context context) {
        super(context);
        this.context = context;
        setMessage(context.getString(R.string.dc_mobile_changed));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.tt_no), (d, which) -> dismiss());
        setButton(BUTTON_POSITIVE, context.getString(R.string.dc_confirm), (d, which) -> {
            if (listener != null) {
                listener.onLoginType(type);
            } else if (type == AppConfig.LoginType.LogOut && context instanceof BaseActivity) {
                ((BaseActivity) context).bluetoothListenerRegistry.notifyLoginChanged();
            }
        });
    }

    public void setLoginType(AppConfig.LoginType type) {
        this.type = type;
        // Any other type, null included, gets the WeChat unbind message.
        if (type == AppConfig.LoginType.LogOut) {
            setMessage(context.getString(R.string.dc_confirm_logout));
        } else if (type == AppConfig.LoginType.QQ) {
            setMessage(context.getString(R.string.dc_confirm_unbind_qq));
        } else {
            setMessage(context.getString(R.string.dc_confirm_unbind_wechat));
        }
    }

    public void setOnLoginTypeListener(OnLoginTypeListener listener) {
        this.listener = listener;
    }
}

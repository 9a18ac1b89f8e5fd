package com.sellevan.fitness.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.dc.DcUpdateInfo;
import com.sellevan.fitness.entities.LoginInfo;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.NavigationCallback;
import com.sellevan.fitness.listener.SubmitCallback;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.utils.AppUtils;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.widget.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * The base of the older screens (activities.*): binds a layout with its title, shows a loading
 * dialog, and through bluetoothListenerRegistry runs the account steps every screen shares:
 * signing in by password, what follows a sign-in (the home screen), a changed login (sign in
 * again), a changed password and the check for a newer app.
 */
public class BaseActivity extends AppCompatActivity {
    public final AccountFlow bluetoothListenerRegistry = new AccountFlow(this);
    private ViewDataBinding binding;
    private LoadingDialog loadingDialog;
    private NavigationCallback navigationCallback;

    /** Shows the layout through its binding, with the title (-1 for none). */
    protected void setContentLayout(int layoutId, int titleId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        if (titleId != -1) {
            setTitle(titleId);
        }
    }

    /** Shows the layout through its binding, titled with the string. */
    protected void setContentWithTitle(int layoutId, int titleId) {
        setContentLayout(layoutId, titleId);
    }

    /** Shows the layout through its binding, titled with the text (none when null), with a back arrow when asked. */
    protected void setContentWithTitleText(int layoutId, String title, boolean showBack) {
        setContentLayout(layoutId, -1);
        if (title != null) {
            setTitle(title);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
    }

    /** Shows the layout through its binding, full screen, titled with the text when one is given. */
    protected void setBindingContentView(int layoutId, String title) {
        setContentWithTitleText(layoutId, title, false);
    }

    /** The back arrow then goes where the callback says instead of closing the screen. */
    protected void setNavigationCallback(NavigationCallback callback) {
        navigationCallback = callback;
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (navigationCallback != null) {
            navigationCallback.onBack();
        } else {
            finish();
        }
        return true;
    }

    /** The binding of the layout that setContentLayout showed. */
    protected ViewDataBinding getBinding() {
        return binding;
    }

    /** Shows the title bar's submit button (title_submit in the layout) with its text; a tap submits. */
    protected void setSubmitButton(SubmitCallback callback, String text) {
        TextView submit = findViewById(R.id.title_submit);
        submit.setText(text);
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(v -> callback.submitUserInfo());
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Called when Bluetooth was turned on at the screen's request; a screen that scans goes on from here. */
    public void onBluetoothEnabled() {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    /**
     * The account steps of the older screens, run for one activity.
     */
    public static class AccountFlow {
        private final Activity activity;

        AccountFlow(Activity activity) {
            this.activity = activity;
        }

        /** Opens the home screen in place of every screen before it. */
        public void openMain() {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }

        /** The token and user are stored: the session starts and the home screen opens. */
        public void onLoginSuccess() {
            AccountManager.getInstance(activity).onLoginSuccess();
            openMain();
        }

        /**
         * Signs in with the mobile and password; a refusal is shown. The flags are kept for the
         * callers (a third-party binding and a remembered account are not used by this path).
         */
        public void login(boolean bind, String phone, String password, boolean remember, BluetoothCallback callback) {
            DcHttpUtils.postLoginByPwd(phone, password, new DcResponseCallback<LoginInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(LoginInfo info) {
                    UserUtils.saveToken(activity, info.getToken());
                    UserUtils.saveUserInfo(activity, info.getUser());
                    UserUtils.saveAccount(activity, phone, password);
                    onLoginSuccess();
                }

                @Override
                public void onFail(int code, String message) {
                    DialogUtils.showError(activity, code + ":" + message);
                }

                @Override
                public void onError(Throwable e) {
                    DialogUtils.showError(activity, null);
                }

                @Override
                public void onComplete() {
                }
            }, activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null);
        }

        /**
         * Asks the server for a newer app than this one and tells of it (its version and where to
         * get it); with tellIfLatest, also that there is none.
         */
        public void checkUpdate(boolean tellIfLatest) {
            DcHttpUtils.getUpdateApp(AppUtils.getVersionCode(activity), null, new DcResponseCallback<DcUpdateInfo>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(DcUpdateInfo info) {
                    DialogUtils.showMessage(activity, activity.getString(R.string.dc_new_version, info.getVersionName(), info.getUrl()));
                }

                @Override
                public void onFail(int code, String message) {
                    if (tellIfLatest) {
                        DialogUtils.showMessage(activity, message);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (tellIfLatest) {
                        DialogUtils.showError(activity, null);
                    }
                }

                @Override
                public void onComplete() {
                }
            }, activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null);
        }

        /** The signed-in user set a new password: the screen that asked closes. */
        public void onPasswordModified() {
            activity.finish();
        }

        /** The login (password or number) changed: the session ends and the user signs in again. */
        public void notifyLoginChanged() {
            AccountManager.getInstance(activity).logout();
            UserUtils.saveUserInfo(activity, null);
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}

/*
 * Binds a phone number to the account with an SMS code and a new password, using one of three
 * server calls. submitBindMobile validates the password, phone and code, then sends the QQ bind
 * when isQQ has an open id, the Wx bind when isWx has its login info, and a plain mobile change
 * otherwise. Both bind paths save the token, the user and the encrypted account locally, then
 * report the login to bluetoothListenerRegistry. The plain change opens a LoginDialog instead, and
 * its login choice arrives in onLoginType. The extras read in onCreate choose the path and the SMS
 * input's initial state.
 */
package com.sellevan.fitness.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellevan.fitness.R;

import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.config.AppConfig.LoginType;
import com.sellevan.fitness.entities.LoginInfo;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.entities.WxLoginInfo;
import com.sellevan.fitness.databinding.ChangePhoneNumBinding;
import com.sellevan.fitness.dialog.LoginDialog;
import com.sellevan.fitness.listener.OnLoginTypeListener;
import com.sellevan.fitness.listener.PhoneNumberProvider;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.CryptoUtils;
import com.sellevan.fitness.qqapi.QQLoginUtil;
import com.sellevan.fitness.bean.QQUserInfo;

import io.reactivex.disposables.Disposable;

public class ChangePhoneNumActivity extends BaseActivity implements View.OnClickListener, OnLoginTypeListener, PhoneNumberProvider {
    private ChangePhoneNumBinding binding;

    private LoginDialog loadingDialog;
    /**
     * The loading dialog's dismiss listener closes the screen only when this is true.
     */
    private boolean finishOnDismiss;

    private boolean isWx = false;
    private boolean isQQ = false;
    private String qqOpenId = null;
    private WxLoginInfo wxLoginInfo = null;

    /**
     * Returns null instead of throwing when the input view cannot supply text; submitBindMobile
     * then checks the value for emptiness.
     */
    private String getSmsCode() {
        try {
            return binding.smsCodeInput.getInputText();
        } catch(Exception e) {}
        return null;
    }

    /**
     * Creates the dialog on first use only, wiring its dismiss to finish when finishOnDismiss is
     * set and its login choices to onLoginType, then shows it.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoginDialog(this);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (finishOnDismiss) {
                        finish();
                    }
                }
            });
            loadingDialog.setOnLoginTypeListener(this);
        }
        loadingDialog.show();
    }

    /**
     * Checks run in a fixed order: password first (getValidPassword shows its own dialog and
     * returns null), then empty phone, invalid phone and empty SMS code. The first failure shows
     * its dialog and stops the submit.
     */
    private void submitBindMobile() {
        final String mobile = getPhoneNumber();
        final String smsCode = getSmsCode();
        final String password = getValidPassword();
        if (password == null) {
            return;
        }

        if (UserUtils.isEmpty(mobile)) {
            DialogUtils.showPhoneEmpty(this);
            return;
        }

        if (!UserUtils.isPhoneValid(mobile)) {
            DialogUtils.showPhoneInvalid(this);
            return;
        }

        if (UserUtils.isEmpty(smsCode)) {
            DialogUtils.showVerifyEmpty(this);
            return;
        }

        LogUtil.d("ZY", "tencent loginWithQQ isQQ " + isQQ + ";" + qqOpenId);
        // The QQ path needs both the flag and an open id. With isQQ set, wxLoginInfo is never read
        // in onCreate, so a missing id falls through to the plain mobile change.
        if (isQQ && qqOpenId != null) {
            DcHttpUtils.postLoginByQQBindMobile(password, smsCode, qqOpenId, mobile, new DcResponseCallback<LoginInfo>() {

                @Override
                public void onSuccess(LoginInfo loginInfo) {
                    LogUtil.d("ZY", "tencent postLoginByQQBindMobile success " + loginInfo);
                    UserUtils.saveToken(ChangePhoneNumActivity.this, loginInfo.getToken());
                    UserUtils.saveUserInfo(ChangePhoneNumActivity.this, loginInfo.getUser());

                    // The user just saved is read back so QQ profile fields can be copied onto it.
                    // It is saved again before the server copy is updated with the same profile.
                    UserInfo info = UserUtils.getUserInfo(ChangePhoneNumActivity.this);
                    QQUserInfo qqUserInfo = UserUtils.getQQUserInfo(ChangePhoneNumActivity.this);
                    LogUtil.d("ZY", "tencent postLoginByQQBindMobile success " + qqUserInfo);
                    if (qqUserInfo != null) {
                        LogUtil.d("ZY", "2 tencent postLoginByQQBindMobile success " +
                                qqUserInfo.getFigureurl_qq() +
                                ";" + qqUserInfo.getNickname() +
                                ";" + qqUserInfo.getGender());
                        QQLoginUtil.copyQQProfile(ChangePhoneNumActivity.this, info, qqUserInfo);
                    }

                    UserUtils.saveUserInfo(ChangePhoneNumActivity.this, info);
                    // The password is stored encrypted, paired with the newly bound mobile.
                    UserUtils.saveAccount(ChangePhoneNumActivity.this, mobile, CryptoUtils.encrypt(password, "utf-8"));
                    QQLoginUtil.updateServerUserInfo(ChangePhoneNumActivity.this, loginInfo.getUser(), qqUserInfo, ChangePhoneNumActivity.this);

                    // Reports the completed login to the registry; no dialog is opened on this
                    // path, and failures only show the generic request-failed dialog.
                    bluetoothListenerRegistry.onLoginSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    DialogUtils.showRequestFailed(ChangePhoneNumActivity.this);
                }

                @Override
                public void onFail(int errStatus, String errMessage) {
                    DialogUtils.showRequestFailed(ChangePhoneNumActivity.this);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, this);
            return;
        }

        LogUtil.d("ZY", "mIsWx " + isWx + ";" + wxLoginInfo);
        // The Wx path needs both the flag and the login info. Its open id, access token and
        // refresh token go to the server along with the mobile, code and password.
        if (isWx && wxLoginInfo != null) {
            DcHttpUtils.postLoginByWxBindMobile(password, smsCode, wxLoginInfo.getOpenId(), mobile,
                    wxLoginInfo.getAccessToken(), wxLoginInfo.getRefreshToken(),
                    new DcResponseCallback<LoginInfo>() {

                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            LogUtil.d("ZY", "tencent postLoginByWxBindMobile success " + loginInfo);
                            UserUtils.saveToken(ChangePhoneNumActivity.this, loginInfo.getToken());
                            UserUtils.saveUserInfo(ChangePhoneNumActivity.this, loginInfo.getUser());

                            UserUtils.saveAccount(ChangePhoneNumActivity.this, mobile, CryptoUtils.encrypt(password, "utf-8"));

                            bluetoothListenerRegistry.onLoginSuccess();
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtils.showRequestFailed(ChangePhoneNumActivity.this);
                        }

                        @Override
                        public void onFail(int errStatus, String errMessage) {
                            DialogUtils.showRequestFailed(ChangePhoneNumActivity.this);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    }, this);
            return;
        }

        // Plain mobile change: success opens the LoginDialog. Server status 20008 shows the
        // phone-bound dialog, 40001 the code-error dialog, and any other status the generic
        // failure.
        DcHttpUtils.postModifyMobile(mobile, password, smsCode, new DcResponseCallback<String>() {

            @Override
            public void onSuccess(String s) {
                showLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.showRequestFailed(ChangePhoneNumActivity.this);
            }

            @Override
            public void onFail(int errStatus, String errMessage) {
                switch (errStatus) {
                    case 20008:
                        DialogUtils.showPhoneBoundError(ChangePhoneNumActivity.this);
                        break;
                    case 40001:
                        DialogUtils.showCodeError(ChangePhoneNumActivity.this);
                        break;
                    default:
                        DialogUtils.showRequestFailed(ChangePhoneNumActivity.this);
                        break;
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, this);
    }

    /**
     * Returns the password only when both fields are filled, each is 8 to 16 characters long, they
     * match and UserUtils.isPasswordValid accepts it. For example, a 7-character entry fails the
     * length check before the fields are compared. Any exception from the inputs is reported as an
     * empty password.
     */
    private String getValidPassword() {
        try {
            String password = binding.passwordInput.getInputText();
            String confirm = binding.confirmPasswordInput.getInputText();

            if(UserUtils.isEmpty(password) || UserUtils.isEmpty(confirm)) {
                DialogUtils.showPasswordEmpty(this);
                return null;
            }

            if (password.length() < 8 || password.length() > 16 ||
                    confirm.length() < 8 || confirm.length() > 16) {
                DialogUtils.showPasswordInvalid(this);
                return null;
            }

            if (!password.equals(confirm)) {
                DialogUtils.showPasswordMismatch(this);
                return null;
            }

            if (!UserUtils.isPasswordValid(password)) {
                DialogUtils.showPasswordInvalid(this);
                return null;
            }

            return password;
        } catch(Exception e) {
            DialogUtils.showPasswordEmpty(this);
            return null;
        }
    }

    /**
     * Public because the activity implements PhoneNumberProvider; it returns null when the input
     * view throws.
     */
    @Override
    public String getPhoneNumber() {
        try {
            return binding.phoneInput.getInputText();
        } catch(Exception e) { }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            submitBindMobile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_change_phone_num, -1);

        Intent intent = getIntent();
        // Without an intent both flags stay false and the plain mobile change is used. isQQ takes
        // precedence over isWx, so with both set only the open id is read.
        if (intent != null) {
            this.isWx = intent.getBooleanExtra("isWx", false);

            this.isQQ = intent.getBooleanExtra("isQQ", false);
            if (isQQ) {
                this.qqOpenId = intent.getStringExtra("openId");
            } else if (isWx) {
                this.wxLoginInfo = (WxLoginInfo) intent.getSerializableExtra("wxLoginInfo");
                LogUtil.d("ZY", "mIsWx " + isWx + ";" + wxLoginInfo);
            }
        }

        binding = (ChangePhoneNumBinding) getBinding();
        binding.submitButton.setOnClickListener(this);
        binding.smsCodeInput.setSmsSendCallback(this);

        LogUtil.d("ZY", "isQQ " + isQQ + ";isWx " + isWx);
        if (isQQ || isWx) {
            // The SMS input is set to state 2 in every case; only the boolean differs, false for
            // the QQ and Wx binds and true for the plain change.
            binding.smsCodeInput.updateSmsState(2, false);
        } else {
            binding.smsCodeInput.updateSmsState(2, true);
        }
    }

    @Override
    public void onCodeRequested() {

    }

    /**
     * Called with the login type chosen in LoginDialog; the type itself is unused. The dialog is
     * dismissed if it is still visible, which closes the screen only when finishOnDismiss is set,
     * and the registry is told the login changed.
     */
    @Override
    public void onLoginType(LoginType type) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        bluetoothListenerRegistry.notifyLoginChanged();
    }
}

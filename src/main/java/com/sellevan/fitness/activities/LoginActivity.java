/*
 * Runs the login screen, with sign-in by phone plus SMS code or password, by QQ, or by WeChat
 * OAuth. The phone and code fields, the agreement checkbox and the isCodeLogin flag are shared
 * state read by onButton, whose submit branch checks input in a fixed order before posting the
 * code to the server or handing a password login to the inherited bluetoothListenerRegistry. A
 * successful code login stores the token, then the user, then tells the registry. The privacy
 * dialog opens at startup when UserUtils asks for it, and accepting it ticks the checkbox and
 * starts analytics.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sellevan.fitness.R;
import com.sellevan.fitness.TrampolineApplication;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.PhoneNumberProvider;
import com.sellevan.fitness.databinding.ActivityLoginBinding;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.dialog.LoadingDialog;
import com.sellevan.fitness.entities.LoginInfo;
import com.sellevan.fitness.qqapi.QQLoginUtil;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.disposables.Disposable;

public class LoginActivity extends BaseActivity implements PhoneNumberProvider, BluetoothCallback {
    private ActivityLoginBinding binding;

    /**
     * Starts true, so the screen opens in SMS code mode; toggleLoginMode flips it and onButton
     * reads it to choose the code or password path.
     */
    private boolean isCodeLogin = true;
    private LoadingDialog loadingDialog = null;
    private IWXAPI wxApi;
    /**
     * Created lazily by either onButton or onActivityResult, whichever needs it first.
     */
    private QQLoginUtil qqLoginUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before any helper below runs, since each of them reads views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.dc_activity_login);
        binding.loginButton.setOnClickListener(this::onButton);

        clearInputs();
        binding.verifyInput.setSmsSendCallback(this);
        // Passes this activity as the SMS callback so the verify view can read the phone number
        // through getPhoneNumber.
        binding.verifyInput.updateSmsState(1,false);
        registerWxApi();
        setupAgreementText();
        showLoadingDialog();
        LogUtil.debug("ZY", "login onCreate ");
        // Lets a tap anywhere on the agreement row toggle the checkbox, not only a tap on the box.
        binding.agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
            }
        });
    }

    /**
     * Joins the four login_agreements strings into one line and makes parts 1 and 3 tappable
     * links. Any other array length leaves the text view untouched. The "Length" variables hold
     * end offsets, not lengths. With part lengths 5, 4, 3 and 6, the disclaimer span covers 5 to 9
     * and the privacy span covers 12 to 18.
     */
    private void setupAgreementText() {
        String[] agreements = getResources().getStringArray(R.array.login_agreements);
        if (agreements != null && agreements.length == 4) {
            int disclaimerStartIndex = 0;
            int disclaimerLength = 0;
            int privacyStartIndex = 0;
            int privacyLength = 0;
            final StringBuffer text = new StringBuffer();
            for (int i = 0; i < agreements.length; ++i) {
                switch (i) {
                    case 1:
                        // Each offset is read before its part is appended, so it marks where that
                        // part starts.
                        disclaimerStartIndex = text.length();
                        break;
                    case 2:
                        disclaimerLength = text.length();
                        break;
                    case 3:
                        privacyStartIndex = text.length();
                        break;
                    default:
                        break;
                }
                text.append(agreements[i]);
                if (i == 3) {
                    // Read after the append, so it is the end of the whole text and closes the
                    // privacy span.
                    privacyLength = text.length();
                }
            }
            SpannableString ss = new SpannableString(text.toString());
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.about_info_link)), disclaimerStartIndex, disclaimerLength, 0);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openWebPage("file:///android_asset/privacy/disclaimer_prenatal.html");
                }
            }, disclaimerStartIndex, disclaimerLength, 0);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.about_info_link)), privacyStartIndex, privacyLength, 0);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    openWebPage("file:///android_asset/privacy/privacy_policy.html");
                }
            }, privacyStartIndex, privacyLength, 0);
            // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
            // taps.
            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.agreementText.setText(ss);
        }
    }

    private void clearInputs() {
        binding.verifyInput.setInputText("");
        binding.phoneInput.setInputText("");
    }

    private void registerWxApi() {
        String appId = "WECHAT_APP_ID_PLACEHOLDER";
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
    }

    @Override
    public String getPhoneNumber() {
        try {
            return binding.phoneInput.getInputText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.verbose("ZY", "-->onActivityResult " + requestCode + " resultCode=" + resultCode + ";" + (data == null ? "null" : data.getDataString()));
        // QQ login request codes
        if (requestCode == 11101 || requestCode == 10102) {
            if (qqLoginUtil == null) {
                // Built here too because a QQ result can arrive while the field is still null, and
                // QQLoginUtil has to receive it.
                qqLoginUtil = new QQLoginUtil(this, false);
            }
            qqLoginUtil.onActivityResultData(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles clicks by view id. The QQ, WeChat and submit branches do nothing except show the
     * agreement tip until the checkbox is ticked.
     */
    public void onButton(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.login_qq:
                if (!binding.agreeCheckBox.isChecked()) {
                    DialogUtils.showAgreeTip(this);
                } else {
                    if (qqLoginUtil == null) {
                        qqLoginUtil = new QQLoginUtil(LoginActivity.this, false);
                    }
                    qqLoginUtil.loginWithQQ();
                }
                break;
            case R.id.login_wechat:
                if (!binding.agreeCheckBox.isChecked()) {
                    DialogUtils.showAgreeTip(this);
                } else if (!wxApi.isWXAppInstalled()) {
                    DialogUtils.showWechatNotInstalled(this);
                } else // send oauth request
                {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    wxApi.sendReq(req);
                }
                break;
            case R.id.change_method:
                toggleLoginMode();
                break;
            case R.id.forget_text:
                Intent intent = new Intent();
                // SINGLE_TOP reuses an existing VerifyOldPhoneNumActivity at the top of the stack.
                // The extras tell it that this is a password change for someone not yet logged in.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(this, VerifyOldPhoneNumActivity.class);
                intent.putExtra("is_user", false);
                intent.putExtra("modify_pwd", true);
                startActivity(intent);
                break;
            case R.id.submit:
                String phone = getPhoneNumber();
                String verify = getVerifyInput();

                // The order matters: agreement, then empty phone, then phone format, then empty
                // code or password. Only the first failing check shows a dialog.
                if (!binding.agreeCheckBox.isChecked()) {
                    DialogUtils.showAgreeTip(this);
                } else if (UserUtils.isEmpty(phone)) {
                    DialogUtils.showPhoneEmpty(this);
                } else if (!UserUtils.isPhoneValid(phone)) {
                    DialogUtils.showPhoneInvalid(this);
                } else if (UserUtils.isEmpty(verify)) {
                    DialogUtils.showVerifyEmpty(this);
                } else {
                    // Code mode goes straight to the server from here. Password mode is delegated
                    // to the registry with this activity as the callback.
                    if (isCodeLogin) {
                        DcHttpUtils.postValidCode(getPhoneNumber(), getVerifyInput(), new DcResponseCallback<LoginInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(LoginInfo loginInfo) {
                                // The token is saved before the user info, and both are saved
                                // before the registry hears of the login.
                                UserUtils.saveToken(LoginActivity.this, loginInfo.getToken());
                                UserUtils.saveUserInfo(LoginActivity.this, loginInfo.getUser());
                                bluetoothListenerRegistry.onLoginSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                showErrorMessage(null);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // Each listed server code gets its own handling. 20011 leaves this
                                // screen for password setup, and any other code shows "code:msg".
                                // For example, code 1 with msg "x" shows "1:x".
                                switch (code) {
                                    case 20009:
                                        showCodeErrorDialog();
                                        break;
                                    case 20008:
                                        showAccountLockedDialog();
                                        break;
                                    case 20011:
                                        navigateToSetPassword();
                                        break;
                                    case 20012:
                                        showPhoneInvalidDialog();
                                        break;
                                    default:
                                        showErrorMessage(code + ":" + msg);
                                        break;
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                        }, this);
                    } else {
                        bluetoothListenerRegistry.login(false, getPhoneNumber(), getVerifyInput(), false, this);
                    }
                }
                break;
        }
    }

    private void showPhoneInvalidDialog() {
        DialogUtils.showPhoneInvalid(this);
    }

    /**
     * Passes the typed phone to SetPasswordActivity and finishes this screen, so Back does not
     * return to login.
     */
    private void navigateToSetPassword() {
        Intent intent = new Intent();
        intent.putExtra("phone", getPhoneNumber());
        intent.setClass(this, SetPasswordActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.debug("ZY", "login onNewIntent");
    }

    /**
     * Flips the mode and clears the second field so a typed code is not reused as a password. It
     * also swaps the labels, the hint and the masking.
     */
    private void toggleLoginMode() {
        isCodeLogin = !isCodeLogin;
        binding.verifyInput.setInputText("");
        if (isCodeLogin) {
            binding.changeMethodText.setText(R.string.pwd_login);
            binding.forgetPwdText.setText(R.string.forget_pwd);
            binding.verifyInput.setTypePwd(false);
            binding.verifyInput.setHint(R.string.verify_method);
        } else {
            binding.changeMethodText.setText(R.string.verify_login);
            binding.forgetPwdText.setText(R.string.pwd_login);
            binding.verifyInput.setTypePwd(true);
            binding.verifyInput.setHint(R.string.pwd_method);
        }
    }

    private void showCodeErrorDialog() {
        DialogUtils.showCodeError(this);
    }

    private void showAccountLockedDialog() {
        DialogUtils.showAccountLocked(this);
    }

    private void showErrorMessage(String error) {
        DialogUtils.showError(LoginActivity.this, error);
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Same null-on-exception rule as getPhoneNumber, for the code or password field.
     */
    private String getVerifyInput() {
        try {
            return binding.verifyInput.getInputText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPrivacyAccepted() {
        binding.agreeCheckBox.setChecked(true);
        if (TrampolineApplication.appKey != null && TrampolineApplication.umengChannel != null) {
            UMConfigure.init(LoginActivity.this, TrampolineApplication.appKey, TrampolineApplication.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

    @Override
    public void onPrivacyDeclined() {

    }

    /**
     * Shows the privacy dialog only when UserUtils says it is needed. One instance is kept and
     * reused, and it is not shown twice.
     */
    private void showLoadingDialog() {
        if (UserUtils.shouldShowPrivacy(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, 0, this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

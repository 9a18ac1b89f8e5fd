/*
 * Runs the login screen for SMS code, password, one-key verification through
 * JVerificationInterface, QqAuthHelper and WeChat, with each request handed to LoginViewModel. The
 * screen state is held in layout visibility. It switches between SMS and password entry, shows the
 * six-box code entry after a code is sent, and shows a password-setting block only when the typed
 * phone equals the view model's unregisteredAccount. Input lives in the MutableLiveData fields,
 * which the layout reaches through binding.setActivity(this), and observers on them drive
 * automatic code login and the form blocks. Sending a code goes from requestSmsCode through
 * codeSentState to onSmsSentState. On a successful send that method may switch to code entry, and
 * it then starts the 60-second resend countdown. The agreement checkbox gates most actions through
 * checkAgreementChecked.
 */
package com.sellevan.fitness.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.ui.my.AgreementActivity;
import com.sellevan.fitness.viewmodel.LoginViewModel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.DialogHelper;
import unnamed.DimenUtils;
import unnamed.LogUtils2;
import unnamed.LoginBinding;
import unnamed.QqAuthHelper;
import unnamed.StatisticsUtils;
import unnamed.StringUtils;
import unnamed.TipUtils;
import unnamed.WechatLiveData;

public class LoginActivity extends BaseActivity<LoginBinding, LoginViewModel> {

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /**
     * Holds the typed phone number; its observer in initView re-checks whether the
     * password-setting block should show.
     */
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    /**
     * Shown on the code entry screen as the first three digits, four asterisks and the characters
     * at positions eight to eleven.
     */
    public MutableLiveData<String> maskedPhone = new MutableLiveData<>();
    /**
     * Seconds left before a code can be resent, set on each countdown tick.
     */
    public MutableLiveData<Integer> countdownSeconds = new MutableLiveData<>();

    /**
     * Registered in initView; it opens LoginProblemActivity and switches the login mode when that
     * screen returns RESULT_OK.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Digits typed on the code-entry screen; its observer in initCodeInput spreads them over six
     * boxes and logs in at six.
     */
    public MutableLiveData<String> smsCode = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    /**
     * Code typed in the password-setting block; onLoginClick requires it there and sends it with
     * the password.
     */
    public MutableLiveData<String> inputCode = new MutableLiveData<>();
    /**
     * Created on first use, restarted by later sends, and cancelled and cleared in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by requestSmsCode and read by onSmsSentState. False moves to the code-entry screen; true
     * keeps the current form and only starts the countdown.
     */
    public boolean useSmsCode;

    /**
     * Created lazily in onThirdPartyLoginClick or onActivityResult, whichever runs first.
     */
    public QqAuthHelper authHelper;

    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Passing false keeps the toast off when one-key login is unavailable, so opening the
        // screen stays silent.
        startOneKeyAuth(false);

        StatisticsUtils.track("01", "", "view");
        StatisticsUtils.track("01", "0109", "view");

        // The lifecycle owner lets the layout observe LiveData; binding the activity itself gives
        // the layout its fields and methods.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setActivity(this);

        // Number-only keyboards for the phone and code fields.
        binding.loginPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.loginPwdPhoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.loginRegisterCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        initAgreementText();

        initCodeInput();

        registerWechat();

        // Each source feeds updateLoginButton with the other's current value, so a change to
        // either the typed phone or unregisteredAccount re-checks whether they match.
        phoneNumber.observe(this, value -> updateLoginButton(viewModel.unregisteredAccount.getValue(), value));
        viewModel.unregisteredAccount.observe(this, value -> updateLoginButton(value, phoneNumber.getValue()));

        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (RESULT_OK == result.getResultCode()) {
                // 切换到登录界面
                switchLoginMode();
            }
        });

        // Empty tokens are ignored; any other token is passed to loginByToken.
        WechatLiveData.getInstance().observe(this, token -> {
            if (StringUtils.isEmpty(token)) {
                return;
            }
            viewModel.loginByToken(token);
        });

        viewModel.codeSentState.observe(this, this::onSmsSentState);

        // The one-key entry is hidden when the device can't use one-key verification.
        binding.loginOneKeyText.setVisibility(JVerificationInterface.checkVerifyEnable(this) ? View.VISIBLE : View.GONE);
    }

    public void onLoginClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!checkAgreementChecked()) {
            return;
        }

        // A visible loginConfirmLayout means the password-setting form is shown. The passwords must
        // match and a code must be entered before the request goes out.
        if (binding.loginConfirmLayout.getVisibility() == View.VISIBLE) {
            if (!StringUtils.isEqual(password.getValue(), confirmPassword.getValue())) {
                ToastUtils.showLong(R.string.login_password_no_equals);
                return;
            }
            if (StringUtils.isEmpty(inputCode.getValue())) {
                ToastUtils.showLong(R.string.login_need_input_sms_code);
                return;
            }
        }
        StatisticsUtils.track("01", "0108", "click");
        // The first argument is whether the password-setting form is shown; the password, phone
        // and inputCode are passed in both cases.
        viewModel.loginWithPhone(binding.loginConfirmLayout.getVisibility() == View.VISIBLE, password.getValue(), phoneNumber.getValue(), inputCode.getValue());
    }

    public void onOneKeyLoginClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Passing true makes an unavailable one-key service report itself with a toast.
        startOneKeyAuth(true);
    }

    public final boolean checkAgreementChecked() {
        if (binding.loginAgreeCheck.isChecked()) {
            return true;
        }

        String text = getString(R.string.msg_wx_login_you_need_jointly_agree_hint);
        // Shows a tip anchored to the checkbox, with the last offset set to pt2Px(-210), and
        // blocks the action.
        TipUtils.show(this, binding.loginAgreeCheck, text, 0, AdaptScreenUtils.pt2Px(- 42.0f * 5));
        return false;
    }

    public void requestSmsCode(boolean useSmsCode) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!checkAgreementChecked()) {
            return;
        }

        // Stored before the request because the outcome arrives later through codeSentState and
        // onSmsSentState.
        this.useSmsCode = useSmsCode;

        viewModel.sendVerifyCode(phoneNumber.getValue());
    }

    public void onThirdPartyLoginClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Confirming the dialog counts as accepting the agreement, so the checkbox is ticked
        // before authHelper.login runs. The dialog closes only after that call.
        DialogHelper.showConfirmDialog(this, buildAgreementText(), () -> {
            StatisticsUtils.track("01", "0104", "click");
            binding.loginAgreeCheck.setChecked(true);
            if (null == authHelper) {
                authHelper = new QqAuthHelper(LoginActivity.this, false);
            }
            authHelper.login(true);
            DialogHelper.dismissNormal();
        });
    }

    public void onWechatLoginClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        DialogHelper.showConfirmDialog(this, buildAgreementText(), () -> {
            // When the app is missing, only a toast shows and the dialog stays open, since
            // dismissNormal runs only on the send path.
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showLong(R.string.msg_install_to_continue);
            } else {
                StatisticsUtils.track("01", "0103", "click");
                binding.loginAgreeCheck.setChecked(true);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
                DialogHelper.dismissNormal();
            }
        });
    }

    public final void onSmsSentState(boolean isSent) {
        // A failed send changes nothing, so the user stays on the current form without a
        // countdown.
        if (!isSent) {
            return;
        }

        // On this path the screen switches to code entry. maskedPhone expects at least 11
        // characters, so 12345678901 shows as 123****8901, and a shorter number makes the
        // substring calls throw.
        if (!useSmsCode) {
            // 切换界面
            maskedPhone.setValue(phoneNumber.getValue().substring(0, 3) + "****" + phoneNumber.getValue().subSequence(7, 11));
            // Clearing the code empties all six boxes through the smsCode observer before new
            // digits arrive.
            smsCode.setValue("");

            // Hides the phone form, the other login options, the agreement and the switch link.
            // onBackPressed restores exactly these views.
            binding.loginSmsLayout.setVisibility(View.GONE);
            binding.loginCodeLayout.setVisibility(View.VISIBLE);
            binding.loginOtherLayout.setVisibility(View.GONE);
            binding.loginAgreementLayout.setVisibility(View.GONE);
            binding.loginSwitchText.setVisibility(View.GONE);
            binding.loginProblemText.setVisibility(View.INVISIBLE);
            binding.loginCodeBack.setVisibility(View.VISIBLE);
        }

        // Runs for every successful send, whichever form is shown.
        startCountDown();
    }

    public void switchLoginMode() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // 清理手机号码
        phoneNumber.setValue("");

        // Only the two phone forms swap. If neither is visible nothing swaps, but the phone number
        // above is still cleared, which also hides the password-setting block through the
        // observer.
        if (binding.loginSmsLayout.getVisibility() == View.VISIBLE) {
            StatisticsUtils.track("01", "0109", "view");
            binding.loginSwitchText.setText(getString(R.string.otp_login));
            binding.loginSmsLayout.setVisibility(View.GONE);
            binding.loginPasswordLayout.setVisibility(View.VISIBLE);
        } else if (binding.loginPasswordLayout.getVisibility() == View.VISIBLE) {
            StatisticsUtils.track("01", "0110", "view");
            binding.loginSwitchText.setText(getString(R.string.switch_to_my_phone));
            binding.loginSmsLayout.setVisibility(View.VISIBLE);
            binding.loginPasswordLayout.setVisibility(View.GONE);
        }
    }

    public void togglePasswordVisibility() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // An identity check against the shared instance. A field with any other method, including
        // none, is treated as hidden and switches to visible text.
        if (binding.loginPasswordEdit.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            binding.loginPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.loginPasswordEye.setImageDrawable(getDrawable(R.drawable.ic_login_invisible));
        } else {
            binding.loginPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.loginPasswordEye.setImageDrawable(getDrawable(R.drawable.ic_login_view));
        }

        // The confirm field is toggled by the same tap but is checked against its own current
        // state.
        if (binding.loginConfirmPasswordEdit.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            binding.loginConfirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.loginConfirmEye.setImageDrawable(getDrawable(R.drawable.ic_login_invisible));
        } else {
            binding.loginConfirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.loginConfirmEye.setImageDrawable(getDrawable(R.drawable.ic_login_view));
        }
    }

    public void openLoginProblem() {
        if (ClickUtils.isFastClick()) {
            return;
        }

       // Launched through activityLauncher so that a RESULT_OK return switches the login mode.
       activityLauncher.launch(new Intent(this, LoginProblemActivity.class));
    }

    public void onAgreementClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // With a null action the dialog only shows the agreement text.
        DialogHelper.showConfirmDialog(this, buildAgreementText(), null);
    }

    public final void initAgreementText() {
        // LinkMovementMethod makes the ClickableSpans respond to taps; the transparent highlight
        // hides the pressed-link background.
        binding.loginAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.loginAgreementText.setText(buildAgreementText());
        binding.loginAgreementText.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }

    public final SpannableStringBuilder buildAgreementText() {
        // Builds a fresh builder on each call, so the text view and each dialog get their own
        // spans.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(getString(R.string.agreement));

        // Offsets 7 and 17 are fixed positions in R.string.agreement, so changing that text means
        // changing them.
        StringUtils.setClickableSpan(spannableBuilder, 7, 9, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.start(LoginActivity.this, "http://agreement.example/team/disclaimer_prenatal.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.app_main_blue));
            }
        });

        StringUtils.setClickableSpan(spannableBuilder, 17, 9, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.start(LoginActivity.this, "http://agreement.example/team/yinsizhengce.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.app_main_blue));
            }
        });

        return spannableBuilder;
    }

    public final void initCodeInput() {
        // Order matters: box i shows character i of smsCode.
        List<TextView> textViews = new ArrayList<>();
        textViews.add(binding.loginCode1);
        textViews.add(binding.loginCode2);
        textViews.add(binding.loginCode3);
        textViews.add(binding.loginCode4);
        textViews.add(binding.loginCode5);
        textViews.add(binding.loginCode6);

        smsCode.observe(this, value -> {
            if (StringUtils.isEmpty(value)) {
                // 清空所有
                for (TextView view : textViews) {
                    view.setText("");
                }
            } else {
                // For 123 the first three boxes show 1, 2 and 3; need starts at 3, and boxes 3, 4
                // and 5 are cleared. The value must not exceed six characters, or get(i) throws.
                int length = value.length();
                for (int i = 0; i < length; ++i) {
                    textViews.get(i).setText(String.valueOf(value.charAt(i)));
                }
                if (length < textViews.size()) {
                    int need = textViews.size() - length;
                    while (need > 0) {
                        textViews.get(textViews.size() - need).setText("");
                        need--;
                    }
                }

                // 输入完数字，登录
                if (6 == length) {
                    // Login fires each time an observed value has exactly six characters.
                    StatisticsUtils.track("01", "0107", "view");
                    viewModel.loginByCode(value, phoneNumber.getValue());
                }
            }
        });
    }

    public final void updateLoginButton(String account, String phone) {
        // Shows the password-setting and code blocks only when both values are non-empty and
        // equal. For example, a phone of 12345678901 shows them when unregisteredAccount is also
        // 12345678901; any other case hides them.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(phone) || !StringUtils.isEqual(account, phone)) {
            binding.loginConfirmLayout.setVisibility(View.GONE);
            binding.loginRegisterCodeLayout.setVisibility(View.GONE);
        } else {
            binding.loginConfirmLayout.setVisibility(View.VISIBLE);
            binding.loginRegisterCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    public void startCountDown() {
        // loginRegisterCodeLayout decides which pair of views shows the countdown, matching the form
        // currently on screen.
        if (binding.loginRegisterCodeLayout.getVisibility() == View.VISIBLE) {
            binding.loginRegisterCountdown.setVisibility(View.VISIBLE);
            binding.loginRegisterResend.setVisibility(View.GONE);
        } else {
            binding.loginCodeCountdown.setVisibility(View.VISIBLE);
            binding.loginCodeResend.setVisibility(View.GONE);
        }

        // One instance serves both forms because each tick re-reads which layout is visible.
        if (countDownTimer == null) {
            // Runs 60 s in total with 1 s ticks; for example, 5400 ms left shows 5.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division, so 999 ms remaining gives 0. That tick restores the resend
                    // view and cancels the timer; otherwise onFinish restores it.
                    long value = millisUntilFinished / 1000;

                    if (0 == value) {
                        if (binding.loginRegisterCodeLayout.getVisibility() == View.VISIBLE) {
                            binding.loginRegisterCountdown.setVisibility(View.GONE);
                            binding.loginRegisterResend.setVisibility(View.VISIBLE);
                        } else {
                            binding.loginCodeCountdown.setVisibility(View.GONE);
                            binding.loginCodeResend.setVisibility(View.VISIBLE);
                        }

                        countDownTimer.cancel();
                        return;
                    }

                    // Only non-zero values reach countdownSeconds, so the display never shows 0.
                    countdownSeconds.setValue((int)value);
                }

                @Override
                public void onFinish() {
                    // Sends finishing through the zero branch so the resend view is restored the
                    // same way.
                    onTick(0);
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only these two request codes go to authHelper, which is created here if this instance
        // has none yet.
        if (requestCode == 11101 || requestCode == 10102) {
            if (null == authHelper) {
                authHelper = new QqAuthHelper(this, false);
            }
            authHelper.handleResult(requestCode, resultCode, data);
        }
        // The superclass still receives every result, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // On tablets, back always closes the screen.
        if (DeviceUtils.isTablet()) {
            finish();
            return;
        }

        // Leaving code entry restores the phone form, reversing onSmsSentState.
        if (binding.loginCodeLayout.getVisibility() == View.VISIBLE) {
            binding.loginSmsLayout.setVisibility(View.VISIBLE);
            binding.loginCodeLayout.setVisibility(View.GONE);
            binding.loginOtherLayout.setVisibility(View.VISIBLE);
            binding.loginAgreementLayout.setVisibility(View.VISIBLE);
            binding.loginSwitchText.setVisibility(View.VISIBLE);
            binding.loginProblemText.setVisibility(View.VISIBLE);
            binding.loginCodeBack.setVisibility(View.INVISIBLE);
        } else {
            // Otherwise back does not close the screen: with the agreement ticked it records the
            // event and calls autoLogin.
            if (!checkAgreementChecked()) {
                return;
            }
            StatisticsUtils.track("01", "0105", "click");
            viewModel.autoLogin();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so no later tick touches the binding after destroy.
        TipUtils.dismiss();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public LoginViewModel createViewModel() {
        return new LoginViewModel();
    }

    public final void startOneKeyAuth(boolean isManual) {
        // isManual only decides whether unavailability is reported.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            if (isManual) {
                ToastUtils.showLong(R.string.toast_layout_one_key_verify_not_enable);
            }
            return;
        }

        // A one-element array lets the SDK event listener and the nav callback share a flag they
        // can both change. It starts false, matching setPrivacyState(false).
        final boolean[] mIsChecked = {false};
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(new PrivacyBean(getString(R.string.what_is_login_with_wechat), "http://agreement.example/team/disclaimer_prenatal.html", getString(R.string.and_other_quotes)));
        privacyBeans.add(new PrivacyBean(getString(R.string.wechat_login_privacy_policy), "http://agreement.example/team/yinsizhengce.html", "、"));

        View loadingView = LayoutInflater.from(this).inflate(R.layout.layout_custom_dialog, null, false);
        RelativeLayout.LayoutParams loadingLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingView.setLayoutParams(loadingLayout);

        ImageView ivBackBtn = new ImageView(this);
        ivBackBtn.setImageResource(R.drawable.ic_login_back);
        RelativeLayout.LayoutParams backBtn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backBtn.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        backBtn.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backBtn.setMargins(DimenUtils.dp2px(this, 15), 0, 0, 0);
        ivBackBtn.setLayoutParams(backBtn);

        TextView tvTitle = new TextView(this);
        tvTitle.setText(getString(R.string.one_key_login_hint));
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(12.0f);
        RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        title.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        title.setMargins(0, 0, DimenUtils.dp2px(this, 20.0f), 0);
        tvTitle.setLayoutParams(title);

        //添加自定义view到授权页面
        TextView mJVerifyUIClickBtn = new TextView(this);
        mJVerifyUIClickBtn.setText(getString(R.string.one_key_login));
        mJVerifyUIClickBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_login_wechat));
        mJVerifyUIClickBtn.setTextColor(Color.WHITE);
        mJVerifyUIClickBtn.setTextSize(11.0f);
        mJVerifyUIClickBtn.setGravity(Gravity.CENTER);
        // The button is 254 by 66 pt and sits 250 pt above the bottom.
        mJVerifyUIClickBtn.setWidth(AdaptScreenUtils.pt2Px(508.0f / 2));
        mJVerifyUIClickBtn.setHeight(AdaptScreenUtils.pt2Px(132.0f / 2));
        RelativeLayout.LayoutParams btnLP = new RelativeLayout.LayoutParams(AdaptScreenUtils.pt2Px(508.0f / 2),
                AdaptScreenUtils.pt2Px(132.0f / 2));
        btnLP.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(500.0f / 2));
        btnLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        btnLP.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mJVerifyUIClickBtn.setLayoutParams(btnLP);

        // Heights above 1920 px pick the larger Y offsets: number 324, slogan 360, button 395 and
        // privacy 470. Otherwise the offsets are 224, 260, 295 and 370.
        int screenHeightPixels = ScreenUtils.getScreenHeight();
        //设置授权页
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("ic_login_bg")
                .setNavTransparent(true)
                .setNavText("")
                .setNavReturnBtnHidden(true)
                .setNavHidden(false)
                .setStatusBarTransparent(true)
                .setLogoImgPath("ic_login_logo_slogan")
                .setLogoHidden(false)
                .setLogoWidth(318 / 2)
                .setLogoHeight(212 / 2)
                .setLogoOffsetY(140 / 2)
                .setNumberColor(Color.WHITE)
                .setNumberSize(24)
                .setNumFieldOffsetY(screenHeightPixels > 1920 ? 648 / 2 : 448 / 2)
                .setSloganTextColor(Color.WHITE)
                .setSloganTextSize(11)
                .setSloganOffsetY(screenHeightPixels > 1920 ? 720 / 2 : 520 / 2)
                .setLogBtnText(getString(R.string.login))
                .setLogBtnTextColor(0xFF191919)
                .setLogBtnTextSize(14)
                .setLogBtnImgPath("shape_login_one_key")
                .setLogBtnWidth(602 / 2)
                .setLogBtnHeight(110 / 2)
                .setLogBtnOffsetY(screenHeightPixels > 1920 ? 790 / 2 : 590 / 2)
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTextSize(11)
                .setAppPrivacyColor(Color.WHITE, 0xFF9AA7E4)
                .enableHintToast(true, Toast.makeText(LoginActivity.this, getString(R.string.msg_wx_login_you_need_jointly_agree_hint), Toast.LENGTH_SHORT))
                .setUncheckedImgPath("ic_login_cb_unchecked")
                .setCheckedImgPath("ic_login_cb_checked")
                .setPrivacyCheckboxSize(27)
                .setPrivacyState(false)
                .setPrivacyOffsetX(22)
                .setPrivacyTopOffsetY(screenHeightPixels > 1920 ? 940 / 2 : 740 / 2)
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyNavColor(0xFF9AA7E4)
                .setPrivacyNavTitleTextColor(Color.WHITE)
                .setPrivacyStatusBarHidden(true)
                .setLoadingView(loadingView, AnimationUtils.loadAnimation(this, R.anim.loading_animation))
                .addCustomView(mJVerifyUIClickBtn, true, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // The custom button closes the SDK page and leaves this activity's own
                        // forms.
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                })
                .addNavControlView(tvTitle, new JVerifyUIClickCallback() {

                    @Override
                    public void onClicked(Context context, View view) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }

                        // The nav action requires the SDK's own privacy checkbox, which is tracked
                        // through the event codes below, not binding.loginAgreeCheck.
                        if (!mIsChecked[0]) {
                            ToastUtils.showLong(R.string.msg_wx_login_you_need_jointly_agree_hint);
                            return;
                        }
                        new LoginViewModel().autoLogin();
                        StatisticsUtils.track("01", "0105", "click");
                    }
                }).build());

        StatisticsUtils.track("01", "0106", "view");

        // 开启一键登录
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(false);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(15 * 1000);//设置超时时间，单位毫秒
        //设置授权页面事件监听器
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                // Event 6 sets the flag and event 7 clears it; other events leave it unchanged.
                // This flag is the only checkbox state the nav callback reads.
                if (6 == i) {
                    mIsChecked[0] = true;
                } else if (7 == i){
                    mIsChecked[0] = false;
                }
            }
        });

        // Loading stays on until loginAuth calls back, whatever the result code.
        handleLoading(true);
        JVerificationInterface.loginAuth(this, settings, (i, s, s1) -> {
            handleLoading(false);
            // The 6000 branch sends the token in s to loginByThirdParty and does not dismiss the
            // page, since auto-finish is off.
            if (i == 6000) {
                LogUtils2.info("JVerifyAuthSuccess", "code=" + i + " ,operator=" + s1);
                StatisticsUtils.track("01", "0101", "click");
                new LoginViewModel().loginByThirdParty(s);
            } else if (6002 != i){
                LogUtils2.info("JVerifyAuthFailed", "code=" + i + ", message=" + s);
                StatisticsUtils.track("01", "0102", "view");
                JVerificationInterface.dismissLoginAuthActivity();

                if (6001 == i) {
                    ToastUtils.showLong(R.string.msg_login_failed_please_retry);
                }
            }
        });
    }

    public final void registerWechat() {
        // Created and registered from initView, so wxApi exists before onWechatLoginClick uses it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}

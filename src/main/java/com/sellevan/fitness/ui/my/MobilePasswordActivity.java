/*
 * Runs several phone and password flows on one page, chosen by the MOBILE_PASSWORD_TYPE extra, by
 * switching between a phone-entry layout, a six-box code layout and a password layout. The public
 * LiveData fields are bound from the layout through setActivity. The page reacts to four
 * view-model results: submitState after a code send, bindResult after a code check,
 * phoneChangeResult and minorModeResult. CHANGE_MOBILE and SET_PASSWORD open on the code layout
 * and send a code to the stored number at once, while SET_MOBILE opens on phone entry. A
 * six-character codeInput starts verification, changeCount separates the two codes of a phone
 * change, and the minor-mode flows submit through saveMinorMode.
 */
package com.sellevan.fitness.ui.my;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityMobilePasswordBinding;
import unnamed.ClickUtils;
import androidx.core.content.ContextCompat;
import unnamed.LogUtils2;
import unnamed.SpUtils;
import unnamed.StringUtils;

/**
 * 手机号设置/更换、验证码校验以及密码设置页面
 * 具体流程由传入的 MOBILE_PASSWORD_TYPE_FLOW 决定
 */
public class MobilePasswordActivity extends BaseActivity<ActivityMobilePasswordBinding, MyViewModel> {
    public MutableLiveData<String> titleText;
    public MutableLiveData<String> phoneNumber;
    /**
     * Holds the first three and last four characters of an 11-character number, for example
     * "12345678901" becomes "123" + "****" + "8901"; any other length, or an empty number, gives
     * "".
     */
    public MutableLiveData<String> maskedPhoneNumber;
    /**
     * Counts successful code checks in CHANGE_MOBILE. While it is 0 the next code checks the
     * current number; once it is nonzero the next code goes to changePhone for the new number.
     */
    public int changeCount = 0;
    public MutableLiveData<Integer> countdownSeconds;
    /**
     * Raw code text; the observer in initCodeViews spreads it over the six boxes and acts on it at
     * six characters.
     */
    public MutableLiveData<String> codeInput;
    public MutableLiveData<String> phoneHint;
    public MutableLiveData<String> passwordHint;
    public MutableLiveData<String> newPassword;
    public MutableLiveData<String> confirmPassword;

    /**
     * Read from the intent in initView; it is null if the page was started without the extra, and
     * then only the default title and hints apply.
     */
    public Constants.MOBILE_PASSWORD_TYPE passwordType;

    /**
     * Created on the first send and restarted on later ones; onDestroy cancels it and sets it to
     * null.
     */
    public CountDownTimer countDownTimer;

    /**
     * The flow travels as a Serializable extra under the same key that initView reads back.
     */
    public static void start(Context context, Constants.MOBILE_PASSWORD_TYPE passwordType) {
        Intent intent = new Intent(context, MobilePasswordActivity.class);
        intent.putExtra("MOBILE_PASSWORD_TYPE_FLOW", passwordType);
        context.startActivity(intent);
    }

    /**
     * The LiveData objects are created here so they already exist when initView binds this
     * activity to the layout.
     */
    public MobilePasswordActivity() {
        this.titleText = new MutableLiveData<>();
        this.phoneNumber = new MutableLiveData<>();
        this.maskedPhoneNumber = new MutableLiveData<>();
        this.countdownSeconds = new MutableLiveData<>();

        this.codeInput = new MutableLiveData<>();

        this.phoneHint = new MutableLiveData<>();
        this.passwordHint = new MutableLiveData<>();

        this.newPassword = new MutableLiveData<>();
        this.confirmPassword = new MutableLiveData<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);

        passwordType = (Constants.MOBILE_PASSWORD_TYPE) this.getIntent().getSerializableExtra("MOBILE_PASSWORD_TYPE_FLOW");

        binding.verifyCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.phoneNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // SET_MOBILE and CHANGE_MOBILE get the bind title, SET_PASSWORD and SET_MINOR_PASSWORD get
        // the set-password title, and every other value, VALIDATE_MINOR_PASSWORD and null
        // included, gets the verify title.
        titleText.setValue(Constants.MOBILE_PASSWORD_TYPE.SET_MOBILE == passwordType || Constants.MOBILE_PASSWORD_TYPE.CHANGE_MOBILE == passwordType
                ? getString(R.string.bind_mobile_title)
                : Constants.MOBILE_PASSWORD_TYPE.SET_PASSWORD == passwordType || Constants.MOBILE_PASSWORD_TYPE.SET_MINOR_PASSWORD == passwordType
                ? getString(R.string.set_password_title)
                : getString(R.string.verify_password_title));

        // Only SET_MOBILE uses the set hint, so the second phone entry of CHANGE_MOBILE shows the
        // new-number hint.
        phoneHint.setValue(getString(Constants.MOBILE_PASSWORD_TYPE.SET_MOBILE == passwordType
                ? R.string.set_mobile_hint
                : R.string.new_mobile_hint));

        // Only SET_PASSWORD asks for a login password; the minor-mode flows get the generic
        // password hint.
        passwordHint.setValue(getString(Constants.MOBILE_PASSWORD_TYPE.SET_PASSWORD == passwordType
                ? R.string.set_login_password_hint
                : R.string.password_hint));

        // When a send fails, the countdown is hidden and resend is shown, so the user can try
        // again straight away.
        viewModel.submitState.observe(this, dataResult -> {
            if (dataResult) {
                onSmsSent();
            } else {
                binding.countdownText.setVisibility(View.GONE);
                binding.resendText.setVisibility(View.VISIBLE);
            }
        });

        // onCodeVerified changes the layout only for CHANGE_MOBILE and SET_PASSWORD.
        viewModel.bindResult.observe(this, dataResult -> {
            if (dataResult) {
                onCodeVerified();
            }
        });

        viewModel.phoneChangeResult.observe(this, dataResult -> {
            if (dataResult) {
                finish();
            }
        });
        viewModel.minorModeResult.observe(this, this::finishIfNeeded);

        // Registers the only codeInput observer, which fills the boxes and triggers verification;
        // it must be in place before a code can be typed.
        initCodeViews();
        if (passwordType == Constants.MOBILE_PASSWORD_TYPE.CHANGE_MOBILE || passwordType == Constants.MOBILE_PASSWORD_TYPE.SET_PASSWORD) {
            binding.codeLayout.setVisibility(View.VISIBLE);
            binding.phoneLayout.setVisibility(View.GONE);
            binding.passwordLayout.setVisibility(View.GONE);

            // These two flows work on the number kept under "USER_PHONE_NUM", not on one typed on
            // this page.
            phoneNumber.setValue(SpUtils.getString("USER_PHONE_NUM"));

            String maskPhoneNumber = StringUtils.isEmpty(phoneNumber.getValue()) || 11 != phoneNumber.getValue().length()
                    ? ""
                    : phoneNumber.getValue().substring(0, 3) + "****" + phoneNumber.getValue().subSequence(7, 11);

            maskedPhoneNumber.setValue(maskPhoneNumber);
            codeInput.setValue("");
            // The code is sent immediately, and the outcome arrives through submitState, which
            // starts the countdown.
            viewModel.sendVerifyCode(phoneNumber.getValue());

        } else if (passwordType == Constants.MOBILE_PASSWORD_TYPE.SET_MOBILE) {
            binding.phoneLayout.setVisibility(View.VISIBLE);
            binding.codeLayout.setVisibility(View.GONE);
            binding.passwordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }


    /**
     * The boxes are kept in display order, so character i of codeInput is shown in box i.
     */
    public final void initCodeViews() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(binding.codeText1);
        textViews.add(binding.codeText2);
        textViews.add(binding.codeText3);
        textViews.add(binding.codeText4);
        textViews.add(binding.codeText5);
        textViews.add(binding.codeText6);

        // 观察 codeInput 的变化并更新 TextView
        codeInput.observe(this, input -> {
            // Empty or null input blanks all six boxes, which is how setValue("") resets the code
            // entry.
            if (StringUtils.isEmpty(input)) {
                for (TextView textView : textViews) {
                    textView.setText("");
                }
                return;
            }

            int length = input.length();
            // Assumes the input has at most six characters, one per box.
            for (int i = 0; i < length; i++) {
                textViews.get(i).setText(String.valueOf(input.charAt(i)));
            }

            if (length < textViews.size()) {
                // Blanks the boxes past the typed characters. For example, with length 4, i takes
                // the values 2 and 1, so boxes 6-2=4 and 6-1=5 are cleared.
                for (int i = textViews.size() - length; i > 0; i -= 1) {
                    textViews.get(textViews.size() - i).setText("");
                }
            }

            // Verification starts each time the input reaches exactly six characters.
            if (6 == length) {
                // SET_MOBILE, and the second code of CHANGE_MOBILE, go to changePhone. The first
                // code of CHANGE_MOBILE and every other flow go to bindAccountWithCode, which
                // answers through bindResult.
                if (Constants.MOBILE_PASSWORD_TYPE.SET_MOBILE == passwordType
                        || (Constants.MOBILE_PASSWORD_TYPE.CHANGE_MOBILE == passwordType && 0 != changeCount)) {
                    viewModel.changePhone(phoneNumber.getValue(), input);
                } else {
                    viewModel.bindAccountWithCode(phoneNumber.getValue(), input);
                }
            }
        });
    }

    /**
     * Swaps resend for the countdown. The timer runs 60 s with one tick per second, and a reused
     * timer starts again from the full 60 s.
     */
    public void startCountdown() {
        binding.countdownText.setVisibility(View.VISIBLE);
        binding.resendText.setVisibility(View.GONE);
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so the last tick can read 0 s; that tick ends
                    // the countdown early, otherwise onFinish ends it.
                    long sec = millisUntilFinished / 1000;
                    if (0 == sec) {
                        MobilePasswordActivity.this.binding.countdownText.setVisibility(View.GONE);
                        MobilePasswordActivity.this.binding.resendText.setVisibility(View.VISIBLE);
                        MobilePasswordActivity.this.countDownTimer.cancel();
                    } else {
                        countdownSeconds.setValue((int) sec);
                    }
                }

                @Override
                public void onFinish() {
                    // Restores the resend link when the timer runs out without a zero-second tick.
                    MobilePasswordActivity.this.binding.countdownText.setVisibility(View.GONE);
                    MobilePasswordActivity.this.binding.resendText.setVisibility(View.VISIBLE);
                }
            };
        }

        countDownTimer.start();
    }

    /**
     * Resends to the current phoneNumber; success only restarts the countdown, because onSmsSent
     * switches layouts only from phone entry.
     */
    public void resendCode() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        viewModel.sendVerifyCode(phoneNumber.getValue());
    }

    /**
     * Cancelling the timer stops it from touching binding after the page is gone.
     */
    @Override
    public void onDestroy() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Sends to the current phoneNumber. From phone entry, a successful send moves to the code
     * layout through onSmsSent.
     */
    public void sendCode() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        viewModel.sendVerifyCode(phoneNumber.getValue());
    }

    public void submitNewPassword() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // 两次输入的密码一致才提交
        if (!StringUtils.equals(newPassword.getValue(), confirmPassword.getValue())) {
            ToastUtils.showLong(R.string.password_not_same);
            return;
        }

        // The minor-mode flows set or check the minor-mode password, not the login password.
        if (Constants.MOBILE_PASSWORD_TYPE.SET_MINOR_PASSWORD == passwordType
                || Constants.MOBILE_PASSWORD_TYPE.VALIDATE_MINOR_PASSWORD == passwordType) {
            // Passes true to set the minor password and false to validate it, with newPassword as
            // the value in both cases.
            viewModel.saveMinorMode(Constants.MOBILE_PASSWORD_TYPE.SET_MINOR_PASSWORD == passwordType, newPassword.getValue());
            return;
        }
        // Every flow other than the two minor-mode flows changes the login password for
        // phoneNumber.
        viewModel.changePassword(phoneNumber.getValue(), newPassword.getValue());
    }

    // 切换密码可见性
    public void togglePasswordVisibility(int passwordIndex) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        EditText editText;
        ImageView visibilityToggle;
        if (passwordIndex == 0) {
            editText = binding.passwordEdit;
            visibilityToggle = binding.passwordEye;
        } else {
            editText = binding.confirmPasswordEdit;
            visibilityToggle = binding.confirmPasswordEye;
        }

        // Compares against the shared HideReturnsTransformationMethod instance, so any other state
        // counts as hidden and the first tap reveals the text.
        if (editText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            visibilityToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pwd_invisible));
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            visibilityToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pwd_visible));
        }
    }

    public final void onSmsSent() {
        LogUtils2.debug(getLocalClassName(), "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f");

        // The countdown starts on every successful send, including the first one and resends.
        startCountdown();

        // Only the phone-entry step of the two phone flows moves on to code entry; if the code
        // layout is already showing, only the countdown restarts.
        if (View.VISIBLE == binding.phoneLayout.getVisibility()
                && (Constants.MOBILE_PASSWORD_TYPE.SET_MOBILE == passwordType || Constants.MOBILE_PASSWORD_TYPE.CHANGE_MOBILE == passwordType)) {
            binding.phoneLayout.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.VISIBLE);

            String maskPhoneNumber = StringUtils.isEmpty(phoneNumber.getValue()) || 11 != phoneNumber.getValue().length()
                    ? ""
                    : phoneNumber.getValue().substring(0, 3) + "****" + phoneNumber.getValue().subSequence(7, 11);

            maskedPhoneNumber.setValue(maskPhoneNumber);
            // Clearing codeInput blanks the boxes, so the new number's code starts from empty.
            codeInput.setValue("");
        }
    }

    public final void onCodeVerified() {
        LogUtils2.debug(getLocalClassName(), "\u9a8c\u8bc1\u7801\u6821\u9a8c\u6210\u529f");

        if (Constants.MOBILE_PASSWORD_TYPE.CHANGE_MOBILE == passwordType) {
            // Clears the old number and goes back to phone entry for the new one, and the
            // changeCount increment sends the next six-digit code to changePhone.
            phoneNumber.setValue("");
            binding.codeLayout.setVisibility(View.GONE);
            binding.phoneLayout.setVisibility(View.VISIBLE);
            ++changeCount;
        } else if (Constants.MOBILE_PASSWORD_TYPE.SET_PASSWORD == passwordType) {
            // SET_PASSWORD goes from code entry to the password layout, where submitNewPassword
            // finishes the flow.
            binding.codeLayout.setVisibility(View.GONE);
            binding.passwordLayout.setVisibility(View.VISIBLE);
        }
    }

}

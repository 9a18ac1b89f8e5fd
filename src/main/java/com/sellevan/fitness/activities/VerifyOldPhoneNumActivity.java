/*
 * Confirms the user's identity before a phone-number or password change. Two intent flags steer
 * it. is_user, true by default, selects the signed-in flow: the typed number must equal the stored
 * one, then either an SMS code or the current password is checked, depending on isSmsMode. Without
 * is_user, SMS mode is forced and the phone number and code are checked together through
 * modifyPwdPostValidCode. modify_pwd decides where goToNextPage goes, ChangePwdActivity or
 * ChangePhoneNumActivity, and this screen finishes once the server accepts the check.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.databinding.ActivityVerifyOldPhoneNumBinding;
import com.sellevan.fitness.listener.PhoneNumberProvider;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;
import io.reactivex.disposables.Disposable;

public class VerifyOldPhoneNumActivity extends BaseActivity implements View.OnClickListener, PhoneNumberProvider {

    private ActivityVerifyOldPhoneNumBinding binding;
    /**
     * false means the code field takes the password and true means it takes an SMS code;
     * switchInputMode has to run after each change so the field matches.
     */
    private boolean isSmsMode = false;
    /**
     * The stored number, which the typed number is compared against in the signed-in flow.
     */
    private String oldPhoneNumber = null;

    private boolean isModifyPwd = false;

    private boolean isUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_verify_old_phone_num, -1);
        binding = (ActivityVerifyOldPhoneNumBinding) getBinding();

        binding.tvSwitchMode.setOnClickListener(this);
        // This activity, as a PhoneNumberProvider, is handed to the code input as its SMS send
        // callback.
        binding.inputCode.setSmsSendCallback(this);
        binding.btnNext.setOnClickListener(this);

        oldPhoneNumber = UserUtils.getPhone(this);
        // The phone field always starts empty, so the user has to type the number themselves.
        binding.inputPhone.setInputText("");

        isModifyPwd = getIntent().getBooleanExtra("modify_pwd", false);
        // A missing extra counts as the signed-in flow.
        isUser = getIntent().getBooleanExtra("is_user", true);

        if(isModifyPwd){
            binding.tvTitle.setText(R.string.modify_pwd);
            // In the password flow the phone field gets a different title.
            binding.inputPhone.setTitleText(getString(R.string.title_change_phone_new));
        }else{
            binding.tvTitle.setText(R.string.modify_phone);
        }

        // codeFrom is 1 for the signed-in flow and 2 otherwise; it is passed to the code input
        // together with the flag that follows it.
        int codeFrom = 1;
        if(!isUser){
            // Without a signed-in user only SMS verification is offered, so the mode switch is
            // hidden.
            isSmsMode = true;
            switchInputMode(isSmsMode);
            binding.layoutSwitchMode.setVisibility(View.GONE);
            binding.tvSwitchMode.setVisibility(View.GONE);

            codeFrom = 2;
            binding.inputCode.updateSmsState(codeFrom, false);
        }else{
            switchInputMode(isSmsMode);
            binding.inputCode.updateSmsState(codeFrom, true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String phoneNum = getPhoneNumber();
                String verifyCode = getVerifyCode();
                // Checks run in this order: empty phone, invalid phone, then the stored-number
                // checks for the signed-in flow, then an empty code; each failure shows its
                // message and sends no request.
                if (UserUtils.isEmpty(phoneNum)) {
                    DialogUtils.showPhoneEmpty(this);
                } else if(!UserUtils.isPhoneValid(phoneNum)){
                    DialogUtils.showPhoneInvalid(this);
                }else{
                    if(isUser){
                        // A missing or invalid stored number shows the login-error toast and
                        // stops.
                        if(UserUtils.isEmpty(oldPhoneNumber)||!UserUtils.isPhoneValid(oldPhoneNumber)){
                            Toast.makeText(this, R.string.toast_login_error, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The comparison is an exact string match, so "13812345678" typed as "138
                        // 1234 5678" is rejected.
                        if(!oldPhoneNumber.equals(phoneNum)){
                            Toast.makeText(this, R.string.toast_verify_old_phone_error, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if (UserUtils.isEmpty(verifyCode)) {
                        // The empty-input message names whichever field the current mode shows.
                        if (isSmsMode) {
                            DialogUtils.showVerifyEmpty(this);
                        } else {
                            DialogUtils.showPasswordEmpty(this);
                        }
                    } else {
                        LogUtil.d("ZY", "mUserVerifyCode string "+isSmsMode);
                        // This path sends the typed phone number with the code and does not look
                        // at isSmsMode.
                        if(!isUser){
                            DcHttpUtils.modifyPwdPostValidCode(phoneNum, verifyCode, new DcResponseCallback<String>() {
                                @Override
                                public void onSuccess(String value) {
                                    goToNextPage();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    DialogUtils.showError(VerifyOldPhoneNumActivity.this, null);
                                }

                                @Override
                                public void onFail(int errCode, String message) {
                                    // Shows "errCode:message", with a null message shown as an
                                    // empty string.
                                    Toast.makeText(VerifyOldPhoneNumActivity.this, errCode + ":" + (message == null ? "" : message), Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                            }, this);
                        }else{
                            if(isSmsMode){
                                // Only the code is sent; the phone number already matched the
                                // stored one.
                                DcHttpUtils.postUserCheckSmsCode(verifyCode, new DcResponseCallback<String>() {
                                    @Override
                                    public void onSuccess(String value) {
                                        goToNextPage();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        DialogUtils.showError(VerifyOldPhoneNumActivity.this, null);
                                    }

                                    @Override
                                    public void onFail(int errCode, String message) {
                                        // Three known codes get their own dialogs; every other
                                        // code gets the generic error dialog.
                                        switch (errCode){
                                            case 40001:
                                                DialogUtils.showUserNotFound(VerifyOldPhoneNumActivity.this);
                                                break;
                                            case 20008:
                                                DialogUtils.showCodeError(VerifyOldPhoneNumActivity.this);
                                                break;
                                            case 20012:
                                                DialogUtils.showPhoneInvalid(VerifyOldPhoneNumActivity.this);
                                                break;
                                            default:
                                                DialogUtils.showError(VerifyOldPhoneNumActivity.this, null);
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
                            }else{
                                // In password mode verifyCode holds the current password.
                                DcHttpUtils.postCheckUserPassword(verifyCode, new DcResponseCallback<String>() {
                                    @Override
                                    public void onSuccess(String value) {
                                        goToNextPage();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        DialogUtils.showError(VerifyOldPhoneNumActivity.this, null);
                                    }

                                    @Override
                                    public void onFail(int errCode, String message) {
                                        // The server message is shown as it is.
                                        Toast.makeText(VerifyOldPhoneNumActivity.this, message, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }
                                }, this);
                            }
                        }
                    }
                }
                break;
            case R.id.btn_switch_mode:
                // Toggles between password and SMS entry; the field is cleared each time.
                isSmsMode = !isSmsMode;
                switchInputMode(isSmsMode);
                break;
        }
    }

    private void goToNextPage(){
        Intent intent = new Intent();
        // The password flow passes is_user on, and for a user who is not signed in it adds the
        // typed phone, because that screen has no stored number to use. The phone-change flow
        // passes no extras.
        if(isModifyPwd){
            intent.putExtra("modify_pwd", true);
            intent.putExtra("is_user", isUser);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if(!isUser){
                intent.putExtra("phone", getPhoneNumber());
            }
            intent.setClass(VerifyOldPhoneNumActivity.this, ChangePwdActivity.class);
        }else{
            intent.setClass(VerifyOldPhoneNumActivity.this, ChangePhoneNumActivity.class);
        }
        startActivity(intent);
        // finish removes this screen, so going back from the next screen skips the verification
        // step.
        finish();
    }

    @Override
    public void onCodeRequested() {
    }

    void switchInputMode(boolean isSmsMode) {
        if (isSmsMode) {
            binding.inputCode.setTypePwd(false);
            // Clearing the field on every switch stops text typed in one mode from being submitted
            // in the other.
            binding.inputCode.setInputText("");
            binding.inputCode.setTitleText(getString(R.string.enter_sms_code_title));
            binding.tvSwitchMode.setText(R.string.login_with_user_pwd);
        } else {
            binding.inputCode.setTypePwd(true);
            binding.inputCode.setInputText("");
            binding.inputCode.setTitleText(getString(R.string.title_input_pwd));
            binding.tvSwitchMode.setText(R.string.login_with_verify_code);
        }
    }

    @Override
    public String getPhoneNumber() {
        return binding.inputPhone.getInputText();
    }

    /**
     * Returns null if reading the input throws; callers test the result with UserUtils.isEmpty.
     */
    public String getVerifyCode() {
        String psw = null;
        try {
            psw = binding.inputCode.getInputText().toString();
        } catch (Exception e){
            psw = null;
        }
        return psw;
    }
}

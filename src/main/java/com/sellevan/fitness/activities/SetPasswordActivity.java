/*
 * Collects a new password from two input fields, checks it and sends it to one of two server
 * calls, chosen by how the activity was started. onCreate reads the "is_user" extra into userMode
 * and takes phone either from stored user data or from the "phone" extra. onButton asks
 * getValidatedPassword for the password, which shows a dialog and returns null at the first failed
 * check. In user mode a successful change saves the account and notifies
 * bluetoothListenerRegistry. Otherwise the returned token and user are stored, the account is
 * saved and bluetoothListenerRegistry.openMain() is called.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import io.reactivex.disposables.Disposable;

import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.LoginInfo;
import com.sellevan.fitness.databinding.SetPasswordBinding;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.UserUtils;

public class SetPasswordActivity extends BaseActivity {
    /**
     * Set once in onCreate from the "is_user" extra; true routes submit to postModifyUserPassword,
     * false to postSetPassword.
     */
    private boolean userMode = false;
    private SetPasswordBinding binding;
    /**
     * Saved together with the password on either success path, so it must be set in onCreate
     * before submit is tapped.
     */
    private String phone;

    private void showEmptyConfirmPassword() {
        DialogUtils.showPasswordEmpty(this);
    }

    private void showInvalidPassword() {
        DialogUtils.showPasswordInvalid(this);
    }

    private void showPasswordMismatch() {
        DialogUtils.showPasswordMismatch(this);
    }

    /**
     * Shows the login hint, opens LoginActivity and finishes this screen so it leaves the back
     * stack.
     */
    private void onLoginExpired() {
        DialogUtils.showLoginHint(this);
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void showErrorMessage(String msg) {
        DialogUtils.showError(this, msg);
    }

    private void showEmptyNewPassword() {
        DialogUtils.showPasswordEmpty(this);
    }

    /**
     * Checks run in a fixed order, and the first failure shows one dialog and returns null. For
     * example, "abc" fails the length check, while "abcdefgh" against "abcdefgi" passes both
     * length checks and fails the match. Only a pair passing every check returns newPass.
     */
    private String getValidatedPassword() {
        try {
            String newPass = binding.newPasswordInput.getInputText().toString();
            String confirmPass = binding.confirmPasswordInput.getInputText().toString();

            if (UserUtils.isEmpty(newPass)) {
                showEmptyNewPassword();
                return null;
            }
            // Bounds are inclusive: 7 or 17 characters are rejected, while 8 and 16 pass.
            if (newPass.length() < 8 || newPass.length() > 16) {
                showInvalidPassword();
                return null;
            }

            if (UserUtils.isEmpty(confirmPass)) {
                showEmptyConfirmPassword();
                return null;
            }
            if (confirmPass.length() < 8 || confirmPass.length() > 16) {
                showInvalidPassword();
                return null;
            }

            // The match is tested before isPasswordValid, so a mismatched pair reports a mismatch
            // even if its content would also fail.
            if (!newPass.equals(confirmPass)) {
                showPasswordMismatch();
                return null;
            }

            if (!UserUtils.isPasswordValid(newPass)) {
                showInvalidPassword();
                return null;
            }

            return newPass;

        } catch (Exception e) {
        }
        // Reached only if reading or checking the fields threw; the exception is reported as an
        // empty password and the result is null.
        showEmptyNewPassword();
        return null;
    }

    public void onButton(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.submit_button) {
            String password = getValidatedPassword();
            // A null result stops here, because the matching dialog was already shown inside
            // getValidatedPassword.
            if (UserUtils.isEmpty(password))
                return;
            if (userMode) {
                DcHttpUtils.postModifyUserPassword(password,
                        new DcResponseCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                UserUtils.saveAccount(SetPasswordActivity.this, phone, password);
                                DialogUtils.showPasswordChanged(SetPasswordActivity.this);
                                // Notifies the registry only after the new password has been
                                // stored locally.
                                SetPasswordActivity.this.bluetoothListenerRegistry.onPasswordModified();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport errors show the generic error dialog with no message.
                                DialogUtils.showError(SetPasswordActivity.this, null);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onFail(int code, String msg) {
                                DialogUtils.showError(SetPasswordActivity.this, msg);
                            }
                        }, this);
            } else {
                DcHttpUtils.postSetPassword(phone, password,
                        new DcResponseCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo loginInfo) {
                                UserUtils.saveToken(SetPasswordActivity.this, loginInfo.getToken());
                                UserUtils.saveUserInfo(SetPasswordActivity.this, loginInfo.getUser());
                                // The saved password comes from running getValidatedPassword again
                                // on the field contents at callback time.
                                UserUtils.saveAccount(SetPasswordActivity.this, phone, getValidatedPassword());
                                bluetoothListenerRegistry.openMain();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showErrorMessage(null);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // code 20005 sends the user back to the login page
                                if (code == 20005) {
                                    onLoginExpired();
                                } else {
                                    // Any other failure code is shown with its message as
                                    // "code:msg", e.g. code 400 with "bad" displays "400:bad".
                                    showErrorMessage(code + ":" + msg);
                                }
                            }
                        },
                        this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before the click listener below can fire, since onButton reads its
        // input fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_password);

        binding.submitButton.setOnClickListener(this::onButton);

        // Defaults to false when the extra is absent, which selects the phone-extra path.
        userMode = getIntent().getBooleanExtra("is_user", false);
        if (userMode) {
            phone = UserUtils.getPhone(this);
            binding.titleText.setText(R.string.invoke_reset_password);
        } else {
            phone = getIntent().getStringExtra("phone");
        }
    }
}

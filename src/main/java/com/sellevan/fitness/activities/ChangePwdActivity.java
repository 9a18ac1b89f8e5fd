/*
 * Lets the user set a new password. It checks two matching entries on the screen and then sends
 * the password to the server with one of two requests. The "is_user" intent extra picks the
 * request. When it is set, the stored phone is used and the saved account is updated after
 * success. When it is not set, the phone comes from the intent and the account is logged out after
 * success. Validation failures and server errors are shown through DialogUtils dialogs or a toast.
 */
package com.sellevan.fitness.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.databinding.ChangePwdBinding;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

public class ChangePwdActivity extends BaseActivity {
    private ChangePwdBinding binding;
    /**
     * On the user path this is saved together with the new password. On the other path it is sent
     * as the account the password belongs to. It may be null if the "phone" extra is missing.
     */
    private String phone;
    /**
     * Set once in onCreate. onButton reads it to choose which request to send.
     */
    private boolean isUser = false;

    private void showConfirmEmptyError() {
        DialogUtils.showPasswordEmpty(this);
    }

    private void showPasswordMismatchError() {
        DialogUtils.showPasswordMismatch(this);
    }

    private void showPasswordLengthError() {
        DialogUtils.showPasswordInvalid(this);
    }

    private void showErrorMessage(String errMessage) {
        DialogUtils.showError(this, errMessage);
    }

    private void showEmptyPasswordError() {
        DialogUtils.showPasswordEmpty(this);
    }

    /**
     * Returns the password, or null after showing exactly one error dialog. Checks run in order,
     * and the first failing check decides which dialog appears.
     */
    private String getValidatedPassword() {
        try {
            String password = binding.passwordInput.getInputText();
            String confirm = binding.confirmPasswordInput.getInputText();

            if(UserUtils.isEmpty(password)) {
                showEmptyPasswordError();
                return null;
            }

            // Accepts 8 to 16 characters inclusive. For example, a 7-character entry fails here,
            // while an 8-character one passes on to the confirm checks.
            if (password.length() < 8 || password.length() > 16) {
                showPasswordLengthError();
                return null;
            }

            if(UserUtils.isEmpty(confirm)) {
                showConfirmEmptyError();
                return null;
            }

            if (confirm.length() < 8 || confirm.length() > 16) {
                showPasswordLengthError();
                return null;
            }

            // Equality is compared only after both entries pass the length checks. So a
            // 10-character password with a 20-character confirm shows the length error, not the
            // mismatch error.
            if (!password.equals(confirm)) {
                showPasswordMismatchError();
                return null;
            }

            // A password that fails UserUtils.isPasswordValid reuses the invalid-password dialog.
            if (!UserUtils.isPasswordValid(password)) {
                showPasswordLengthError();
                return null;
            }

            return password;
        } catch(Exception e) {
            showEmptyPasswordError();
            return null;
        }
    }

    public void onButton(View view) {
        if(view == null) {
            return;
        }

        if(view.getId() == R.id.btn_submit) {
            String pwd = getValidatedPassword();


            // A null result from validation stops here, so no request is sent.
            if(!UserUtils.isEmpty(pwd)) {
                if (isUser) {
                    DcHttpUtils.postModifyUserPassword(pwd, new DcResponseCallback<String>() {

                        @Override
                        public void onSuccess(String s) {
                            // The saved account is updated only after the server accepts the
                            // change.
                            UserUtils.saveAccount(ChangePwdActivity.this, phone, pwd);
                            DialogUtils.showPasswordChanged(ChangePwdActivity.this);
                            bluetoothListenerRegistry.notifyLoginChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtils.showError(ChangePwdActivity.this, null);
                        }

                        @Override
                        public void onFail(int errStatus, String errMessage) {
                            DialogUtils.showError(ChangePwdActivity.this, errStatus + ":" + errMessage);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    }, this);
                } else {
                    DcHttpUtils.modifyPwdPostSetPassword(phone, pwd, new DcResponseCallback<String>() {

                        @Override
                        public void onSuccess(String s) {
                            DialogUtils.showPasswordChanged(ChangePwdActivity.this);
                            // On this path the session is ended instead of saving the account.
                            AccountManager.getInstance(ChangePwdActivity.this).logout();
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorMessage(null);
                        }

                        @Override
                        public void onFail(int errStatus, String errMessage) {
                            // Unlike the user path, failures appear as a toast. A null message
                            // becomes an empty string, so status 500 shows "500:" rather than
                            // "500:null".
                            Toast.makeText(ChangePwdActivity.this, errStatus + ":" + (errMessage == null ? "" : errMessage), Toast.LENGTH_LONG).show();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_change_pwd, R.string.modify_pwd);

        // This must be assigned before any click, because getValidatedPassword reads the inputs
        // through it.
        binding = (ChangePwdBinding) getBinding();
        binding.submitButton.setOnClickListener(this::onButton);

        // Defaults to false when the extra is absent, which selects the phone-from-intent path.
        isUser = getIntent().getBooleanExtra("is_user", false);
        if (isUser) {
            phone = UserUtils.getPhone(this);
        } else {
            phone = getIntent().getStringExtra("phone");
        }
    }
}

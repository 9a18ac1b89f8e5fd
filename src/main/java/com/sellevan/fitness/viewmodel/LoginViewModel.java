/*
 * Runs the sign-in flows: anonymous, phone with password or code, third-party token, WeChat-style
 * token, and sending an SMS code. Each method hands its input to the AuthRepository singleton with
 * a callback, and the callback reports the outcome through a toast or a LiveData field. autoLogin,
 * loginWithPhone and loginByCode call setSuccess(true) before the request, and those three plus
 * loginByThirdParty call setSuccess(false) in both callbacks. The LoginInfo from a successful
 * login is never stored in this class.
 */
package com.sellevan.fitness.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.LoginInfo;

import unnamed.AuthRepository;
import unnamed.ResultCallback;
import unnamed.StringUtils;

public class LoginViewModel extends BaseViewModel {
    /**
     * Written only by sendVerifyCode: true when requestSmsCode succeeds, false when it fails.
     */
    public MutableLiveData<Boolean> codeSentState = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Receives the phone number given to loginWithPhone when that login fails with the
     * msg_ucode_not_found text.
     */
    public MutableLiveData<String> unregisteredAccount = new MutableLiveData<>();

    /**
     * Anonymous sign-in; a failure is only toasted, and the returned LoginInfo is dropped.
     */
    public void autoLogin() {
        setSuccess(true);
        AuthRepository.getInstance().loginAnonymously(new ResultCallback<LoginInfo>() {
            @Override
            public void success(LoginInfo data) {
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loginWithPhone(boolean byCode, String regionCode, String phone, String pwdOrCode) {
        setSuccess(true);
        ResultCallback<LoginInfo> cb = new ResultCallback<LoginInfo>() {
            @Override
            public void success(LoginInfo data) {
                setSuccess(false);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                errorMessage.setValue(error);
                // The error is compared as exact text with the localized msg_ucode_not_found
                // resource; when they match, observers get both errorMessage and
                // unregisteredAccount (the phone), otherwise only errorMessage.
                if (StringUtils.isEqual(error, app.getString(R.string.msg_ucode_not_found))) {
                    unregisteredAccount.setValue(phone);
                }
            }
        };
        // With byCode true, pwdOrCode goes to setPasswordWithCode with regionCode and phone; with
        // byCode false, loginWithPassword receives only regionCode and phone.
        if (byCode) {
            AuthRepository.getInstance().setPasswordWithCode(regionCode, phone, pwdOrCode, cb);
        } else {
            AuthRepository.getInstance().loginWithPassword(regionCode, phone, cb);
        }
    }

    /**
     * Unlike autoLogin and loginByCode, this calls no setSuccess(true) first, though both
     * callbacks call setSuccess(false).
     */
    public void loginByThirdParty(String token) {
        AuthRepository.getInstance().loginWithToken(token, new ResultCallback<LoginInfo>() {
            @Override
            public void success(LoginInfo data) {
                setSuccess(false);
            }

            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void sendVerifyCode(String phone) {
        // The phone is checked locally, so a malformed number is toasted and sends no request.
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showLong(app.getString(R.string.phone_format_error));
            return;
        }
        AuthRepository.getInstance().requestSmsCode(phone, new ResultCallback<String>() {
            @Override
            public void success(String data) {
                codeSentState.setValue(true);
                ToastUtils.showLong(app.getString(R.string.msg_vcode_sent));
            }

            @Override
            public void failed(String error) {
                codeSentState.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loginByCode(String code, String phone) {
        if (!StringUtils.isPhone(phone)) {
            ToastUtils.showLong(app.getString(R.string.phone_format_error));
            return;
        }
        // isEmpty is tested before length() is read, and the code must then be exactly 6
        // characters; e.g. "12345" or "1234567" is toasted and dropped before setSuccess(true), so
        // rejected input never raises the flag.
        if (StringUtils.isEmpty(code) || 6 != code.length()) {
            ToastUtils.showLong(app.getString(R.string.code_format_error));
            return;
        }
        setSuccess(true);
        AuthRepository.getInstance().loginWithSmsCode(code, phone, new ResultCallback<LoginInfo>() {
            @Override
            public void success(LoginInfo data) {
                setSuccess(false);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    public void loginByToken(String token) {
        // An empty token returns silently; neither callback touches setSuccess, and success does
        // nothing.
        if (StringUtils.isEmpty(token)) {
            return;
        }
        AuthRepository.getInstance().loginWithWechat(token, new ResultCallback<LoginInfo>() {
            @Override
            public void success(LoginInfo data) {
            }

            @Override
            public void failed(String error) {
                ToastUtils.showLong(error);
            }
        });
    }
}

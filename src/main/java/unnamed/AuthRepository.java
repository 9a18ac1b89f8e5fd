/*
 * Talks to the account endpoints of the backend. Each login variant posts a form with the device
 * uuid, the push client id kept in SharedPreferences and its own credentials, then maps the reply
 * to LoginInfo. On success the reply goes to saveLoginInfo before the caller's ResultCallback.
 * saveLoginInfo is the shared final step: it stores the token and user and marks the login state,
 * shows or refreshes MainActivity, and runs the application's initUmeng and initPush. Network
 * results come through the Rx subscription rather than as return values, and the lazily created
 * singleton keeps no request state of its own.
 */
package unnamed;

import android.app.Activity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.bean.LoginInfo;
import com.sellevan.fitness.bean.QQUserInfo;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.ui.login.LoginActivity;
import com.sellevan.fitness.ui.main.MainActivity;

public class AuthRepository {
    public static AuthRepository instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static AuthRepository getInstance() {
        if (instance == null) {
            instance = new AuthRepository();
        }
        return instance;
    }

    /**
     * 手机号+密码登录
     */
    public void loginWithPassword(String password, String mobile, ResultCallback<LoginInfo> callback) {
        // Validation failures call the callback directly, before any request is sent, so on these
        // paths callback must be non-null.
        if (!StringUtils.isMobile(mobile)) {
            callback.failed(AppApplication.getInstance().getString(R.string.message_login_mobile_invalid));
            return;
        }
        // checkPassword returns an error message, empty when the password passes; a non-empty
        // message becomes the failure text.
        String mobileError = CryptoUtils.checkPassword(password);
        if (!StringUtils.isEmpty(mobileError)) {
            callback.failed(mobileError);
            return;
        }

        // agentType is sent as 0, uuid identifies the device and getuiCid is read from
        // SharedPreferences under USER_GETUI_CID; the other login calls send the same fields.
        ApiRequest request = HttpClient.postForm("api/auth/login/mobile/v2");
        request.add("agentType", 0);
        request.add("uuid", DeviceUtils2.getUuid());
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        // Only the encrypted form of the password goes over the network; the plain text is used
        // just for the local check above.
        request.add("password", Encryptor.encrypt(password, "utf-8"));
        request.add("mobile", mobile);
        // On success saveLoginInfo runs before the callback, so the caller already sees the stored
        // credentials and the MainActivity change; on failure it gets the throwable's message,
        // which may be null.
        request.asClass(LoginInfo.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginInfo -> {
                    saveLoginInfo(loginInfo);
                    if (callback != null) {
                        callback.success(loginInfo);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 验证码设置密码
     */
    public void setPasswordWithCode(String password, String mobile, String code, ResultCallback<LoginInfo> callback) {
        // Same checks and device fields as loginWithPassword plus the SMS code; a successful reply
        // is handled as a full login and goes through saveLoginInfo.
        if (!StringUtils.isMobile(mobile)) {
            callback.failed(AppApplication.getInstance().getString(R.string.message_login_mobile_invalid));
            return;
        }
        String mobileError = CryptoUtils.checkPassword(password);
        if (!StringUtils.isEmpty(mobileError)) {
            callback.failed(mobileError);
            return;
        }

        ApiRequest request = HttpClient.postForm("/api/auth/mobile/validCode/setPassword/v2");
        request.add("agentType", 0);
        request.add("uuid", DeviceUtils2.getUuid());
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        request.add("password", Encryptor.encrypt(password, "utf-8"));
        request.add("mobile", mobile);
        request.add("code", code);
        request.asClass(LoginInfo.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginInfo -> {
                    saveLoginInfo(loginInfo);
                    if (callback != null) {
                        callback.success(loginInfo);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 一键登录
     */
    public void loginWithToken(String loginToken, ResultCallback<LoginInfo> callback) {
        // The loginToken takes the place of mobile and password, and nothing is validated locally
        // before sending.
        ApiRequest request = HttpClient.postForm("api/auth/login/mobile/v2/token");
        request.add("agentType", 0);
        request.add("uuid", DeviceUtils2.getUuid());
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        request.add("loginToken", loginToken);
        request.asClass(LoginInfo.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginInfo -> {
                    saveLoginInfo(loginInfo);
                    if (callback != null) {
                        callback.success(loginInfo);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * QQ登录
     */
    public void loginWithQq(String openId, QQUserInfo qqUserInfo, ResultCallback<LoginInfo> callback) {
        // The QQ openId is put into the URL path rather than into the form.
        ApiRequest request = HttpClient.postForm("api/auth/login/qq/v2/" + openId);
        request.add("agentType", 0);
        request.add("uuid", DeviceUtils2.getUuid());
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        request.asClass(LoginInfo.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginInfo -> {
                    // QQ profile values are copied only when the server marks the account fresh
                    // and the QQ value is non-empty. Because of the && order, qqUserInfo is read
                    // only for fresh accounts, and then getUser() must be non-null.
                    if (loginInfo.isFresh() && !StringUtils.isEmpty(qqUserInfo.getFigureurl_qq())) {
                        loginInfo.getUser().setAvatarUrl(qqUserInfo.getFigureurl_qq());
                    }
                    if (loginInfo.isFresh() && !StringUtils.isEmpty(qqUserInfo.getNickname())) {
                        loginInfo.getUser().setNickName(qqUserInfo.getNickname());
                    }
                    if (loginInfo.isFresh() && !StringUtils.isEmpty(qqUserInfo.getGender())) {
                        loginInfo.getUser().setGender(DeviceUtils.parseGender(AppApplication.getInstance(), qqUserInfo.getGender()));
                    }
                    // Saving comes after the patch above, so the stored user carries the QQ
                    // avatar, nickname and gender.
                    saveLoginInfo(loginInfo);
                    if (callback != null) {
                        callback.success(loginInfo);
                    }
                }, throwable -> {
                    // A failure also stops the login screen's loading state; on success
                    // saveLoginInfo does this.
                    Activity currentActivity = AppApplication.getActivityManager().getCurrentActivity();
                    if (currentActivity instanceof LoginActivity) {
                        ((LoginActivity) currentActivity).handleLoading(false);
                    }
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void requestSmsCode(String mobile, ResultCallback<String> callback) {
        // Only the mobile is sent: there is no format check and there are no device fields, unlike
        // the login calls.
        ApiRequest request = HttpClient.postForm("api/auth/mobile/code");
        request.add("mobile", mobile);
        request.asClass(StringDataBean.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(stringDataBean -> {
                    if (callback != null) {
                        callback.success(stringDataBean.getData());
                    }
                }, throwable -> {
                    if (callback != null) {
                        // The match is on message text: an error whose message equals the
                        // localized already-registered string is reported as success with an empty
                        // result instead of failed.
                        if (StringUtils.isEqual(throwable.getMessage(), AppApplication.getInstance().getString(R.string.message_login_mobile_already_registered))) {
                            callback.success("");
                        } else {
                            callback.failed(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 查看人数
     */
    public void fetchOnlineUsers(ResultCallback<OnlineUser> callback) {
        // A GET with no parameters; the OnlineUser reply is handed on unchanged and nothing is
        // stored.
        HttpClient.get("api/users/online").asClass(OnlineUser.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(onlineUser -> {
                    if (callback != null) {
                        callback.success(onlineUser);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 登出
     */
    public void logout() {
        // Local login data is cleared on either outcome, so a failed server call does not keep the
        // user logged in on the device.
        HttpClient.postForm("api/users/logout").asClass(String.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(string -> {
                    SpUtils.clearLoginInfo(false);
                }, throwable -> {
                    SpUtils.clearLoginInfo(false);
                });
    }

    /**
     * 配置
     */
    public void loadConfig(ResultCallback<ConfigData> callback) {
        // Plain GET of ConfigData; the result goes only to the callback and is not cached here.
        HttpClient.get("api/common/config").asClass(ConfigData.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(configData -> {
                    if (callback != null) {
                        callback.success(configData);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 注销
     */
    public void unregister(ResultCallback<String> callback) {
        // The response body is read as a String and passed to success as it is.
        HttpClient.postForm("api/users/unregister").asClass(String.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(string -> {
                    if (callback != null) {
                        callback.success(string);
                    }
                }, throwable -> {
                    if (callback != null) {
                        if (StringUtils.isEqual(throwable.getMessage(), AppApplication.getInstance().getString(R.string.message_login_mobile_already_registered))) {
                            callback.success(throwable.getMessage());
                        } else {
                            callback.failed(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 验证码上传到服务器
     */
    public void verifySmsCode(String code, String mobile, ResultCallback<String> callback) {
        // Checks the code without logging in: the reply is a plain String and saveLoginInfo is not
        // called.
        ApiRequest request = HttpClient.postForm("api/auth/mobile/validCode/v2");
        request.add("agentType", 0);
        request.add("uuid", DeviceUtils2.getUuid());
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        request.add("code", code);
        request.add("mobile", mobile);
        request.asClass(String.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(string -> {
                    if (callback != null) {
                        callback.success(string);
                    }
                }, throwable -> {
                    if (StringUtils.isEqual(AppApplication.getInstance().getString(R.string.message_login_mobile_already_registered), throwable.getMessage())) {
                        callback.success("");
                    } else if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 验证码登录
     */
    public void loginWithSmsCode(String code, String mobile, ResultCallback<LoginInfo> callback) {
        // Login by SMS code: same device fields as the password login, with code in place of
        // password.
        ApiRequest request = HttpClient.postForm("api/auth/mobile/valid/code/v2");
        request.add("agentType", 0);
        request.add("uuid", DeviceUtils2.getUuid());
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        request.add("code", code);
        request.add("mobile", mobile);
        request.asClass(LoginInfo.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginInfo -> {
                    saveLoginInfo(loginInfo);
                    if (callback != null) {
                        callback.success(loginInfo);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 微信登录
     */
    public void loginWithWechat(String code, ResultCallback<LoginInfo> callback) {
        // The WeChat authorization code is sent in the URL path, not as a form field.
        ApiRequest request = HttpClient.postForm("api/auth/login/wx/v2/" + code);
        request.add("agentType", 0);
        request.add("uuid", DeviceUtils2.getUuid());
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        request.asClass(LoginInfo.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginInfo -> {
                    saveLoginInfo(loginInfo);
                    // The WeChat code is cleared on both outcomes. On success this
                    // happens only after the login is saved.
                    WechatLiveData.getInstance().setValue(null);
                    if (callback != null) {
                        callback.success(loginInfo);
                    }
                }, throwable -> {
                    WechatLiveData.getInstance().setValue(null);
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 匿名登录
     */
    public void loginAnonymously(ResultCallback<LoginInfo> callback) {
        // Here the device uuid is the path segment and is not repeated as a form field.
        ApiRequest request = HttpClient.postForm("api/auth/anonymous/" + DeviceUtils2.getUuid());
        request.add("agentType", 0);
        request.add("getuiCid", SpUtils.getString("USER_GETUI_CID"));
        request.asClass(LoginInfo.class)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(loginInfo -> {
                    saveLoginInfo(loginInfo);
                    if (callback != null) {
                        callback.success(loginInfo);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.failed(throwable.getMessage());
                    }
                });
    }

    /**
     * 登录成功
     */
    public final void saveLoginInfo(LoginInfo loginInfo) {
        // A null reply is ignored: nothing is stored and no navigation happens.
        if (loginInfo == null) {
            return;
        }

        // An empty token leaves any ACCESS_TOKEN already stored in place.
        if (!StringUtils.isEmpty(loginInfo.getToken())) {
            SpUtils.put("ACCESS_TOKEN", loginInfo.getToken());
        }

        // The user goes to the live data for current observers and to SharedPreferences for later
        // starts.
        if (loginInfo.getUser() != null) {
            UserInfoLiveData.getInstance().setUserInfo(loginInfo.getUser());
            SpUtils.saveUser(loginInfo.getUser());
        }
        // USER_FRESH and LOGIN_STATE are written even when the token or user was missing from the
        // reply.
        SpUtils.put("USER_FRESH", loginInfo.isFresh());
        SpUtils.put("LOGIN_STATE", Boolean.TRUE);

        // Closes the JVerification SDK's login authorization page before moving to the main
        // screen.
        JVerificationInterface.dismissLoginAuthActivity();
        Activity currentActivity = AppApplication.getActivityManager().getCurrentActivity();
        if (currentActivity instanceof LoginActivity) {
            ((LoginActivity) currentActivity).handleLoading(false);
        }

        // If the activity manager has no MainActivity, one is started from the current activity;
        // otherwise the existing one switches to tab (0, 0) and refreshes its fragments.
        Activity mainActivity = AppApplication.getActivityManager().getActivity(MainActivity.class);
        if (mainActivity == null) {
            MainActivity.start(AppApplication.getActivityManager().getCurrentActivity());
        } else {
            ((MainActivity) mainActivity).selectTab(0, 0);
            ((MainActivity) mainActivity).refreshFragments();
        }

        // Runs only after the login data above is saved.
        AppApplication.getInstance().initUmeng();
        AppApplication.getInstance().initPush();

        // Comes after the MainActivity step, which still needs the current activity as its
        // starting context.
        AppApplication.getActivityManager().finishOtherActivities(MainActivity.class);

        ToastUtils.showLong(R.string.message_login_success);

        // Asks for the online user count with empty handlers, so the result and any error are
        // dropped.
        fetchOnlineUsers(new ResultCallback<OnlineUser>() {
            @Override
            public void success(OnlineUser result) {
            }

            @Override
            public void failed(String error) {
            }
        });
    }
}

/*
 * Runs QQ sign-in for an Activity, then either binds the QQ account to the local user or logs into
 * the app server with it. loginWithQQ starts the SDK login. Its result reaches loginListener,
 * including results passed back through onActivityResultData. doComplete saves the token, expiry
 * and openid via initOpenidAndToken, then updateUserInfo asks the SDK for the QQ profile and
 * merges it into the saved QQUserInfo. If isUser is true, the profile is also merged into the
 * saved UserInfo, sent to the server, and the openid is bound with postBindQQ. Otherwise
 * postLoginByQQ is called with the openid. The bind and login requests run only on the
 * loginListener path, with a non-null openid.
 */
package com.sellevan.fitness.qqapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import qq.connect.user.UserInfoRequester;

import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;
import com.sellevan.fitness.R;
import com.sellevan.fitness.activities.BaseActivity;
import com.sellevan.fitness.activities.ChangePhoneNumActivity;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.LoginInfo;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.listener.LoginView;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;
import com.sellevan.fitness.bean.QQUserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QQLoginUtil {

    /**
     * Created in the constructor and then used for login, logout, session checks and the token
     * handed to UserInfoRequester.
     */
    public Tencent mTencent;
    private Activity mContext;
    private UserInfoRequester mInfo;
    /**
     * Decides what follows a fetched profile. True merges the profile into the saved UserInfo,
     * updates the server and posts bindQQ. False posts loginByQQ.
     */
    private boolean isUser = false;
    /**
     * Keeps the latest bind subscription so that a new bind can dispose one that is still running.
     */
    private Disposable mQQBindDisposable = null;
    private Disposable mQQLoginDisposable = null;

    public QQLoginUtil(Activity context, boolean isUser){
        mContext = context;
        this.isUser = isUser;
        if(mTencent == null){
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            LogUtil.d("ZY", "mTencent " + mTencent);
        }
    }

    /**
     * A single listener used both by mTencent.login and by handleResultData. Only non-empty JSON
     * that passes BaseUiListener's checks reaches doComplete.
     */
    IUiListener loginListener = new BaseUiListener(){
        @Override
        protected void doComplete(JSONObject value) {
            // The response carries the access token, so only the timestamp is logged
            LogUtil.i("SDKQQAgentPref", "AuthorSwitch_SDK:"
                    + SystemClock.elapsedRealtime());
            // If any of the three keys was missing, openId is null, and updateUserInfo then skips
            // both the bind request and the login request.
            String openId = initOpenidAndToken(value);
            updateUserInfo(true, openId);
        }
    };

    /**
     * Filters SDK callbacks. A null response or an empty JSON object shows the login-failure tip,
     * an error shows the SDK's own message, and cancel shows nothing. Subclasses handle the
     * success case in doComplete.
     */
    private class BaseUiListener implements IUiListener{

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                DialogUtils.showMessage(mContext,
                        false, mContext.getString(R.string.tips_login_fail));
                return;
            }
            JSONObject json = (JSONObject) response;
            // An empty object such as {} is treated the same as a null response.
            if (null != json && json.length() == 0) {
                DialogUtils.showMessage(mContext,
                        false, mContext.getString(R.string.tips_login_fail));
                return;
            }
            doComplete((JSONObject)response);
        }

        /**
         * Empty by default, so a subclass overrides only the success case.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {

            DialogUtils.showMessage(mContext,
                    false, e.errorMessage);

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Fetches the QQ profile only while the SDK session is valid. opShown together with a non-null
     * openId decides whether a bind or a login request follows the profile merge.
     */
    private void updateUserInfo(boolean opShown, String openId){
        if (mTencent != null && mTencent.isSessionValid()){
            IUiListener listener = new IUiListener() {

                // Profile request errors are ignored: no message appears and no bind or login
                // request follows.
                @Override
                public void onError(UiError e) {

                }

                @Override
                public void onComplete(final Object response) {
                    LogUtil.d("ZY", "1 getTencent UiInfo " + response.toString());
                    // The QQUserInfo saved by initOpenidAndToken serves as the base. The fetched
                    // fields are merged into it, so the stored token and openid are kept. If
                    // nothing is saved yet, the profile is discarded.
                    QQUserInfo qqUserInfo = UserUtils.getQQUserInfo(mContext);
                    if(qqUserInfo != null){
                        if (null != response && response instanceof JSONObject) {
                            // Gson maps the response JSON onto QQUserInfo by field name, for
                            // example nickname and figureurl_qq.
                            QQUserInfo info = new Gson().fromJson(response.toString(), QQUserInfo.class);
                            if(info != null){
                                qqUserInfo.setNickname(info.getNickname());
                                qqUserInfo.setFigureurl_qq(info.getFigureurl_qq());
                                LogUtil.d("ZY", "2 Tencent figureurl " + info.getFigureurl_qq() + ";" + info.getGender());
                                qqUserInfo.setGender(info.getGender());
                                qqUserInfo.setProvince(info.getProvince());
                                qqUserInfo.setCity(info.getCity());

                                UserUtils.saveQQUserInfo(mContext, qqUserInfo);

                                UserInfo user = UserUtils.getUserInfo(mContext);
                                // On the isUser path, the QQ avatar, nickname and gender replace
                                // the local values only where they are non-empty. The merged user
                                // is saved, then sent to the server through updateServerUserInfo.
                                if(isUser){
                                    if(!UserUtils.isEmpty(qqUserInfo.getFigureurl_qq())){
                                        user.setAvatarUrl(qqUserInfo.getFigureurl_qq());
                                        LogUtil.d("ZY", "1Server user avatar " + qqUserInfo.getFigureurl_qq());
                                    }
                                    if(!UserUtils.isEmpty(qqUserInfo.getNickname())){
                                        user.setNickName(qqUserInfo.getNickname());
                                        LogUtil.d("ZY", "1Server user nickname " + qqUserInfo.getNickname());
                                    }
                                    if(!UserUtils.isEmpty(qqUserInfo.getGender())){
                                        user.setGender(UserUtils.convertGender(mContext, qqUserInfo.getGender()));
                                        LogUtil.d("ZY", "1Server user sex " + qqUserInfo.getGender());
                                    }
                                    LogUtil.d("ZY", "1Server user avatar "+user.getAvatarUrl()+";nickname "
                                            +user.getNickName()+";sex "+user.getGender());
                                    UserUtils.saveUserInfo(mContext, user);
                                    updateServerUserInfo(mContext, user, qqUserInfo,
                                            mContext instanceof BaseActivity ?(BaseActivity) mContext : null);
                                }

                                // Only loginListener passes opShown as true; loginWithQQ and
                                // logoutWithQQ pass false, so they never bind or log in.
                                if(opShown && openId != null){
                                    // The user is read once, before the request starts, and saved
                                    // back with the qq field only when the request succeeds.
                                    UserInfo userInfo = UserUtils.getUserInfo(mContext);
                                    if(isUser) {
                                        // Disposing a bind that is still running leaves only the
                                        // newest request's callbacks to update the user and notify
                                        // the Activity.
                                        if (mQQBindDisposable != null && !mQQBindDisposable.isDisposed()) {
                                            mQQBindDisposable.dispose();
                                        }
                                        LogUtil.d("ZY", "3 Tencent bindQQ ");
                                        DcHttpUtils.postBindQQ(openId, new DcResponseCallback<String>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                mQQBindDisposable = d;
                                            }

                                            @Override
                                            public void onSuccess(String s) {
                                                LogUtil.d("ZY", "tencent bind qq success "+s);
                                                DialogUtils.hideLoading(mContext);
                                                // The openid is stored as the user's qq value only
                                                // after the server accepts the bind. A LoginView
                                                // Activity is told true here, and false on failure
                                                // or error.
                                                userInfo.setQq(openId);
                                                UserUtils.saveUserInfo(mContext, userInfo);
                                                if(mContext instanceof LoginView) {
                                                    ((LoginView) mContext).onLoginResult(true);
                                                }
                                            }

                                            @Override
                                            public void onFail(int errorCode, String errorMsg) {
                                                LogUtil.d("ZY", "tencent bind qq errorCode "+errorCode);
                                                DialogUtils.showMessage(mContext, errorMsg);
                                                if(mContext instanceof LoginView) {
                                                    ((LoginView) mContext).onLoginResult(false);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                LogUtil.d("ZY", "tencent bind qq onError "+t.toString());
                                                DialogUtils.showMessage(mContext, null);
                                                if(mContext instanceof LoginView) {
                                                    ((LoginView) mContext).onLoginResult(false);
                                                }

                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        }, mContext instanceof BaseActivity ?(BaseActivity) mContext : null);
                                    } else {
                                        LogUtil.d("ZY", "4 Tencent loginByQQ ");
                                        // The Disposable from this request is not kept, so a later
                                        // login request does not cancel it.
                                        DcHttpUtils.postLoginByQQ(openId, new DcResponseCallback<LoginInfo>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onSuccess(LoginInfo loginInfo) {
                                                LogUtil.d("ZY", "tencent loginWithQQ success " + loginInfo);
                                                // A successful reply without a LoginInfo takes the
                                                // same path as error 20004: the account is logged
                                                // out and ChangePhoneNumActivity is started with
                                                // isQQ set to true and the openid.
                                                if (loginInfo == null) {
                                                    AccountManager.getInstance(null).logout();
                                                    Intent intent = new Intent();
                                                    intent.setClass(mContext, ChangePhoneNumActivity.class);
                                                    intent.putExtra("isQQ", true);
                                                    intent.putExtra("openId", openId);
                                                    mContext.startActivity(intent);
                                                } else {
                                                    // The token and the server's user are saved first,
                                                    // so the QQ profile merge below starts from the
                                                    // server's record. The merged record is then saved,
                                                    // sent to the server, and login success is reported
                                                    // through the Activity's bluetoothListenerRegistry.
                                                    UserUtils.saveToken(mContext, loginInfo.getToken());
                                                    UserUtils.saveUserInfo(mContext, loginInfo.getUser());
                                                    LogUtil.d("ZY", "avatar "+qqUserInfo.getFigureurl_qq()+";nickname "+qqUserInfo.getNickname());
                                                    UserInfo user = UserUtils.getUserInfo(mContext);
                                                    if(!UserUtils.isEmpty(qqUserInfo.getFigureurl_qq())){
                                                        user.setAvatarUrl(qqUserInfo.getFigureurl_qq());
                                                        LogUtil.d("ZY", "1Server user avatar " + qqUserInfo.getFigureurl_qq());
                                                    }
                                                    if(!UserUtils.isEmpty(qqUserInfo.getNickname())){
                                                        user.setNickName(qqUserInfo.getNickname());
                                                        LogUtil.d("ZY", "1Server user nickname " + qqUserInfo.getNickname());
                                                    }
                                                    if(!UserUtils.isEmpty(qqUserInfo.getGender())){
                                                        user.setGender(UserUtils.convertGender(mContext, qqUserInfo.getGender()));
                                                        LogUtil.d("ZY", "1Server user sex " + qqUserInfo.getGender());
                                                    }
                                                    LogUtil.d("ZY", "1Server user avatar "+user.getAvatarUrl()+";nickname "
                                                            +user.getNickName()+";sex "+user.getGender());
                                                    UserUtils.saveUserInfo(mContext, user);
                                                    updateServerUserInfo(mContext, user, qqUserInfo,
                                                            mContext instanceof BaseActivity ?(BaseActivity) mContext : null);
                                                    ((BaseActivity) mContext).bluetoothListenerRegistry.onLoginSuccess();
                                                }
                                            }

                                            @Override
                                            public void onFail(int errorCode, String errorMsg) {
                                                LogUtil.d("ZY", "tencent loginWithQQ error code  " + errorCode);
                                                // Only code 20004 opens ChangePhoneNumActivity. Any
                                                // other code is shown as the code directly followed
                                                // by the message, so 500 with "busy" reads
                                                // "500busy".
                                                if (errorCode == 20004) {
                                                    AccountManager.getInstance(null).logout();
                                                    Intent intent = new Intent();
                                                    intent.setClass(mContext, ChangePhoneNumActivity.class);
                                                    intent.putExtra("isQQ", true);
                                                    intent.putExtra("openId", openId);
                                                    mContext.startActivity(intent);
                                                }else{
                                                    Toast.makeText(mContext, errorCode+errorMsg, Toast.LENGTH_LONG).show();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                LogUtil.d("ZY", "tencent loginWithQQ error "+t.toString());
                                                // Transport errors show the Throwable's text
                                                // prefixed with "error ".
                                                Toast.makeText(mContext, "error "+t.toString(), Toast.LENGTH_LONG).show();
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        }, mContext instanceof BaseActivity ?(BaseActivity) mContext : null);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {

                }

            };
            mInfo = new UserInfoRequester(mContext, mTencent.getQQToken());
            mInfo.request(listener);
        }
    }

    /**
     * Copies avatar, nickname and gender from the QQ profile into user, each only where QQ gave
     * one.
     */
    public static void copyQQProfile(Context context, UserInfo user, QQUserInfo qqUserInfo){
        if(!UserUtils.isEmpty(qqUserInfo.getFigureurl_qq())){
            user.setAvatarUrl(qqUserInfo.getFigureurl_qq());
        }
        if(!UserUtils.isEmpty(qqUserInfo.getNickname())){
            user.setNickName(qqUserInfo.getNickname());
        }
        if(!UserUtils.isEmpty(qqUserInfo.getGender())){
            user.setGender(UserUtils.convertGender(context, qqUserInfo.getGender()));
        }
    }

    /**
     * Like the callers' checks, this overwrites avatar, nickname and gender only with non-empty
     * QQ values; results are only logged.
     */
    public static void updateServerUserInfo(Context mContext, UserInfo user, QQUserInfo qqUserInfo, LifecycleOwner lifecycleOwner){
        // Without a context, nothing is merged and nothing is sent.
        if(mContext == null){
            return;
        }
        LogUtil.d("ZY", "updateServerUserInfo " + qqUserInfo.getFigureurl_qq());
        // modifyUserInfo sends the user as merged here, with lifecycleOwner passed through to the
        // request.
        copyQQProfile(mContext, user, qqUserInfo);
        DcHttpUtils.modifyUserInfo(user, new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String value) {
                LogUtil.d("ZY", "tencent modify QQ userInfo success");
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                LogUtil.d("ZY", "tencent modify QQ userInfo error " + errorCode);
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.d("ZY", "tencent modify QQ userInfo failed " + t.toString());
            }

            @Override
            public void onComplete() {
            }
        }, lifecycleOwner);
    }

    /**
     * Reads access_token, expires_in and openid from the login response and saves them as a new
     * QQUserInfo. The token is handed to the SDK only when all three values are non-empty. It
     * returns the openid, which can be an empty string, or null when any key is missing, because
     * getString then throws and no QQUserInfo is saved.
     */
    public String initOpenidAndToken(JSONObject jsonObject) {
        String token = null;
        String expires = null;
        String openId = null;
        try {
            token = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");
            QQUserInfo qqUserInfo = new QQUserInfo();
            qqUserInfo.setToken(token);
            qqUserInfo.setExpires(expires);
            qqUserInfo.setOpenId(openId);
            UserUtils.saveQQUserInfo(mContext, qqUserInfo);
            if (!(TextUtils.isEmpty(token)
                    || TextUtils.isEmpty(expires)
                    || TextUtils.isEmpty(openId))) {
                    mTencent.setAccessToken(token,expires);
                    mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            // Any exception makes the caller see a null openid, so no bind or login request
            // follows.
            openId = null;
        }
        return openId;
    }

    /**
     * With no valid session, this starts QQ login with scope "all" and loginListener. With a valid
     * session, it logs out instead, so consecutive calls alternate between login and logout. In
     * both cases the call sends no bind or login request itself.
     */
    public void loginWithQQ(){
        if (mTencent != null) {
            if (!mTencent.isSessionValid()) {
                mContext.getIntent().putExtra ("KEY_FORCE_QR_LOGIN", false);
                mTencent.login(mContext,"all", loginListener);
                LogUtil.i("SDKQQAgentPref", "FirstLaunch_SDK:"+SystemClock.elapsedRealtime());
            }else{
                LogUtil.i("SDKQQAgentPref", "logout:"+SystemClock.elapsedRealtime());
                mTencent.logout(mContext);
                updateUserInfo(false, null);
            }
        }
    }

    /**
     * Unlike loginWithQQ, this never starts a login; it does nothing when no session is valid.
     */
    public void logoutWithQQ(){
        if (mTencent != null) {
            if (mTencent.isSessionValid()) {
                LogUtil.i("SDKQQAgentPref", "logout:"+SystemClock.elapsedRealtime());
                mTencent.logout(mContext);
                updateUserInfo(false, null);
            }
        }
    }

    /**
     * Hands Activity results to the SDK, which reports login outcomes to loginListener. Login
     * results that return through onActivityResult reach doComplete only through this call.
     */
    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        Tencent.handleResultData(requestCode, resultCode, data, loginListener);
    }

}

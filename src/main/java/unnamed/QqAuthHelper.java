/*
 * login starts the QQ sign-in with loginListener, or goes straight to the profile when a session
 * is still valid and force is false. The hosting activity must pass its activity result to
 * handleResult so the SDK can deliver the sign-in to that listener. On success the listener stores
 * the openid and token on the shared Tencent object, and requestProfile then reads the user info
 * that decides between a QQ login and handing the profile back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.bean.QQUserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import qq.connect.user.UserInfoRequester;

/**
 * QQ authorization: signs in to QQ and reads the QQ profile; for login (isUser false) logs in with the
 * openid, for binding hands the profile, with the openid as the QQ id, to the activity when it is a
 * QqUserInfoCallback. Cancel and errors close the loading dialog.
 */
public class QqAuthHelper {
    public final Activity activity;
    public final boolean isUser;
    public final Tencent tencent;

    public final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            String openId = json.optString("openid");
            // A response without an openid is turned into an error with code -1, so the loading
            // dialog closes and the toast shows that message.
            if (StringUtils.isEmpty(openId)) {
                onError(new UiError(-1, "no openid", null));
                return;
            }
            tencent.setOpenId(openId);
            // Token and expiry are set before requestProfile, because the profile request is built
            // from tencent.getQQToken().
            tencent.setAccessToken(json.optString("access_token"), json.optString("expires_in"));
            requestProfile(openId);
        }

        @Override
        public void onError(UiError error) {
            DialogHelper.dismissLoading();
            ToastUtils.showLong(error.errorMessage);
        }

        @Override
        public void onCancel() {
            DialogHelper.dismissLoading();
        }
    };

    public QqAuthHelper(Activity activity, boolean isUser) {
        this.activity = activity;
        this.isUser = isUser;
        this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
    }

    public void login(boolean force) {
        // force true always opens the QQ sign-in, even with a valid session; otherwise a valid
        // session reuses the stored openid.
        if (force || !tencent.isSessionValid()) {
            tencent.login(activity, "all", loginListener);
        } else {
            requestProfile(tencent.getQQToken().getOpenId());
        }
    }

    public void logout(boolean keepSession) {
        // keepSession true leaves the SDK session in place, so a later login(false) can skip the
        // sign-in.
        if (!keepSession) {
            tencent.logout(activity);
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Routes the activity result to loginListener; if this is not called, the sign-in result
        // never arrives.
        Tencent.handleResultData(requestCode, resultCode, data, loginListener);
    }

    public final void requestProfile(String openId) {
        // The loading dialog is closed in each of the three outcomes.
        new UserInfoRequester(activity, tencent.getQQToken()).request(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                DialogHelper.dismissLoading();
                JSONObject json = (JSONObject) response;
                QQUserInfo info = new QQUserInfo();
                info.qq = openId;
                info.nickname = json.optString("nickname");
                info.figureurl_qq = json.optString("figureurl_qq");
                info.gender = json.optString("gender");
                // When isUser is true but the activity is not a QqUserInfoCallback, the profile is
                // dropped without any message.
                if (!isUser) {
                    // The callback argument is null, so no result of this login comes back here.
                    AuthRepository.getInstance().loginWithQq(openId, info, null);
                } else if (activity instanceof QqUserInfoCallback) {
                    ((QqUserInfoCallback) activity).onQqUserInfo(info);
                }
            }

            @Override
            public void onError(UiError error) {
                DialogHelper.dismissLoading();
                ToastUtils.showLong(error.errorMessage);
            }

            @Override
            public void onCancel() {
                DialogHelper.dismissLoading();
            }
        });
    }
}

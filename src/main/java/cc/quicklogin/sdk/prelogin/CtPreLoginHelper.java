/*
 * Wraps the CT operator SDK. The constructor reads the CT credentials from ConfigStore and
 * initializes CtAuth with them. requestPreLogin retries that initialization while appId is blank,
 * then calls CtAuth.requestPreLogin.
 */
package cc.quicklogin.sdk.prelogin;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.core.error.code.PreLoginError;
import cc.quicklogin.sdk.callback.PreLoginCallback;
import cc.quicklogin.sdk.helper.ConfigStore;
import cc.quicklogin.sdk.helper.CredentialParser;
import cc.quicklogin.sdk.model.AppCredential;

import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;

public class CtPreLoginHelper {

    /**
     * Created once by getInstance; later calls return it and ignore their context and sdkKey
     * arguments.
     */
    public static volatile CtPreLoginHelper sInstance;
    public final Context appContext;
    public String preLoginType = "3";
    public String sdkKey;

    public String appId;
    public String appKey;

    public CtPreLoginHelper(Context context, String sdkKey) {
        this.appContext = context.getApplicationContext();
        this.sdkKey = sdkKey;

        initSdk(context);
    }

    public static CtPreLoginHelper getInstance(Context context, String sdkKey) {
        if (sInstance == null) {
            sInstance = new CtPreLoginHelper(context, sdkKey);
        }
        return sInstance;
    }

    /**
     * Always sets preLoginType to "1". appId and appKey change, and CtAuth is initialized, only
     * when the config parses to a credential.
     */
    private void initSdk(Context context) {
        String config = ConfigStore.getInstance(context).getCtccConfig();
        preLoginType = "1";

        AppCredential authInfo = CredentialParser.parse(config);
        if (authInfo != null) {
            appId = authInfo.getAppId();
            appKey = authInfo.getAppKey();

            CtAuth.getInstance().init(context, appId, appKey, true);
        }
    }

    /**
     * 电信预取号接口
     *
     * @param callback 回调
     */
    public void requestPreLogin(final PreLoginCallback callback, int timeout) {
        // A blank appId means initialization failed earlier, so initialization runs once more. If
        // appId is still blank the failure goes straight to the callback, which must be non-null
        // here.
        if (TextUtils.isEmpty(appId)) {
            initSdk(appContext);
        }

        if (TextUtils.isEmpty(appId)) {
            String msg = "电信预取号失败，原因：电信SDK初始化失败，请检查是否开通了电信一键登录权限。";
            callback.onFailure(PreLoginError.of(msg));
            return;
        }

        CtAuth.getInstance().requestPreLogin(null, new ResultListener() {

        });
    }
}

/*
 * Drives the CM pre-login and one-click login. login loads appId and appKey from ConfigStore, then
 * requestPreLogin builds the SDK parameter bag and a TokenListener and hands a CmccAuthTask to
 * u.a. The task first uses reflectCommonInit to invoke commonInit on AuthnHelper through
 * reflection, then starts the authorization. Results come back through CmccAuthCallback and
 * CmccClickCallback into the static dispatch methods here, which forward them to
 * AuthnHelper.callBackResult. When the listener is invoked with the token JSON, it turns that JSON
 * into a PreLoginResult or a PreLoginError for the caller's PreLoginCallback.
 */
package cc.quicklogin.sdk.prelogin;

import android.content.Context;
import android.text.TextUtils;

import cc.quicklogin.core.error.code.PreLoginError;
import cc.quicklogin.core.error.code.ResultStatus;
import cc.quicklogin.core.util.Logger;
import cc.quicklogin.sdk.callback.PreLoginCallback;
import cc.quicklogin.sdk.callback.PreLoginResult;
import cc.quicklogin.sdk.helper.ConfigStore;
import cc.quicklogin.sdk.helper.CredentialParser;
import cc.quicklogin.sdk.model.AppCredential;

import com.cmic.soo.sdk.a;
import com.cmic.soo.sdk.auth.AuthnHelper;
import com.cmic.soo.sdk.auth.TokenListener;
import com.cmic.soo.sdk.h.i;
import com.cmic.soo.sdk.h.p;
import com.cmic.soo.sdk.h.u;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class CmccAuthHelper {

    /**
     * Created on the first getInstance call; later calls return the same instance and ignore their
     * Context argument.
     */
    public static volatile CmccAuthHelper sInstance;
    /**
     * Application context, so the helper does not keep a passed-in Activity alive.
     */
    public final Context appContext;
    public final AuthnHelper authnHelper;
    /**
     * Filled by loadCredentials. It stays an empty string when no credential parses, so every
     * later login retries the load.
     */
    public String appId;
    public String appKey;

    public CmccAuthHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.authnHelper = AuthnHelper.getInstance(context);
    }

    /**
     * Static accessor that CmccAuthCallback and CmccAuthTask use to reach the application context.
     */
    public static Context getContext(CmccAuthHelper helper) {
        return helper.appContext;
    }

    public static CmccAuthHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CmccAuthHelper(context);
        }
        return sInstance;
    }

    /**
     * Parses the CM config only while appId is null or empty. A null parse result sets both fields
     * to empty strings.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(appId)) {
            AppCredential authInfo = CredentialParser.parse(ConfigStore.getInstance(appContext).getCmccConfig());
            appId = authInfo != null ? authInfo.getAppId() : "";
            appKey = authInfo != null ? authInfo.getAppKey() : "";
        }
    }

    /**
     * Entry point for CmccClickCallback; the result passes through the result-code filter in
     * checkAndDispatch.
     */
    public static void dispatchResult(CmccAuthHelper helper, String resultCode, String resultDesc, a params, JSONObject response) {
        helper.checkAndDispatch(resultCode, resultDesc, params, response);
    }

    /**
     * Entry point for CmccAuthCallback. It skips the code filter and forwards the throwable along
     * with the result.
     */
    public static void dispatchError(CmccAuthHelper helper, String resultCode, String resultDesc, a params, JSONObject response, Throwable throwable) {
        helper.callBackResult(resultCode, resultDesc, params, response, throwable);
    }

    /**
     * Codes 103000 and 200020 are forwarded only when authnHelper exists and i.b on the traceId
     * returns non-null; any other code is forwarded unconditionally. Example: 103001 goes straight
     * to callBackResult.
     */
    private void checkAndDispatch(final String resultCode, final String resultDesc, a params, JSONObject response) {
        if ("103000".equals(resultCode)) {
            if (authnHelper != null && i.b(params.c("traceId")) != null) {
                callBackResult(resultCode, resultDesc, params, response, null);
            }
        } else if ("200020".equals(resultCode)) {
            if (authnHelper != null && i.b(params.c("traceId")) != null) {
                callBackResult(resultCode, resultDesc, params, response, null);
            }
        } else {
            callBackResult(resultCode, resultDesc, params, response, null);
        }
    }

    private void callBackResult(final String resultCode, final String resultDesc, final a params, final JSONObject response, final Throwable throwable) {
        authnHelper.callBackResult(resultCode, resultDesc, params, response, throwable);
    }

    /**
     * 通知业务侧预取号结果
     *
     * @param appId       cmcc appId
     * @param appKey      cmcc appKey
     * @param serviceType login
     * @param authType    1:authClick 3:preGetMobile
     * @param callback    预取号结果回调
     */
    private void requestPreLogin(final String appId, final String appKey, final String serviceType,
                                 final int authType, final int timeout, final PreLoginCallback callback) {
        // authTypeInput is always "3" whatever authType is passed. authType only selects the
        // action name and the branch taken in CmccAuthCallback.
        final String authTypeInput = String.valueOf(3);
        // The parameter bag carries a request code of -1, the service type, a caller tag, the call
        // start time in milliseconds and authTypeInput.
        a baseParams = new a(64);
        baseParams.a("SDKRequestCode", -1);
        baseParams.a("serviceType", serviceType);
        baseParams.a("caller", "LoginAuthActivity");
        baseParams.a("methodTimes", System.currentTimeMillis());
        baseParams.a("authTypeInput", authTypeInput);

        // Example: authType 3 gives "preGetMobile", while login passes 1 and gets "loginAuth".
        final String type = authType == 3 ? "preGetMobile" : "loginAuth";
        // params and baseParams are one object, so CmccAuthTask receives the same bag both as its
        // super token and as its params.
        a params = baseParams;
        final TokenListener listener = new TokenListener() {

            @Override
            public void onGetTokenComplete(int ident, JSONObject object) {
                // A null response becomes the empty-result failure. A missing resultCode defaults
                // to "-1" and is treated as a failure.
                if (object != null) {
                    Logger.debug("cmccsdk:" + object.optString("resultCode"));

                    if (callback != null) {
                        String resultCode = object.optString("resultCode", "-1");
                        if ("103000".equals(resultCode)) {

                            // securityPhone is read through p.a with an empty default, while the
                            // token comes from the response JSON.
                            String securityPhone = p.a("securityphone", "");
                            String operatorType = p.a("operatortype", "");
                            String token = object.optString("token", "");

                            PreLoginResult item = new PreLoginResult();
                            item.setToken(token);
                            item.setSecurityPhone(securityPhone);
                            // Every success from this helper reports operator type 1.
                            item.setOperatorType(1);
                            item.setStatus(ResultStatus.success());
                            item.setAppId(appId);
                            callback.onSuccess(item);
                        } else {
                            // Code 103119 also marks the CM config invalid in ConfigStore before
                            // the failure is reported. The failure message embeds the raw code.
                            if ("103119".equals(resultCode)) {
                                ConfigStore.getInstance(appContext).setCmccInvalid(true);
                            }
                            String resultDesc = "移动预取号失败，原因：状态码：" + resultCode;
                            callback.onFailure(PreLoginError.of(resultDesc));
                        }
                    }
                } else if (callback != null) {
                    callback.onFailure(PreLoginError.of("移动预取号失败，原因：移动返回结果为空"));
                }

            }
        };

        // The task carries this helper, so its callbacks can route results back through the static
        // dispatch methods.
        u.a(new CmccAuthTask(this, appContext, baseParams, params, appId, appKey, type, authType, timeout, listener, authTypeInput, callback));

    }

    public static boolean invokeCommonInit(CmccAuthHelper helper, a params, String appId,
                                           String appKey, String operationType, int timeOut, long startTime, TokenListener listener) {
        return helper.reflectCommonInit(params, appId, appKey, operationType, timeOut, startTime, listener);
    }

    /**
     * Looks up commonInit by its exact six-parameter signature. Any exception, such as
     * NoSuchMethodException or an exception wrapped from inside the call, is logged and yields
     * false. CmccAuthTask then reports a failure, and the logged message may be null.
     */
    private boolean reflectCommonInit(a params, String appId, String appKey, String operationType, int timeOut, long startTime, TokenListener listener) {

        try {
            Method method = authnHelper.getClass().getDeclaredMethod("commonInit", a.class, String.class, String.class, String.class, int.class, TokenListener.class);
            method.setAccessible(true);
            method.invoke(authnHelper, params, appId, appKey, operationType, timeOut, listener);
            return true;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return false;
        }
    }


    /**
     * 移动一键登录接口
     *
     * @param callback 回调
     */
    public void login(PreLoginCallback callback, int timeout) {
        // Credentials load first. If none are configured, empty appId and appKey are still passed
        // on.
        loadCredentials();
        requestPreLogin(appId, appKey, "login", 1, timeout, callback);
    }
}

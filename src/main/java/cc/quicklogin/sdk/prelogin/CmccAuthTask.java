/*
 * Runs one CM pre-login request as a u.a task built by CmccAuthHelper.requestPreLogin. Its a
 * method first invokes commonInit through the helper's reflection. Only when that succeeds does it
 * start the operator SDK authorization with a CmccAuthCallback that wraps this task; otherwise it
 * reports a failure to the PreLoginCallback, if one was given.
 */
package cc.quicklogin.sdk.prelogin;

import android.content.Context;

import cc.quicklogin.core.error.code.PreLoginError;
import cc.quicklogin.core.util.Logger;
import cc.quicklogin.sdk.callback.PreLoginCallback;

import com.cmic.soo.sdk.a;
import com.cmic.soo.sdk.auth.TokenListener;
import com.cmic.soo.sdk.h.u;

public class CmccAuthTask extends u.a {
    private final a params;
    /**
     * Package-private so CmccAuthCallback and CmccClickCallback can reach the helper.
     */
    final CmccAuthHelper helper;
    private final TokenListener listener;
    private final int timeout;
    /**
     * Read by CmccAuthCallback to decide whether to chain the second authorization call.
     */
    final int authType;
    private final String appId;
    private final String appKey;
    private final String action;
    private final String authTypeInput;
    private final PreLoginCallback callback;

    public CmccAuthTask(CmccAuthHelper helper, Context context, a token, a params, String appId, String appKey, String action, int authType, int timeout, TokenListener listener, String authTypeInput, PreLoginCallback callback) {
        super(context, token);
        this.helper = helper;
        this.params = params;
        this.appId = appId;
        this.appKey = appKey;
        this.action = action;
        this.authType = authType;
        this.timeout = timeout;
        this.listener = listener;
        this.authTypeInput = authTypeInput;
        this.callback = callback;
    }

    @Override
    public void a() {
        if (CmccAuthHelper.invokeCommonInit(helper, params, appId, appKey, action, timeout, System.currentTimeMillis(), listener)) {
            com.cmic.soo.sdk.f.b.a.a(CmccAuthHelper.getContext(helper));
            // The callback keeps this task, so it can read authType and helper when the result
            // arrives.
            com.cmic.soo.sdk.auth.a.a(CmccAuthHelper.getContext(helper)).a(params, authTypeInput, new CmccAuthCallback(this));
        } else {
            Logger.warn("移动SDK方法调用失败");
            if (callback != null) {
                callback.onFailure(PreLoginError.of("移动预取号失败，原因：移动SDK方法调用失败"));
            }
        }
    }
}

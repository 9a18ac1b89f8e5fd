/*
 * Receives the result of the second authorization call that CmccAuthCallback chains for authType
 * 1. It passes a success or failure tag to c.a, chosen by whether the code is 103000, then hands
 * the result to CmccAuthHelper.dispatchResult through the task's helper.
 */
package cc.quicklogin.sdk.prelogin;

import cc.quicklogin.core.util.Logger;

import com.cmic.soo.sdk.a;

import org.json.JSONObject;

public class CmccClickCallback implements com.cmic.soo.sdk.auth.b {
    private final CmccAuthCallback authCallback;

    public CmccClickCallback(CmccAuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void a(String resultCode, String resultDesc, a params, JSONObject response) {
        Logger.debug("a: =====" + params);
        if ("103000".equals(resultCode)) {
            com.cmic.soo.sdk.h.c.a("authClickSuccess");
        } else {
            com.cmic.soo.sdk.h.c.a("authClickFailed");
        }
        CmccAuthHelper.dispatchResult(authCallback.task.helper, resultCode, resultDesc, params, response);
    }
}

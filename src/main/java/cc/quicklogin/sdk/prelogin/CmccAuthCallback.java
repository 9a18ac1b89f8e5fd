/*
 * Receives the result of the operator SDK authorization started by CmccAuthTask. For authType 1 it
 * chains a second SDK call whose outcome goes to CmccClickCallback; for other types it forwards
 * the result to CmccAuthHelper.dispatchError, but only when i.b on the params' traceId returns
 * non-null.
 */
package cc.quicklogin.sdk.prelogin;

import com.cmic.soo.sdk.a;
import com.cmic.soo.sdk.h.i;

import org.json.JSONObject;

public class CmccAuthCallback implements com.cmic.soo.sdk.auth.b {
    final CmccAuthTask task;

    public CmccAuthCallback(CmccAuthTask task) {
        this.task = task;
    }

    @Override
    public void a(String resultCode, String resultDesc, a params, JSONObject response) {
        if (task.authType == 1) {
            com.cmic.soo.sdk.auth.a.a(CmccAuthHelper.getContext(task.helper)).a(params, new CmccClickCallback(this));
        } else if (i.b(params.c("traceId")) != null) {
            CmccAuthHelper.dispatchError(task.helper, resultCode, resultDesc, params, response, null);
        }
    }
}

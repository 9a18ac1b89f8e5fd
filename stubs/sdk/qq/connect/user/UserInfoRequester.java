// Stand-in for the QQ Connect SDK's user profile request (com.tencent.connect.UserInfo, named
// qq.connect.user.UserInfoRequester where the app imports it). No QQ server is reached: without a session it
// fails, and with one it returns the profile a test's own call (setProfileForTest) gave, else it fails.
package qq.connect.user;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequester {
    private static String testProfile;

    private final QQToken token;

    public UserInfoRequester(Context context, QQToken token) {
        this.token = token;
    }

    /** Used only by tests: the profile JSON (nickname, figureurl_qq, gender, province, city) later requests return. */
    public static void setProfileForTest(JSONObject profile) {
        testProfile = profile == null ? null : profile.toString();
    }

    public void request(IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(-1, "not signed in to QQ", null));
            return;
        }
        if (testProfile == null) {
            listener.onError(new UiError(-2, "QQ profile service not reachable", null));
            return;
        }
        try {
            listener.onComplete(new JSONObject(testProfile));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "malformed profile", e.getMessage()));
        }
    }
}

package com.sellevan.fitness.backend;

import com.google.gson.Gson;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.UserInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import android.net.Uri;

import unnamed.SpUtils;
import unnamed.UserInfoLiveData;

/**
 * Runs the backend stand-in on the port of the app's base_url setting for one test.
 */
public class BackendRule extends ExternalResource {
    public final BackendServer server = new BackendServer();

    @Override
    protected void before() throws Throwable {
        // Requests go to this port, so the app reaches this server without further setup; a
        // base_url with no explicit port gives -1 here.
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // another test run on this machine may hold the port for a while: wait for it
        for (int tries = 0; ; tries++) {
            try {
                server.start(Uri.parse(baseUrl).getPort());
                return;
            } catch (java.net.BindException e) {
                // Up to 601 attempts with 500 ms between them, about 300 s of waiting, before the
                // bind failure fails the test.
                if (tries == 600) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** Leaves the app logged in as the stand-in's user of that number, as the app stores a login. */
    public void logIn(String mobile) {
        // server.login returns a token this server accepts for the number.
        SpUtils.put("ACCESS_TOKEN", server.login(mobile));
        SpUtils.put("LOGIN_STATE", Boolean.TRUE);
    }

    /** The same, with the account's user already loaded, as AuthRepository.saveLoginInfo stores it. */
    public void logInWithUser(String mobile) {
        SpUtils.put("ACCESS_TOKEN", server.login(mobile));
        // The account's JSON as the server holds it becomes the app's user.
        UserInfo user = new Gson().fromJson(server.account(mobile), UserInfo.class);
        // The user goes both into the live data, for screens already observing it, and into
        // storage, for those that read it later.
        UserInfoLiveData.getInstance().setUserInfo(user);
        SpUtils.saveUserInfo(user);
        SpUtils.put("LOGIN_STATE", Boolean.TRUE);
    }

    /** As a finished sign-in of the older screens leaves the app: past the first launch and the privacy dialog, the token and the user. */
    public void signInOld(String mobile) {
        // The older screens read their state through UserUtils and the entities.UserInfo type
        // rather than SpUtils and bean.UserInfo, so it is stored there.
        com.sellevan.fitness.utils.UserUtils.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        SpUtils.put("SHOW_PRIVACY", true);
        com.sellevan.fitness.utils.UserUtils.saveToken(RuntimeEnvironment.getApplication(), server.login(mobile));
        com.sellevan.fitness.utils.UserUtils.saveUserInfo(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(server.account(mobile), com.sellevan.fitness.entities.UserInfo.class));
    }

    @Override
    protected void after() {
        server.stop();
        // answers already on their way reach the app in this test: in the next one, an answer's token from this
        // stand-in would replace the token of the next one's, which would then refuse the app
        com.sellevan.fitness.TestSupport.settle();
    }
}

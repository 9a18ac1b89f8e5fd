package com.sellevan.fitness.backend;

import com.sellevan.fitness.R;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import android.net.Uri;

/**
 * Runs the backend stand-in on the port of the app's base_url setting for one test.
 */
public class BackendRule extends ExternalResource {
    public final BackendServer server = new BackendServer();

    @Override
    protected void before() throws Throwable {
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // another test run on this machine may hold the port for a while: wait for it
        for (int tries = 0; ; tries++) {
            try {
                server.start(Uri.parse(baseUrl).getPort());
                return;
            } catch (java.net.BindException e) {
                if (tries == 600) throw e;
                Thread.sleep(500);
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
    }
}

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
        server.start(Uri.parse(baseUrl).getPort());
    }

    @Override
    protected void after() {
        server.stop();
    }
}

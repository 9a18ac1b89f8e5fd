/*
 * Declares callbacks for a network request, with three methods for outcomes and one method for
 * each failure type: a general Exception, JSON, I/O, malformed URL, connect timeout and socket
 * timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：网络请求回调接口
 */

public interface NetworkListener {
    void onResult(final HttpHandler.Result response);

    void onResponse(final HttpHandler.Response response);

    void onSuccess(JSONObject jObj);

    void onError(final Exception e);

    void onJsonError(final JSONException e);

    void onIoError(final IOException e);

    void onMalformedUrl(final MalformedURLException e);

    /**
     * Could not connect to server
     **/
    void onConnectTimeout(final ConnectTimeoutException e);

    /**
     * Connected to server but could not receive in time
     **/
    void onSocketTimeout(final SocketTimeoutException e);
}

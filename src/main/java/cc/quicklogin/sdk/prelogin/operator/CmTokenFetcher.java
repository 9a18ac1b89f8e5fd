/*
 * Fetches a CM operator token over cellular data. When the device is not on a mobile network,
 * fetchToken asks NetworkSwitcher for one and blocks the calling thread on lock for up to 3
 * seconds, until a callback stores a Network or reports none. It then sends the TokenRequest
 * through HttpClient with that Network and parses the body object of the JSON reply. The
 * TokenCallback gets status 0 with the token, or status 1 with a message.
 */
package cc.quicklogin.sdk.prelogin.operator;

import android.content.Context;
import android.net.Network;

import cc.quicklogin.core.error.QuickLoginException;
import cc.quicklogin.core.net.HttpClient;
import cc.quicklogin.core.net.NetworkCallback;
import cc.quicklogin.core.net.NetworkSwitcher;
import cc.quicklogin.core.util.NetworkUtils;
import cc.quicklogin.core.util.RequestUtils;
import cc.quicklogin.sdk.model.TokenRequest;
import cc.quicklogin.sdk.open.OperatorType;
import cc.quicklogin.sdk.prelogin.TokenCallback;

import org.json.JSONObject;

public class CmTokenFetcher {
    /**
     * Written by the network callback and read by the waiting thread. It stays set on this
     * instance, so a later call skips the wait when a Network was already obtained.
     */
    public Network network;
    /**
     * Monitor shared by the waiting fetch thread and the two network callbacks.
     */
    public final Object lock = new Object();

    public void fetchToken(final Context context, final TokenRequest request, final TokenCallback callback) {
        try {
            boolean isNetworkAvailable = NetworkUtils.isMobileNetwork(context);
            if (!isNetworkAvailable) {
                final NetworkSwitcher switcher = NetworkSwitcher.getInstance(context);
                switcher.requestMobileNetwork(new NetworkCallback() {
                    @Override
                    public void onUnavailable() {
                        // Wakes the waiter without setting network, so the check after the wait
                        // reports the switch failure.
                        synchronized (lock) {
                            try {
                                lock.notifyAll();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onAvailable(Network availableNetwork) {
                        network = availableNetwork;
                        synchronized (lock) {
                            try {
                                lock.notifyAll();// 唤醒等待的线程
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                // Skips waiting when network is already set, either by an earlier call or by a
                // callback that has already run. The wait is bounded at 3000 ms, and an interrupt
                // ends it early without an error.
                if (network == null) {
                    synchronized (lock) {
                        try {
                            lock.wait(3000);// 线程等待
                        } catch (InterruptedException e) {
                        }
                    }
                }

            }

            // Fails only when a switch was needed and no Network arrived. When the device is
            // already on mobile, network may be null and is passed to HttpClient as it is.
            if (!isNetworkAvailable && network == null) {
                callback.onResult(OperatorType.CM, 1, "蜂窝网络切换失败", "");
                return;
            }

            String payload = RequestUtils.buildPayload(request.getUrl());
            String response = HttpClient.getInstance(context).request(network, request.getUrl(), request.getMethod(), request.getHeaders(), request.getBody(), payload, request.getTimeout()).getContent();

            // A null or empty reply, a missing or empty body, and any resultCode other than 103000
            // each give status 1. Only 103000 gives status 0 with the token, which defaults to
            // "***" when absent.
            if (response != null && response.length() > 0) {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject bodyObject = jsonObject.optJSONObject("body");
                if (bodyObject != null && bodyObject.length() > 0) {
                    String resultCode = bodyObject.optString("resultCode", "-1");
                    String resultDesc = bodyObject.optString("resultDesc", "失败");

                    if (resultCode.equals("103000")) {
                        String token = bodyObject.optString("token", "***");

                        callback.onResult(OperatorType.CM, 0, resultDesc, token);
                        return;
                    }
                    callback.onResult(OperatorType.CM, 1, resultDesc, "");
                    return;
                }
                callback.onResult(OperatorType.CM, 1, "body响应异常", "");

                return;
            }

            callback.onResult(OperatorType.CM, 1, "Response响应异常", "");

        } catch (Throwable e) {
            String errorMsg;
            if (e instanceof QuickLoginException) {
                errorMsg = ((QuickLoginException) e).getErrorMessage();
            } else {
                errorMsg = e.getMessage();
            }
            callback.onResult(OperatorType.CM, 1, errorMsg, "");
        }
    }
}

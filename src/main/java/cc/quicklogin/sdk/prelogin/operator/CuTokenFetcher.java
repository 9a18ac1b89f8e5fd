/*
 * Fetches a CU access code over cellular data. If the device is not on a mobile network,
 * fetchToken asks NetworkSwitcher for one and blocks on lock for up to 3 seconds until a callback
 * stores a Network or reports none. It then sends the TokenRequest through HttpClient with that
 * Network and reads code, msg and data from the JSON reply. The outcome reaches the TokenCallback
 * as status 0 with the access code, or status 1 with a message.
 */
package cc.quicklogin.sdk.prelogin.operator;

import android.content.Context;
import android.net.Network;

import cc.quicklogin.core.error.QuickLoginException;
import cc.quicklogin.core.net.HttpClient;
import cc.quicklogin.core.net.NetworkCallback;
import cc.quicklogin.core.net.NetworkSwitcher;
import cc.quicklogin.core.util.Logger;
import cc.quicklogin.core.util.NetworkUtils;
import cc.quicklogin.core.util.RequestUtils;
import cc.quicklogin.sdk.model.TokenRequest;
import cc.quicklogin.sdk.open.OperatorType;
import cc.quicklogin.sdk.prelogin.TokenCallback;

import org.json.JSONObject;

public class CuTokenFetcher {
    /**
     * Written by the network callback and read by the waiting thread. It persists on the instance,
     * so a later call reuses an earlier Network and skips the wait.
     */
    public Network network;
    /**
     * Monitor shared by the waiting fetch thread and the network callbacks.
     */
    public final Object lock = new Object();

    public void fetchToken(final Context context, final TokenRequest request, final TokenCallback callback) {
        // Comparing this thread id with the one logged in onAvailable shows whether the callback
        // arrives on a different thread from the one that waits.
        Logger.debug("Cucc getToken 当前线程：" + Thread.currentThread().getId());

        try {
            boolean isNetworkAvailable = NetworkUtils.isMobileNetwork(context);
            if (!isNetworkAvailable) {
                final NetworkSwitcher switcher = NetworkSwitcher.getInstance(context);
                switcher.requestMobileNetwork(new NetworkCallback() {
                    @Override
                    public void onUnavailable() {
                        // Wakes the waiter with network still null, which leads to the
                        // switch-failure result.
                        synchronized (lock) {
                            try {
                                lock.notifyAll();// 唤醒等待的线程
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onAvailable(Network availableNetwork) {
                        Logger.debug("onAvailable 当前线程：" + Thread.currentThread().getId());

                        network = availableNetwork;
                        synchronized (lock) {
                            try {
                                lock.notifyAll();// 唤醒等待的线程
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                // The wait is skipped when network is already set; otherwise it is bounded at 3000
                // ms, and an interrupt ends it silently.
                if (network == null) {
                    synchronized (lock) {
                        try {
                            lock.wait(3000);// 线程等待
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }

            // Fails only when a switch was needed and no Network arrived. On mobile data, a null
            // network goes to HttpClient unchanged.
            if (!isNetworkAvailable && network == null) {
                callback.onResult(OperatorType.CU, 1, "蜂窝网络切换失败", "");
                return;
            }

            String payload = RequestUtils.buildPayload(request.getUrl());
            String response = HttpClient.getInstance(context).request(network, request.getUrl(), request.getMethod(), request.getHeaders(), request.getBody(), payload, request.getTimeout()).getContent();

            // code is read as a string, so a numeric 0 in the JSON also compares equal to "0".
            // Success also needs a data object, and accessCode defaults to "***". Example: code 0
            // with no data gives status 1 "data 为空".
            if (response != null && response.length() > 0) {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.optString("code", "-1");
                String msg = jsonObject.optString("msg", "失败");
                if (code.equals("0")) {
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    if (dataObject != null) {
                        String accessCode = dataObject.optString("accessCode", "***");
                        callback.onResult(OperatorType.CU, 0, msg, accessCode);
                        return;
                    }
                    callback.onResult(OperatorType.CU, 1, "data 为空", "");
                    return;
                }
                callback.onResult(OperatorType.CU, 1, msg, "");
                return;
            }
            callback.onResult(OperatorType.CU, 1, "Response响应异常", "");
        } catch (Throwable e) {
            String errorMsg;
            if (e instanceof QuickLoginException) {
                errorMsg = ((QuickLoginException) e).getErrorMessage();
            } else {
                errorMsg = e.getMessage();
            }
            callback.onResult(OperatorType.CU, 1, errorMsg, "");
        }

    }
}

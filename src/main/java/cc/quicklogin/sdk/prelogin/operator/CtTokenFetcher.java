/*
 * Fetches a CT access code over cellular data. If the device is not on a mobile network,
 * fetchToken asks NetworkSwitcher for one and blocks on lock for up to 3 seconds until a callback
 * stores a Network or reports none. It then sends the TokenRequest through HttpClient with that
 * Network. On result 0 it decrypts the data field with the request's ctKey and takes the
 * accessCode from the decrypted JSON. Every outcome reaches the TokenCallback as status 0 with the
 * code, or status 1 with a message.
 */
package cc.quicklogin.sdk.prelogin.operator;

import android.content.Context;
import android.net.Network;

import cc.quicklogin.core.error.QuickLoginException;
import cc.quicklogin.core.net.HttpClient;
import cc.quicklogin.core.net.NetworkCallback;
import cc.quicklogin.core.net.NetworkSwitcher;
import cc.quicklogin.core.util.AesUtils;
import cc.quicklogin.core.util.Logger;
import cc.quicklogin.core.util.NetworkUtils;
import cc.quicklogin.core.util.RequestUtils;
import cc.quicklogin.sdk.model.TokenRequest;
import cc.quicklogin.sdk.open.OperatorType;
import cc.quicklogin.sdk.prelogin.TokenCallback;

import org.json.JSONObject;

public class CtTokenFetcher {
    /**
     * Written by the network callback and read by the waiting thread. It persists on the instance,
     * so later calls reuse an earlier Network and skip the wait.
     */
    public Network network;
    /**
     * Monitor shared by the waiting fetch thread and the network callbacks.
     */
    public final Object lock = new Object();


    public void fetchToken(final Context context, final TokenRequest request, final TokenCallback callback) {
        try {
            Logger.debug("ctcc id start network");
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
                                Logger.debug("ctcc id start notifyAll");
                                lock.notifyAll();// 唤醒等待的线程
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onAvailable(Network availableNetwork) {
                        Logger.debug("ctcc id start network onAvailable");
                        network = availableNetwork;
                        synchronized (lock) {
                            try {
                                Logger.debug("ctcc id start notifyAll");
                                lock.notifyAll();// 唤醒等待的线程
                            } catch (Exception e) {
                            }

                        }
                    }
                });
                Logger.debug("ctcc id start wait");
                // The wait is skipped when network is already set. Otherwise it lasts at most 3000
                // ms, and an interrupt is only logged.
                if (network == null) {
                    synchronized (lock) {
                        try {
                            lock.wait(3000);// 线程等待
                        } catch (InterruptedException e) {
                            Logger.error(e);
                        }
                    }
                }

            }
            Logger.debug("ctcc id start");

            // Fails only when a switch was needed and no Network arrived. On mobile data, a null
            // network is passed to HttpClient unchanged.
            if (!isNetworkAvailable && network == null) {
                callback.onResult(OperatorType.CT, 1, "蜂窝网络切换失败", "");
                return;
            }

            String payload = RequestUtils.buildPayload(request.getUrl());
            String response = HttpClient.getInstance(context).request(network, request.getUrl(), request.getMethod(), request.getHeaders(), request.getBody(), payload, request.getTimeout()).getContent();
            Logger.debug("response==" + response);
            // result 0 means success. A missing result defaults to -1 and a missing msg to the
            // generic failure text, and that msg is what the non-zero branch reports.
            if (response != null && response.length() > 0) {
                JSONObject jsonObject = new JSONObject(response);
                int result = jsonObject.optInt("result", -1);
                String msg = jsonObject.optString("msg", "失败");
                if (result == 0) {
                    String data = jsonObject.optString("data", "");
                    // data is decrypted only when ctKey is exactly 16 characters long, using
                    // AesUtils with its default IV. A null key and a key of any other length each
                    // give their own parameter error. Example: a 32-character key yields
                    // "ctkey参数异常".
                    if (request.getCtKey() != null) {
                        String ctkey = request.getCtKey();
                        if (ctkey.length() == 16) {
                            String dataStr = AesUtils.decrypt(data, ctkey, AesUtils.DEFAULT_IV, false);
                            JSONObject dataObject = new JSONObject(dataStr);
                            // A missing operatorType counts as CT, so only an explicit different
                            // value gives the operator error. Success returns accessCode, which is
                            // empty if absent.
                            String operatorType = dataObject.optString("operatorType", "CT");
                            if ("CT".equals(operatorType)) {
                                String accessCode = dataObject.optString("accessCode", "");
                                callback.onResult(OperatorType.CT, 0, msg, accessCode);
                                return;
                            }

                            callback.onResult(OperatorType.CT, 1, "电信运营商错误", "");
                            return;

                        }
                        callback.onResult(OperatorType.CT, 1, "ctkey参数异常", "");
                        return;
                    }
                    callback.onResult(OperatorType.CT, 1, "auth参数异常", "");
                    return;
                }
                callback.onResult(OperatorType.CT, 1, msg, "");
                return;
            }

            callback.onResult(OperatorType.CT, 1, "Response响应异常", "");

        } catch (Throwable e) {
            e.printStackTrace();
            String errorMsg;
            if (e instanceof QuickLoginException) {
                errorMsg = ((QuickLoginException) e).getErrorMessage();
            } else {
                errorMsg = e.getMessage();
            }
            callback.onResult(OperatorType.CT, 1, errorMsg, "");
        }
    }
}

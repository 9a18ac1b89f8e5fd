/*
 * Exercises the DC network layer through DcRetrofitFactory's two APIs and DcResponseObserver
 * against the backend server. The tests cover an SMS login that stores the token, a business error
 * code routed to onFail, and an HTTP 401 that clears the stored token. Recorder captures what each
 * callback delivers. The assertions read it right after subscribe, so they expect each call to
 * have finished by then.
 */
package com.sellevan.fitness.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.BindDeviceInfo;
import com.sellevan.fitness.entities.LoginInfo;
import com.sellevan.fitness.manager.AccountManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class DcLayerTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Holds only the last value of each callback, so a test can tell which path ran.
     */
    static class Recorder<T> implements DcResponseCallback<T> {
        T data;
        Integer failCode;
        Throwable error;
        boolean completed;

        public void onSubscribe(Disposable disposable) {
        }

        public void onSuccess(T data) {
            this.data = data;
        }

        /**
         * Only the code is kept. The message is dropped.
         */
        public void onFail(int code, String message) {
            failCode = code;
        }

        public void onError(Throwable e) {
            error = e;
        }

        public void onComplete() {
            completed = true;
        }
    }

    /**
     * Builds a JSON object from alternating key and value strings. An odd number of arguments
     * throws ArrayIndexOutOfBoundsException on the missing value.
     */
    private static JSONObject json(String... keyValues) {
        JSONObject jo = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            jo.put(keyValues[i], keyValues[i + 1]);
        }
        return jo;
    }

    private Recorder<LoginInfo> loginBySms(String mobile, String code) {
        Recorder<LoginInfo> login = new Recorder<>();
        DcRetrofitFactory.getStaticApi().postValidCode(json("mobile", mobile, "code", code))
                .subscribe(new DcResponseObserver<>(login));
        return login;
    }

    @Test
    public void smsLoginReachesStandInAndStoresTokenFromHeader() {
        // Called for its effect on the server. The token it returns is not used.
        backend.server.login("13800000001");
        DcRetrofitFactory.getStaticApi().getMobileCode(json("mobile", "13800000001"))
                .subscribe(new DcResponseObserver<>(new Recorder<String>()));
        // The code passed in is the one the server issued for the getMobileCode request just sent.
        Recorder<LoginInfo> login = loginBySms("13800000001", backend.server.lastSmsCode("13800000001"));

        assertEquals("13800000001", login.data.getUser().getMobile());
        // The token the layer stored must equal the one in the login body.
        assertEquals(login.data.getToken(), AccountManager.getInstance(null).getToken());

        // the stored token opens the account's own endpoints
        Recorder<BaseListInfo<BindDeviceInfo>> devices = new Recorder<>();
        DcRetrofitFactory.getApi().getBindDeviceLst().subscribe(new DcResponseObserver<>(devices));
        // A new account has no bound devices, so an empty list proves the authorised call went
        // through.
        assertTrue(devices.data.getList().isEmpty());
    }

    @Test
    public void businessErrorCodeReachesOnFail() {
        DcRetrofitFactory.getStaticApi().getMobileCode(json("mobile", "13800000002"))
                .subscribe(new DcResponseObserver<>(new Recorder<String>()));
        // Chooses a code that cannot match the issued one: if the server issued "000000", "111111"
        // is sent instead.
        String wrong = "000000".equals(backend.server.lastSmsCode("13800000002")) ? "111111" : "000000";

        Recorder<LoginInfo> login = loginBySms("13800000002", wrong);

        // 40001 arrives through onFail, not onError, and no data is set.
        assertEquals(Integer.valueOf(40001), login.failCode);
        assertNull(login.data);
        // onComplete still fires after a business failure.
        assertTrue(login.completed);
    }

    @Test
    public void http401LogsOut() {
        // The server does not know this token, so the next authorised call is refused with 401.
        AccountManager.getInstance(null).setToken("expired-token");

        Recorder<BaseListInfo<BindDeviceInfo>> devices = new Recorder<>();
        DcRetrofitFactory.getApi().getBindDeviceLst().subscribe(new DcResponseObserver<>(devices));

        // The layer empties the token to "" rather than leaving the expired one.
        assertEquals("", AccountManager.getInstance(null).getToken());
        assertNull(devices.data);
    }
}

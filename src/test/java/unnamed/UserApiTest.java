/*
 * Calls UserApi against the server that BackendRule holds, signed in through a token stored in
 * SpUtils before each test. Result records whichever callback fires and polls the main looper
 * until one does. The tests cover a user info request whose mobile number is also stored locally,
 * an unlock code the server refuses, and a QQ binding whose success reply carries no data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.bean.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * done is set by either callback. After about 5 s without an answer, await returns anyway,
     * leaving both value and failure null.
     */
    static class Result<T> implements ResultCallback2<T> {
        T value;
        String failure;
        boolean done;

        public void success(T result) {
            value = result;
            done = true;
        }

        public void failed(String code) {
            failure = code;
            done = true;
        }

        /** The answer comes on an io thread and is handed to the main looper. */
        Result<T> await() throws InterruptedException {
            // 500 rounds of 10 ms each; idling the main looper runs the callback once the io
            // thread has posted it.
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Before
    public void signIn() {
        // The server makes the account if it is new and returns a token, which is stored under
        // ACCESS_TOKEN for UserApi's requests to use.
        SpUtils.put("ACCESS_TOKEN", backend.server.login("13900000001"));
    }

    @Test
    public void userInfoComesBackParsedAndIsStored() throws Exception {
        Result<UserInfo> result = new Result<>();
        UserApi.getInstance().getUserInfo(result);

        assertEquals("13900000001", result.await().value.getMobile());
        // getUserInfo must also store the user's mobile number under USER_PHONE_NUM.
        assertEquals("13900000001", SpUtils.getString("USER_PHONE_NUM"));
    }

    @Test
    public void refusedUnlockCodeReachesFailed() throws Exception {
        Result<StringDataBean> result = new Result<>();
        UserApi.getInstance().unlockCourse("ABCD-1234", result);

        // The server refuses every unlock code with code 40010; failed receives the message text,
        // not the number.
        assertEquals("invalid activation code", result.await().failure);
        assertNull(result.value);
    }

    @Test
    public void successCodeWithoutDataCountsAsSuccessForQqBinding() throws Exception {
        Result<StringDataBean> result = new Result<>();
        UserApi.getInstance().bindQq("qq-open-id", result);

        // The server answers the QQ binding with success and no data field, yet the callback must
        // still get a non-null value.
        assertNotNull(result.await().value);
        // The server stores the bound id on the account under "qq".
        assertEquals("qq-open-id", backend.server.account("13900000001").get("qq").getAsString());
    }
}

/*
 * Robolectric tests of LoginActivity's SMS-code and password logins against BackendRule's server.
 * The server records each sent code, which the tests read with lastSmsCode, and it also records
 * the accounts. Each test ticks the agreement, enters a number, asks for a code and then types it
 * or a password. The tests then check the ACCESS_TOKEN and USER_FRESH values kept in SpUtils, the
 * account on the server, the activity started next and the toasts. Every test starts on a login
 * screen built anew, after ClickUtils' lastClick is zeroed.
 */
package com.sellevan.fitness.ui.login;

import static com.sellevan.fitness.TestSupport.settle;
import static com.sellevan.fitness.TestSupport.tap;
import static com.sellevan.fitness.TestSupport.toast;
import static com.sellevan.fitness.TestSupport.waitFor;
import static com.sellevan.fitness.TestSupport.zero;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityLoginBinding;
import unnamed.ClickUtils;
import unnamed.HomeFragment;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * An eleven-digit number; aBadNumberIsRefusedBeforeAnyRequest uses the same digits less one.
     */
    private static final String PHONE = "13800138000";

    @Rule public BackendRule backend = new BackendRule();

    private LoginActivity activity;
    private ActivityLoginBinding binding;

    @Before
    public void openLoginScreen() throws Exception {
        // the tap guard keeps its last tap across tests; the clock starts anew in each
        zero(ClickUtils.class, "lastClick");
        // Also sets binding, which every test reads from.
        openLoginScreenAgain();
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndGoesToMain() {
        // The agreement must be ticked first; nothingIsSentWithoutTheAgreement shows that no code
        // is sent without it.
        tap(binding.loginAgreeCheck);
        binding.loginPhoneEdit.setText(PHONE);
        tap(binding.mboundView3);
        waitFor(() -> binding.loginCodeLayout.getVisibility() == View.VISIBLE);

        // Typing the code alone logs in, with no further tap; the wait on the token covers the
        // request.
        binding.mboundView1.setText(backend.server.lastSmsCode(PHONE));

        waitFor(() -> !SpUtils.getString("ACCESS_TOKEN").isEmpty());
        assertNotNull(backend.server.account(PHONE));
        // USER_FRESH is true for an account made by this login, and false on a later password
        // login.
        assertTrue(SpUtils.getBoolean("USER_FRESH"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theResendLinkComesBackWhenTheCountdownEnds() {
        tap(binding.loginAgreeCheck);
        binding.loginPhoneEdit.setText(PHONE);
        tap(binding.mboundView3);
        waitFor(() -> binding.loginCodeCountdown.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.loginCodeResend.getVisibility());

        // past the 60 s countdown: the countdown goes and the resend link comes back
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.GONE, binding.loginCodeCountdown.getVisibility());
        assertEquals(View.VISIBLE, binding.loginCodeResend.getVisibility());
    }

    @Test
    public void aLoginFromTheOpenMainScreenShowsTheUnreadCountAtOnce() {
        backend.server.sendMessage(PHONE, "Plan ready", "Your jumping plan for this week is ready.");
        backend.server.sendMessage(PHONE, "New lesson", "A new lesson is online.");
        // MainActivity is built before the login, so its home fragment is already showing when the
        // count arrives.
        HomeFragment home = (HomeFragment) Robolectric.buildActivity(MainActivity.class).setup().get().fragments.get(0);
        settle();
        // Before the login the unread marker is not shown.
        assertEquals(View.INVISIBLE, home.binding.icon4.getVisibility());

        openLoginScreenAgain();
        tap(binding.loginAgreeCheck);
        binding.loginPhoneEdit.setText(PHONE);
        tap(binding.mboundView3);
        // The code request is asynchronous, so the test waits until the server has recorded a
        // code.
        waitFor(() -> backend.server.lastSmsCode(PHONE) != null);
        binding.mboundView1.setText(backend.server.lastSmsCode(PHONE));

        waitFor(() -> home.binding.icon4.getVisibility() == View.VISIBLE);
        // Both messages sent to this number count as unread.
        assertEquals(2, home.countLiveData.getValue().intValue());
    }

    @Test
    public void aWrongCodeIsRefused() {
        tap(binding.loginAgreeCheck);
        binding.loginPhoneEdit.setText(PHONE);
        tap(binding.mboundView3);
        waitFor(() -> backend.server.lastSmsCode(PHONE) != null);
        String code = backend.server.lastSmsCode(PHONE);
        // Keeps the first five characters and raises the sixth digit by one, with 9 wrapping to 0,
        // so the code always differs: "123456" becomes "123457" and "123459" becomes "123450".
        String wrong = code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1));

        binding.mboundView1.setText(wrong);

        waitFor(() -> "wrong verification code".equals(toast()));
        assertEquals("", SpUtils.getString("ACCESS_TOKEN"));
        assertNull(backend.server.account(PHONE));
    }

    @Test
    public void nothingIsSentWithoutTheAgreement() {
        binding.loginPhoneEdit.setText(PHONE);
        tap(binding.mboundView3);

        // waitFor with a bound goes on once the bound passes, which here gives any request time to
        // arrive before the null check.
        waitFor(() -> backend.server.lastSmsCode(PHONE) != null, 5000);
        assertNull(backend.server.lastSmsCode(PHONE));
        assertEquals(View.VISIBLE, binding.loginSmsLayout.getVisibility());
    }

    @Test
    public void aBadNumberIsRefusedBeforeAnyRequest() {
        tap(binding.loginAgreeCheck);
        // Ten digits, one short.
        binding.loginPhoneEdit.setText("1380013800");
        tap(binding.mboundView3);

        // Checked with no wait, because the refusal comes before any request is made.
        assertEquals(activity.getString(R.string.phone_format_error), toast());
        assertEquals(View.VISIBLE, binding.loginSmsLayout.getVisibility());
    }

    @Test
    public void registersWithTheCodeThenLogsInWithThePassword() {
        tap(binding.loginAgreeCheck);
        // Switches to the password form.
        tap(binding.loginSwitchText);
        binding.loginPwdPhoneEdit.setText(PHONE);
        binding.loginPasswordEdit.setText("abc12345");
        tap(binding.mboundView4);
        // an unknown number opens the registration part
        waitFor(() -> binding.loginConfirmLayout.getVisibility() == View.VISIBLE);
        tap(binding.loginRegisterResend);
        waitFor(() -> backend.server.lastSmsCode(PHONE) != null);
        binding.loginConfirmPasswordEdit.setText("abc12345");
        binding.loginRegisterCodeEdit.setText(backend.server.lastSmsCode(PHONE));
        tap(binding.mboundView4);
        // The token is removed after registering, so the wait after the second login only passes
        // on a new token.
        waitFor(() -> !SpUtils.getString("ACCESS_TOKEN").isEmpty());
        SpUtils.remove("ACCESS_TOKEN");

        openLoginScreenAgain();
        tap(binding.loginAgreeCheck);
        tap(binding.loginSwitchText);
        binding.loginPwdPhoneEdit.setText(PHONE);
        binding.loginPasswordEdit.setText("abc12345");
        tap(binding.mboundView4);

        waitFor(() -> !SpUtils.getString("ACCESS_TOKEN").isEmpty());
        // The account already exists, so this login is not a fresh one.
        assertFalse(SpUtils.getBoolean("USER_FRESH"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** As LoginActivity.start(context) opens it. */
    private void openLoginScreenAgain() {
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // Refreshed on each call, so the tests always act on the newest screen.
        binding = (ActivityLoginBinding) activity.binding;
    }
}

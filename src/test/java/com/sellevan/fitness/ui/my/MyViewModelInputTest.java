/*
 * Checks three input checks in MyViewModel, each of which answers with a toast and leaves its
 * LiveData unset. They are a five-digit code for a phone change, a seven-digit mobile number for a
 * code request, and a setting toggle before any settings were loaded. Each test calls the method,
 * lets settle() run the main looper, then compares the last toast with a string resource.
 */
package com.sellevan.fitness.ui.my;

import static com.sellevan.fitness.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.viewmodel.MyViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input checks MyViewModel makes before it sends anything: each refuses on the spot and sends no request. */
@RunWith(RobolectricTestRunner.class)
public class MyViewModelInputTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * JUnit makes a new instance for each test method, so every test starts with an unused view
     * model.
     */
    final MyViewModel viewModel = new MyViewModel();

    @Test
    public void phoneChangeNeedsASixDigitCode() throws Exception {
        viewModel.changePhone("13900000002", "12345");
        settle();
        assertEquals(text(R.string.code_format_error), toast());
        // Still null, so no phone change result was ever posted.
        assertNull(viewModel.phoneChangeResult.getValue());
    }

    @Test
    public void codeIsSentOnlyToAValidMobileNumber() throws Exception {
        viewModel.sendVerifyCode("1390000");
        settle();
        assertEquals(text(R.string.phone_format_error), toast());
        // The server holds no code for that number, which shows the request never reached it.
        assertNull(backend.server.lastSmsCode("1390000"));
        assertNull(viewModel.submitState.getValue());
    }

    @Test
    public void noticeCannotBeToggledBeforeTheSettingsAreLoaded() throws Exception {
        viewModel.toggleSetting(0);
        settle();
        assertEquals(text(R.string.setting_action_failue), toast());
        assertNull(viewModel.userSettings.getValue());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Long enough for an answer from the stand-in to arrive, had a request been sent. */
    static void settle() throws InterruptedException {
        // Ten rounds of idling the main looper and then sleeping 50 ms take about half a second.
        // That is enough time for a reply from another thread to be posted and then run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

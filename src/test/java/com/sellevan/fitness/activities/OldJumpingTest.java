/*
 * Runs older trampoline sessions under Robolectric, with a backend server and a trampoline device
 * switched on for each test. The first test pairs from the guide through the search screen, counts
 * three jumps on the jumping screen, stops, and checks the report and the single saved record. The
 * second test opens the search screen with game extras and checks that the WebView loads the game
 * URL. It then checks that the page receives a notifyDeviceData call after a jump and a
 * notifyDeviceStatus ('0') call after a disconnect. connectFrom pairs from any search screen, and
 * clock advances the main looper in 100 ms steps for up to 10 s of wall time.
 */
package com.sellevan.fitness.activities;

import static com.sellevan.fitness.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.sellevan.fitness.R;
import com.sellevan.fitness.TestSupport;
import com.sellevan.fitness.TrampolineApplication;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.config.AppConfig.ChargeType;
import com.sellevan.fitness.databinding.ActivityTrampolineReportBinding;
import com.sellevan.fitness.databinding.BleGuideBinding;
import com.sellevan.fitness.databinding.BluetoothSearchBinding;
import com.sellevan.fitness.databinding.JumpingBinding;
import com.sellevan.fitness.device.DeviceRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.TrampolineSingleRecord;

/** The older version's sessions on the trampoline stand-in: a free jump from the pairing guide to its report, and a game's page. */
@RunWith(RobolectricTestRunner.class)
public class OldJumpingTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public DeviceRule trampoline = new DeviceRule();

    @Test
    public void aFreeJumpFromTheGuideCountsTheJumpsAndItsReportSavesThem() throws Exception {
        // Each test uses its own number, and the user is loaded as well as the token.
        backend.logInWithUser("13900000031");
        BleGuideActivity guide = Robolectric.buildActivity(BleGuideActivity.class).setup().get();
        tap(((BleGuideBinding) guide.getBinding()).startButton);
        // connectFrom returns only after the search screen is finishing, so the next started
        // activity is the jumping screen.
        BluetoothSearchActivity search = connectFrom(TestSupport.next(guide, BluetoothSearchActivity.class));

        JumpingActivity jumping = TestSupport.next(search, JumpingActivity.class);
        // The binding is recovered from the data-bound root view under the content frame.
        JumpingBinding screen = (JumpingBinding) DataBindingUtil.getBinding(((ViewGroup) jumping.findViewById(android.R.id.content)).getChildAt(0));
        clock(() -> trampoline.device.realTime); // the countdown ran out: the trampoline sends its data
        for (int i = 1; i <= 3; i++) {
            trampoline.device.jump(40, 500);
            // Across i = 1 to 3, the counter must read "1", then "2", then "3", so each jump is
            // counted once.
            String jumps = String.valueOf(i);
            clock(() -> jumps.equals(screen.tvCount.getText().toString()));
        }

        tap(screen.llStop);
        TrampolineReportActivity report = TestSupport.next(jumping, TrampolineReportActivity.class);
        // The report shows the same three jumps the screen counted.
        assertEquals("3", ((ActivityTrampolineReportBinding) report.getBinding()).countText.getText().toString());
        List<TrampolineSingleRecord> saved = ((TrampolineApplication) RuntimeEnvironment.getApplication()).getDaoSession()
                .getTrampolineSingleRecordDao().loadAll();
        // Exactly one record is saved, holding all three jumps.
        assertEquals(1, saved.size());
        assertEquals(3, saved.get(0).getCount());
        // The device has stopped sending live data once the session is stopped.
        assertTrue(!trampoline.device.realTime);
    }

    @Test
    public void aGamePageGetsTheTrampolinesDataAndItsLossWhileItPlays() {
        backend.logInWithUser("13900000033");
        // The mode is passed as the enum's ordinal. gameUrl is the page the WebView is expected to
        // load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothSearchActivity.class).putExtra("type", 1)
                .putExtra("mode", ChargeType.GAME.ordinal()).putExtra("gameUrl", "http://127.0.0.1:18765/games/jump.html");
        BluetoothSearchActivity search = connectFrom(Robolectric.buildActivity(BluetoothSearchActivity.class, intent).setup().get());
        WebViewActivity game = TestSupport.next(search, WebViewActivity.class);
        WebView page = game.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:18765/games/jump.html", shadowOf(page).getLastLoadedUrl());

        clock(() -> trampoline.device.realTime);
        trampoline.device.jump(40, 500);
        // String.valueOf turns a null into "null", which fails the prefix check until some script
        // has been evaluated.
        clock(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("javascript:notifyDeviceData("));
        BluetoothListenerRegistry.disconnect();
        // The match is exact, including the space before the parenthesis and the quoted '0'.
        clock(() -> "javascript:notifyDeviceStatus ('0')".equals(shadowOf(page).getLastEvaluatedJavascript()));
    }

    /** The search screen finds the trampoline; a tap on it connects it, and the screen goes on. */
    static BluetoothSearchActivity connectFrom(BluetoothSearchActivity search) {
        BluetoothSearchBinding found = (BluetoothSearchBinding) search.getBinding();
        // Exactly one device must be listed: the trampoline the DeviceRule switched on.
        clock(() -> found.deviceListView.getCount() == 1);
        found.deviceListView.performItemClick(found.deviceListView.getAdapter().getView(0, null, found.deviceListView), 0, 0);
        // The search screen finishing is the sign that the connection went through.
        clock(search::isFinishing);
        return search;
    }

    /** Lets the main looper's clock run (the countdown, the trampoline's frames) until the condition holds. */
    static void clock(BooleanSupplier condition) {
        // The condition is checked before every step. Each step advances 100 ms of looper time,
        // and the loop ends after 10 s of real time.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked again here, so one met on the final step still passes.
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}

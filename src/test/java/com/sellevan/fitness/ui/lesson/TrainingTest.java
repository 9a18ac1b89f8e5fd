/*
 * Runs the trampoline training flows against the test backend and the DeviceRule's simulated
 * trampoline. One test covers a lesson session from reconnect to upload and history. Another
 * launches a game through the device picker. A third feeds hand-built frames straight into
 * TrampolineTrainingManager's singleton to check jump counting and calories. Before each test,
 * @Before signs in and reports Wi-Fi as the active network. Background work is awaited with this
 * class's own waitFor, which keeps moving the main looper while it polls.
 */
package com.sellevan.fitness.ui.lesson;

import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.cynora.pbj.bean.DeviceInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellevan.fitness.R;
import com.sellevan.fitness.TestSupport;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.device.DeviceRule;
import com.sellevan.fitness.ui.BluetoothSearchActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.my.HistoricalDataActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.BleDeviceManager;
import unnamed.FourthTabFragment;
import unnamed.DeviceUtils;
import unnamed.HttpClient;
import unnamed.LessonItemBinding;
import unnamed.RealTimeFrame;
import unnamed.SpUtils;

/** Training on the trampoline stand-in: a lesson's session with its jumps reported, a game's page, the device picker. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    static final String MOBILE = "13900000014";
    /** The trampoline as the app connects it for lessons of jump mode 1 and the games. */
    static final int TRAMPOLINE = 1;

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public DeviceRule trampoline = new DeviceRule();

    @Before
    public void signIn() {
        backend.logInWithUser(MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The active network's capabilities are replaced with ones that carry the Wi-Fi transport,
        // so any check of the connection type sees Wi-Fi.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @Test
    public void aLessonOnTheTrampolineReportsItsJumpsAndCaloriesAndShowsInTheHistory() throws Exception {
        // The course uses jump mode TRAMPOLINE, and the id in the returned JSON opens its detail
        // page.
        JsonObject course = backend.server.lessons.publishCourse("Bounce basics", TRAMPOLINE, "Fat burning");
        // the app opened again after a session on the trampoline: it reconnects the trampoline
        Robolectric.buildActivity(MainActivity.class).setup();
        // The device is saved after the first MainActivity and before the second. The second one
        // therefore finds a last device and reconnects it.
        DeviceUtils.saveLastDevice(RuntimeEnvironment.getApplication(), new DeviceInfo(DeviceRule.NAME, DeviceRule.MAC, "V0102", TRAMPOLINE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The connection counts as done once BleDeviceManager reports the trampoline feature.
        waitFor(() -> BleDeviceManager.getInstance(main).supportsFeature(TRAMPOLINE));

        LessonDetailActivity.start(main, course.get("id").getAsInt());
        LessonDetailActivity detail = next(main, LessonDetailActivity.class);
        waitFor(() -> detail.course != null);
        // Tapping the course time shows the training notice the first time. Agreeing to it opens
        // the video page.
        tap(((LessonItemBinding) detail.binding).tvCourseTime);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.privacyAgree)); // the training notice, the first time
        LessonVideoActivity video = next(detail, LessonVideoActivity.class);
        // The session has begun once the device is in real-time mode.
        waitFor(() -> trampoline.device.realTime);

        // ten jumps of 40 and 60 cm in turn, 627 ms in the air, each from a stand on the mat, in a lesson of two minutes
        for (int i = 0; i < 10; i++) {
            trampoline.device.jump(0, 132);
            // Even i gives 40 and odd i gives 60, so there are five jumps of each height in turn.
            trampoline.device.jump(i % 2 == 0 ? 40 : 60, 627);
        }
        waitFor(() -> "10".equals(video.countText.getValue()));
        // the chart: each jump's highest sample
        waitFor(() -> video.binding.chart.values.equals(List.of(39, 58, 39, 58, 39, 58, 39, 58, 39, 58)));
        // The calories are read before the session ends, so the uploaded value can be checked
        // against them.
        float calories = TrampolineTrainingManager.getInstance(video).recordInfo.getCalorie();
        assertTrue(calories > 0);
        // Two minutes of main-looper time pass, so the recorded duration is at least 120 s.
        idle(Duration.ofMinutes(2));
        video.onBackPressed();
        // Back asks for confirmation, and the quit button ends the session.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.quit_button));

        // The test waits both for the record on the server and for the device to leave real-time
        // mode.
        waitFor(() -> backend.server.recordCount() == 1 && !trampoline.device.realTime);
        JsonObject record = JsonParser.parseString(HttpClient.get("api/records/list").parse(String.class).blockingFirst())
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(10, record.get("number").getAsInt());
        // The uploaded height is the sum of the chart's peaks: 5 × 39 + 5 × 58 = 195 + 290 = 485.
        assertEquals(5 * 39 + 5 * 58, record.get("height").getAsInt());
        // For example, 1.234 kcal gives round(12.34) = 12, and 12 × 100 = 1200.
        assertEquals(Math.round(calories * 10) * 100, record.get("calorie").getAsInt()); // kcal to one decimal, in thousandths
        int seconds = record.get("duration").getAsInt();
        // The duration covers at least the two idled minutes and falls short of three.
        assertTrue(seconds >= 120 && seconds < 180);
        assertEquals("C8478C6A102E", record.get("mac").getAsString());
        // the lesson is learnt once more
        waitFor(() -> JsonParser.parseString(HttpClient.get("api/courses/" + course.get("id").getAsInt() + "/detail").parse(String.class).blockingFirst())
                .getAsJsonObject().get("learnCount").getAsInt() == 1);
        // the raw frames of the session were kept on the phone
        File frames = new File(Environment.getExternalStorageDirectory(), "bledata/sportdata_" + SpUtils.getInt("USER_ID") + "_1.spt");
        // The file name carries the user id from SpUtils and the suffix _1, and the file must not
        // be empty.
        assertTrue(frames.length() > 0);

        // the My tab's training history: the lesson's minutes in the hour it began
        main.selectTab(3, 0);
        TestSupport.idle();
        HistoricalDataActivity history = TestSupport.open(main, ((FourthTabFragment) main.fragments.get(3)).binding.calendarEntry);
        // The hour is taken from the record's start time in the JVM's default time zone.
        int hour = new Date(record.get("startTime").getAsLong()).getHours();
        // The chart has 24 hourly slots, and the session's slot holds whole minutes: 150 s gives
        // 2.
        waitFor(() -> history.binding.chartView.dataValues.size() == 24 && history.binding.chartView.dataValues.get(hour) == seconds / 60);
    }

    @Test
    public void aGameWithNoTrampolineConnectedOpensTheDevicePickerAndThenItsPage() throws Exception {
        backend.server.lessons.publishGame("Star catcher", "https://games.example/star-catcher");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrainPlayActivity.start(main);
        TrainPlayActivity games = next(main, TrainPlayActivity.class);
        // The game list shows one row for the single published game.
        waitFor(() -> games.binding.gameList.getChildCount() == 1);

        // The row's first child takes the tap.
        tap(((ViewGroup) games.binding.gameList.getChildAt(0)).getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.privacyAgree)); // the training notice, the first time
        BluetoothSearchActivity picker = TestSupport.open(games, null);
        // The picker lists one device, the DeviceRule's trampoline.
        waitFor(() -> picker.deviceList.size() == 1);
        View row = picker.deviceAdapter.getView(0, null, picker.binding.listDevices);
        picker.binding.listDevices.performItemClick(row, 0, 0);
        // Picking the device finishes the picker, and the game page opens only after that.
        waitFor(picker::isFinishing);

        GameActivity game = next(picker, GameActivity.class);
        assertEquals("https://games.example/star-catcher", shadowOf(game.binding.webView).getLastLoadedUrl());
        // Connecting through the picker puts the trampoline in real-time mode.
        assertTrue(trampoline.device.realTime);
        // the trampoline's frames go to the page
        trampoline.device.jump(40, 627);
        // String.valueOf turns a null result into "null", so the check works before any script has
        // run.
        waitFor(() -> String.valueOf(shadowOf(game.binding.webView).getLastEvaluatedJavascript()).startsWith("javascript:notifyDeviceData("));
    }

    @Test
    public void aJumpCountsWhenItLandsWithItsPeakAndBurnsTheCaloriesOfItsTimeOffTheMat() throws Exception {
        TrampolineTrainingManager manager = TrampolineTrainingManager.getInstance(RuntimeEnvironment.getApplication());
        manager.jumpMode = Constants.JR_JUMP_MODE.FREE;
        // The session start is set one second back, before any frame is handed in.
        manager.startTime = System.currentTimeMillis() - 1000;
        frame(manager, 0);
        long restBefore = System.currentTimeMillis();
        // The timestamps around this rest frame, and around the landing frame below, bracket the
        // time off the mat.
        frame(manager, 0); // on the mat
        long restAfter = System.currentTimeMillis();
        // About 300 ms pass in the air.
        Thread.sleep(300);
        // Four airborne frames peak at 40, which becomes the recorded height.
        for (int height : new int[]{25, 40, 40, 30}) frame(manager, height);
        long landBefore = System.currentTimeMillis();
        frame(manager, 0);
        long landAfter = System.currentTimeMillis();

        assertEquals(1, manager.recordInfo.getCount());
        assertEquals(40, manager.recordInfo.getHeight());
        // minutes × height/60 × weight/60 × 1.4, with 168 cm and 60 kg for a user who gave none
        float perMilli = 1 / 60000f * (168 / 60f) * (60 / 60f) * 1.4f;
        float calories = manager.recordInfo.getCalorie();
        // The time in the air lies between landBefore − restAfter and landAfter − restBefore. The
        // 1e-6 margin absorbs float rounding.
        assertTrue(calories >= (landBefore - restAfter) * perMilli - 1e-6f && calories <= (landAfter - restBefore) * perMilli + 1e-6f);

        // the mat springing back, back on it within 50 ms, is no jump
        frame(manager, 0);
        frame(manager, 20);
        frame(manager, 0);
        assertEquals(1, manager.recordInfo.getCount());
    }

    /** A real-time frame whose last height is the one given, handed to the training as the device stack hands it. */
    static void frame(TrampolineTrainingManager manager, int height) {
        // Only height2 is set, and every other field keeps its default.
        RealTimeFrame frame = new RealTimeFrame();
        frame.setHeight2(height);
        manager.handleRealTimeData(frame);
    }

    static void idle(Duration time) {
        // Moves only the main looper's clock on. Real time and background threads are left alone.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls for up to 10 s of real time. Each turn moves the main looper 99 ms on and sleeps
        // 20 ms so background threads can progress, and the loop ends early once the condition
        // holds.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a condition met at the last moment
        // passes. Otherwise the test fails with the message.
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}

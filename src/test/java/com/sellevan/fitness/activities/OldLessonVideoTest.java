package com.sellevan.fitness.activities;

import static com.sellevan.fitness.TestSupport.next;
import static com.sellevan.fitness.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import android.widget.GridView;

import com.cynora.pbj.bean.DeviceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.TrampolineApplication;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.device.DeviceRule;
import com.sellevan.fitness.entities.CourseInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import unnamed.TrampolineSingleRecord;
import java.util.function.BooleanSupplier;

import bluetooth.lib.core.callback.OnDismissHandler;
import bluetooth.lib.core.connect.BluetoothConnector;

/**
 * The older version's lesson played with the trampoline connected: its data shows live, and the
 * lesson's end leads to its report, the record and the learned courses.
 */
@RunWith(RobolectricTestRunner.class)
public class OldLessonVideoTest {
    private static final String PHONE = "13900139002";

    @Rule public BackendRule backend = new BackendRule();
    @Rule public DeviceRule trampoline = new DeviceRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts measured as drawn
    public void aLessonOnTheTrampolineShowsItsLiveDataAndEndsInItsReport() {
        // One lesson of two 3 s parts: the grid shows 2 steps, and the saved duration is 2 × 3 = 6
        // s.
        JsonObject course = backend.server.oldCourses.publishCourse("Bounce basics", 1);
        backend.server.oldCourses.addLesson(course, 3, "Warm-up", "Jumps");
        backend.logInWithUser(PHONE);
        // the app's main screen is open below: the BLE stack binds a connected trampoline to the account from it
        Robolectric.buildActivity(com.sellevan.fitness.ui.main.MainActivity.class).setup();
        connectTheTrampoline();

        LessonDetailActivity detail = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent().putExtra("detail", new Gson().fromJson(course, CourseInfo.class))).setup().get();
        GridView steps = detail.findViewById(R.id.recycler_view);
        waitFor(() -> steps.getAdapter().getCount() == 2);
        tap(detail.findViewById(R.id.start));
        Intent play = OldCoursesTest.nextScreen(detail); // past the main screen's permission requests
        LessonVideoActivity video = Robolectric.buildActivity(LessonVideoActivity.class, play).setup().get();

        for (int i = 0; i < 3; i++) {
            trampoline.device.jump(100, 800);
            // the frames go out by the looper's clock; the app times the landings by the wall clock
            for (int t = 0; t < 10; t++) {
                // Each jump gets 1 s of looper time and about 600 ms of wall clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                sleep(60);
            }
        }
        TextView calories = video.findViewById(R.id.tv_calorie);
        // Once the calories leave "0.0", the jumps have been counted.
        waitFor(() -> !"0.0".equals(calories.getText().toString()));
        // The count is read now; the report must show the same number.
        String jumps = ((TextView) video.findViewById(R.id.tv_count)).getText().toString();
        // in portrait, as the player is declared: the step's name, its times and the live data each read on one line
        for (int id : new int[]{R.id.tv_lesson_name, R.id.tv_part_progress, R.id.tv_played_time, R.id.tv_total_time, R.id.tv_count, R.id.tv_calorie}) {
            TextView text = video.findViewById(id);
            // getLayout() is set only once the view has been laid out; a single line means the
            // text fits.
            assertTrue(text.getText() + " is cut", text.length() > 0 && text.getLayout().getLineCount() == 1);
        }

        // the two parts of 3 s play out, then the lesson's report
        waitFor(() -> shadowOf(video).peekNextStartedActivity() != null);
        LessonReportActivity report = next(video, LessonReportActivity.class);
        assertEquals(jumps, ((TextView) report.findViewById(R.id.count_text)).getText().toString());
        TrampolineSingleRecord saved = ((TrampolineApplication) report.getApplication()).getDaoSession().getTrampolineSingleRecordDao().loadAll().get(0);
        assertEquals(Integer.parseInt(jumps), saved.getCount());
        // This is the two 3 s parts: 6 s.
        assertEquals(6, saved.getDuration());

        MyLessonsActivity learned = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
        ListView mine = learned.findViewById(R.id.lv_courses);
        // Playing the lesson puts its course among the learned ones.
        waitFor(() -> mine.getAdapter().getCount() == 1);
    }

    /** Scans with the older BLE layer, as the home screen reconnects, and connects the trampoline it lists. */
    private void connectTheTrampoline() {
        DeviceInfo[] found = new DeviceInfo[1];
        BluetoothConnector.getInstance().connect(BluetoothConnector.TRAMPOLINE, null, new OnDismissHandler() {
            @Override
            public void onDeviceConnected(DeviceInfo info) {
                // The callback runs once the scan has connected a trampoline.
                found[0] = info;
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onStateChanged(boolean bondState, int connectState) {
            }
        });
        waitFor(() -> found[0] != null);
        // a person's moment before the tap, in which the BLE service binds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The scan stops before the device is chosen.
        BluetoothConnector.getInstance().stopScan();
        BluetoothListenerRegistry.selectDevice(found[0]);
        // ready when the stack has read its firmware and bound it to the account
        waitFor(() -> backend.server.account(PHONE).getAsJsonArray("devices").size() == 1
                && backend.server.account(PHONE).getAsJsonArray("devices").get(0).getAsJsonObject().has("firmware"));
    }

    /** Waits up to 20 s while the main looper's clock runs on (the trampoline's frames go out by it). */
    private static void waitFor(BooleanSupplier condition) {
        // The limit is 20 s of wall clock. Each round moves the looper 100 ms and sleeps 20 ms, so
        // timers on both clocks go on.
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        assertTrue("condition not met in 20 s", condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

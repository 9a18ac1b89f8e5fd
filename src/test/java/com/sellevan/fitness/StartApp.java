/*
 * Runs the app from a launcher intent as a new user would. It goes through the privacy dialog, the
 * splash hand-off to the main screen, the home feed and the trampoline connection, and asserts
 * each step. Before anything starts, the backend rule's server is seeded with one teacher and four
 * courses, each placed in a recommendation slot, so the home screen has content to load. Waits
 * poll the main looper against wall-clock deadlines because network answers arrive from other
 * threads. `save` draws the activity window, plus any dialog showing over it, into one PNG, and
 * `texts` walks the view tree for the visible strings it prints.
 */
package com.sellevan.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.device.DeviceRule;
import com.sellevan.fitness.device.TrampolineDevice;
import com.sellevan.fitness.ui.BluetoothSearchActivity;
import com.sellevan.fitness.ui.SplashActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import unnamed.FirstTabFragment;
import unnamed.HomeFragment;

/**
 * The start command: runs the app from its launcher as a new user would, with the backend and trampoline
 * stand-ins, and saves the screens it reaches (target/screens/start.png, main.png, then search.png with the
 * trampoline found and connected.png once it is connected) and prints their texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    /**
     * Supplies the server whose `lessons` and `publishRecommend` seed the content below.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Supplies the trampoline device whose `isConnected` is checked at the end of the flow.
     */
    @Rule
    public DeviceRule trampoline = new DeviceRule();

    @Test
    public void start() throws Exception {
        // The teacher's id is read back from the published JSON so that every course below can
        // carry it as its `masterId`.
        int teacher = backend.server.lessons.publishTeacher("Lin Yue", "Head coach").get("id").getAsInt();
        String[] names = {"Morning bounce", "Basic jumps", "Fat burn 15 min", "Core on the trampoline"};
        // Names and slots are paired by index, and the loop bound is `names.length`, so `slots`
        // needs at least as many entries. Only index 0 goes to the banner slot, which is why the
        // banner adapter is later expected to hold exactly 1 item.
        String[] slots = {"banner/recomm1", "side/recomm1", "side/recomm2", "middle/recomm1"};
        for (int i = 0; i < names.length; i++) {
            JsonObject course = backend.server.lessons.publishCourse(names[i], 0, "Fat burning");
            course.addProperty("masterId", teacher);
            backend.server.lessons.addAction(course, "Knee lift");
            backend.server.lessons.addAction(course, "Star jump");
            backend.server.publishRecommend(slots[i], 0, course.get("id").getAsInt(), names[i]);
        }

        // `visible()` attaches the window and lays it out, giving the decor view a nonzero size
        // for `save` to draw.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get();
        // Runs the work the splash posted, after which the privacy dialog is the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        save(splash, privacy, "start");

        privacy.findViewById(R.id.privacyAgree).performClick();
        // Advances the looper clock by 6 s so that delayed work scheduled after the agreement can
        // run; the started intent is then read from the shadow's queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the exact intent the splash started, so it sees the same
        // extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // the home feed arrives on the network threads
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // Polls for up to 5 s of real time. Each round runs what network callbacks have posted,
        // then sleeps so the background threads can progress. It stops early once both the banner
        // and the course lists have items. The asserts come after the loop, so a timeout fails
        // with the actual counts.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (home.bannerAdapter.getItemCount() > 0 && home.courseAdapterA.getItemCount() > 0) break;
            Thread.sleep(50);
        }
        assertEquals(1, home.bannerAdapter.getItemCount());
        // the For you page's lessons, and the pictures that Glide fetches from the stand-in
        FirstTabFragment forYou = (FirstTabFragment) home.fragments.get(0);
        // Has no exit condition: it always idles the full 3 s, so that image loads and lesson
        // lists posted late still land before the counts and the screenshot.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // All four published courses appear as lessons on the first tab.
        assertEquals(4, forYou.lessonAdapter.getItemCount());
        save(main, null, "main");

        // the trampoline beside the phone: the search screen finds it, a tap connects it, the main screen shows it
        TrampolineTrainingManager.getInstance(main).checkNoticeAndStart(main, Constants.JR_JUMP_MODE.ONLY_CONNECT, TrampolineDevice.TYPE, 0, null, false, false, null, null, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyAgree).performClick();
        BluetoothSearchActivity search = Robolectric.buildActivity(BluetoothSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Each round moves the looper clock forward 100 ms so scan timers fire. It stops as soon
        // as a device is listed or after 5 s of real time.
        for (long end = System.currentTimeMillis() + 5000; search.deviceList.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        save(search, null, "search");
        // Clicks row 0 using the adapter's own view for that position, as a tap on the first found
        // device would.
        search.binding.listDevices.performItemClick(search.deviceAdapter.getView(0, null, search.binding.listDevices), 0, 0);
        // The search screen finishes itself after connecting; this waits for that before checking
        // the device.
        for (long end = System.currentTimeMillis() + 5000; !search.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(trampoline.device.isConnected());
        save(main, null, "connected");
    }

    /** Draws the activity's window, and the dialog's window over it when one shows; prints the texts. */
    private static void save(Activity activity, Dialog dialog, String name) throws IOException {
        // Uses the decor view so window chrome is included. Its laid-out width and height size the
        // bitmap, and `createBitmap` rejects a zero size, so the activity must have been made
        // visible.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<String> texts = texts(root);
        if (dialog != null && dialog.isShowing()) {
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            // Reproduces the window dim. For example, a `dimAmount` of 0.6 gives alpha
            // round(153.0) = 153 of black over the activity, drawn before the dialog itself.
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(attrs.dimAmount * 255), 0, 0, 0));
            }
            View dialogRoot = dialog.getWindow().getDecorView();
            Rect at = new Rect();
            // Places the dialog as its window would be placed, treating `NO_GRAVITY` as centered.
            // For example, a 1000 px wide dialog centered in the 1233 px wide screen (411dp at
            // xxhdpi) gets `left = (1233 - 1000) / 2 = 116` by integer division.
            Gravity.apply(attrs.gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : attrs.gravity,
                    dialogRoot.getWidth(), dialogRoot.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()),
                    attrs.x, attrs.y, at);
            // `save`/`restore` keep the translation from affecting anything drawn afterwards on
            // the same canvas.
            canvas.save();
            canvas.translate(at.left, at.top);
            dialogRoot.draw(canvas);
            canvas.restore();
            // Dialog texts follow the activity's texts in the printed list.
            texts.addAll(texts(dialogRoot));
        }
        // The relative path resolves against the working directory; `mkdirs` creates
        // `target/screens` when it is absent.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + file + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /**
     * Collects text depth-first, with a parent's text before its children's. `isShown` is false
     * when any ancestor is hidden, so a hidden subtree contributes nothing; empty texts are
     * skipped.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

package com.sellevan.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import unnamed.ClickUtils;

/** What the tests do again and again: a fresh tap guard, waiting on the main looper, a person's tap, the next screen, the toast. */
public final class TestSupport {
    private TestSupport() {
    }

    /** A new process has made no tap yet; the test clock restarts, but ClickUtils keeps its last taps across tests. */
    public static void resetTapGuard() throws ReflectiveOperationException {
        // These names must match ClickUtils' fields exactly; a renamed field makes
        // getDeclaredField throw.
        zero(ClickUtils.class, "lastClick", "lastDoubleClick");
    }

    /** Sets the static long fields named back to 0. */
    public static void zero(Class<?> type, String... names) throws ReflectiveOperationException {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // The null target works only on static fields. A field whose type cannot take a long
            // value makes setLong throw.
            field.setLong(null, 0);
        }
    }

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A moment of real time for answers from the network threads to reach the main looper. */
    public static void settle() {
        // The condition is never true, so this always runs the main looper for the full 300 ms.
        waitFor(() -> false, 300);
    }

    /** Waits up to 10 s, running the main looper, until the condition holds, and fails when it does not. */
    public static void waitFor(BooleanSupplier condition) {
        // The timed wait only reports the result; this overload turns a miss into a failed
        // assertion.
        waitFor(condition, 10_000);
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    /** Waits the time given at the most, running the main looper, until the condition holds; says whether it does. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // The condition is checked before the first round, so a condition already met returns at
        // once without sleeping.
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last run picks up work posted during the final sleep, before the condition is read
        // for the result.
        idle();
        return condition.getAsBoolean();
    }

    /** A person's pause (longer than the tap guard's interval), then a tap. */
    public static void tap(View view) {
        // This advances the looper's clock by one second, not real time, and anything due within
        // that second runs before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    /** Taps the view (or nothing), and starts the screen that the tap, or the last one, opened, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, View view) throws ClassNotFoundException {
        if (view != null) {
            tap(view);
            settle();
        }
        Intent next;
        // Entries without a component are skipped. If only those were recorded, next ends up null
        // and the line after throws.
        do {
            next = shadowOf(from).getNextStartedActivity(); // permission requests have no component
        } while (next != null && next.getComponent() == null);
        // The class comes from the intent, so a caller expecting another type gets a
        // ClassCastException where it uses the result.
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return screen;
    }

    /** Starts the screen that the last tap in from asked for, which must be the one expected, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Unlike open, this does not settle, so callers wait for the screen's network answers
        // themselves.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** In the photo dialog showing now, the gallery; a picture is picked there and cropped. */
    public static void galleryPhotoCropped(Activity screen) throws IOException {
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The gallery entry was found as the second child of the content's first child. A change
        // to the photo dialog's layout breaks that path.
        photoPickedAndCropped(screen);
    }

    /** The gallery that the screen opened gives a picture, which is then cropped. */
    public static void photoPickedAndCropped(Activity screen) throws IOException {
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen answers the picked picture by starting the crop, which is read next as the
        // following activity started for a result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The 8 × 8 picture is written after the crop has started but before its result is
        // delivered, at triple/small.jpg under external storage.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(Environment.getExternalStorageDirectory(), "triple/small.jpg"));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** The text of the last toast (ToastUtils shows it in its own view), or null when none showed. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}

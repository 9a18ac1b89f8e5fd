/*
 * Checks the update check that MainActivity runs on start. With no newer release, it stores false
 * under HAS_NEW_VERSION, shows no UpdateDialog, and the About screen's manual check toasts
 * R.string.skipped. With a release of version 7 published, the dialog shows its name and notes,
 * and confirming starts the download URL and stores UPDATE_INFO. A package-replaced broadcast at
 * version 7 then reports the install to the backend. Toasts are searched with toasted because
 * other screens toast too.
 */
package com.sellevan.fitness.ui.main;

import static com.sellevan.fitness.TestSupport.resetTapGuard;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.ui.my.AboutActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActivityAboutBinding;
import unnamed.SpUtils;
import unnamed.UpdateDialog;

/** The app's self-update: offered on the main screen when the stand-in holds a newer release, and its install reported. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        // Clears the fast-click guard so this test's first click counts.
        resetTapGuard();
        backend.logIn("13900000003");
    }

    @Test
    public void noUpdateOffersNoneAndTheManualCheckSaysSo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The key stays null until the check finishes. Waiting for non-null tells a check that has
        // not yet run apart from one that stored false.
        waitFor(() -> SpUtils.get("HAS_NEW_VERSION") != null);
        assertFalse(SpUtils.getBoolean("HAS_NEW_VERSION"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ((ActivityAboutBinding) about.binding).mboundView1.performClick();
        // other screens' loads may toast as well: the check's own answer is looked for among them
        waitFor(() -> toasted(main.getString(R.string.skipped)));
    }

    @Test
    public void newerReleaseIsOfferedAndItsInstallReported() throws Exception {
        // The release has version code 7, name 2.0.0, a download URL and the notes the dialog must
        // show.
        backend.server.publish("app", 7, "2.0.0", "http://127.0.0.1/app-2.0.0.apk", "Faster syncing with the trampoline.");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version 2.0.0", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        assertEquals("Faster syncing with the trampoline.", ((TextView) dialog.findViewById(R.id.update_notes)).getText().toString());

        dialog.findViewById(R.id.update_confirm).performClick();
        // The download is started from the application context, so the application's shadow is
        // read rather than the activity's.
        Intent download = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/app-2.0.0.apk", download.getDataString());
        // UPDATE_INFO holds fields separated by ";". The second is the version code, and the first
        // is what the backend later lists as installed.
        String[] pending = SpUtils.get("UPDATE_INFO").split(";");
        assertEquals("7", pending[1]);

        // the download is installed: version 7 replaces this one
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The installed package's version code is raised to 7 before the broadcast, so the app
        // finds the pending version installed.
        installed.setLongVersionCode(7);
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        waitFor(() -> !backend.server.updates.installed().isEmpty());
        // Exactly one install report is expected, and it carries the first UPDATE_INFO field.
        assertEquals(java.util.List.of(pending[0]), backend.server.updates.installed());
    }

    private static boolean toasted(String text) {
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts with no view are skipped. contentEquals compares the text as a CharSequence,
            // so styled text matches too.
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) return true;
        }
        return false;
    }
}

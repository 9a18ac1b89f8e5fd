/*
 * Drives the older device screens, UserDeviceActivity and DeviceDetailActivity, under Robolectric.
 * A BackendRule server holds the account and a DeviceRule trampoline answers as the device. Every
 * test starts in scan, which signs in, opens My devices, sets the code CaptureActivity will
 * return, taps add and hands the scanner's result back by hand. openDetail builds on scan to reach
 * the first row's detail screen, and offerFirmware builds on openDetail. Each activity built
 * through open is kept in screens so the @After method can take it down before the next test's
 * rules run. Checks wait on the account JSON, the trampoline's fields and the screen text
 * together, since each changes on its own schedule.
 */
package com.sellevan.fitness.activities;

import static com.sellevan.fitness.TestSupport.tap;
import static com.sellevan.fitness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.king.zxing.CaptureActivity;
import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.databinding.DeviceDetailBinding;
import com.sellevan.fitness.databinding.UserDeviceBinding;
import com.sellevan.fitness.device.DeviceRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FirmwareUpdateDialog;

/**
 * The older version's devices: a trampoline added by its code is found, connected and bound to the account, then renamed
 * and unbound on its detail screen, where a newer firmware is offered and sent to it; another code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OldDevicesTest {
    /**
     * The account every helper signs in with; bound() reads its devices array, where bindings,
     * renames and firmware show up.
     */
    static final String MOBILE = "13900000032";

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public DeviceRule trampoline = new DeviceRule();
    /** the screens a test opens; they are closed after it, as a person leaves them, so none hears the next test's trampoline */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void leaveTheScreens() {
        // Runs the lifecycle calls in Android's order, since a controller moves its activity one
        // state per call.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    <T extends android.app.Activity> T open(ActivityController<T> screen) {
        // Added before setup runs, so a screen whose setup fails is still in the list the @After
        // method walks.
        screens.add(screen);
        // setup runs create through resume, and visible attaches the window so that taps on its
        // views take effect.
        return screen.setup().visible().get();
    }

    @Test
    public void aScannedTrampolineIsFoundAndBound() {
        UserDeviceActivity devices = scan(DeviceRule.MAC);
        UserDeviceBinding screen = (UserDeviceBinding) devices.getBinding();

        // The list fills only after the scan result is handled and the account answers; one row
        // means the single trampoline was found and bound.
        OldJumpingTest.clock(() -> screen.deviceList.getAdapter().getCount() == 1);
        JsonArray bound = backend.server.account(MOBILE).getAsJsonArray("devices");
        assertEquals(1, bound.size());
        assertEquals("C8478C6A102E", bound.get(0).getAsJsonObject().get("mac").getAsString());
        // The row label joins the device name with the bound address in parentheses.
        assertEquals(DeviceRule.NAME + "(C8478C6A102E)",
                ((TextView) screen.deviceList.getAdapter().getView(0, null, screen.deviceList).findViewById(R.id.user_device_name_tv)).getText().toString());
    }

    @Test
    public void theBoundTrampolineIsRenamedThenUnbound() {
        DeviceDetailActivity detail = openDetail();
        DeviceDetailBinding details = (DeviceDetailBinding) detail.getBinding();

        details.etDeviceName.setText("Garden trampoline");
        tap(details.btRename);
        // Both the device's own name and the account's deviceName must change before unbinding, so
        // the rename reached the trampoline and the server.
        OldJumpingTest.clock(() -> "Garden trampoline".equals(trampoline.device.name)
                && "Garden trampoline".equals(bound().get(0).getAsJsonObject().get("deviceName").getAsString()));

        tap(details.btUnbind);
        // Unbinding asks first; the positive button of the latest AlertDialog confirms it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> bound().size() == 0);
        waitFor(detail::isFinishing); // when the app has the stand-in's answer
    }

    @Test
    public void theConnectionLineDisconnectsAndReconnectsTheTrampoline() {
        DeviceDetailActivity detail = openDetail();
        DeviceDetailBinding details = (DeviceDetailBinding) detail.getBinding();
        // While connected, the line shows the dis_connect text, the action a tap would take.
        assertEquals(detail.getString(R.string.dis_connect), details.tvConnectState.getText().toString());

        // Each tap toggles the connection: the first disconnects and the label turns to connect,
        // the second reconnects and brings dis_connect back.
        tap(details.layoutConnect);
        OldJumpingTest.clock(() -> !trampoline.device.isConnected()
                && detail.getString(R.string.connect).equals(details.tvConnectState.getText().toString()));
        tap(details.layoutConnect);
        OldJumpingTest.clock(() -> trampoline.device.isConnected()
                && detail.getString(R.string.dis_connect).equals(details.tvConnectState.getText().toString()));
    }

    @Test
    public void aNewerFirmwareOnTheServerIsSentToTheTrampoline() {
        FirmwareUpdateDialog dialog = offerFirmware();
        // The dialog quotes the version offerFirmware published.
        assertEquals(dialog.getContext().getString(R.string.firmware_new_version, "V0103"), dialog.messageView.getText().toString());

        tap(dialog.confirmButton);
        // The update counts as done only when both the trampoline's firmware and the account's
        // firmware field read V0103.
        OldJumpingTest.clock(() -> "V0103".equals(trampoline.device.firmware)
                && "V0103".equals(bound().get(0).getAsJsonObject().get("firmware").getAsString()));
        assertEquals(dialog.getContext().getString(R.string.upgrade_success), dialog.messageView.getText().toString());
        assertEquals(100, dialog.progressBar.getProgress());
    }

    @Test
    public void aTrampolineLowOnPowerRefusesTheFirmware() {
        // Set before offerFirmware connects, so the trampoline already reports 10 when the update
        // is asked for.
        trampoline.device.battery = 10;
        FirmwareUpdateDialog dialog = offerFirmware();

        tap(dialog.confirmButton);
        OldJumpingTest.clock(() -> !dialog.isShowing());
        assertEquals(dialog.getContext().getString(R.string.lower_power_hint), ShadowToast.getTextOfLatestToast());
        // Refused, the trampoline keeps the V0102 it had before the offer.
        assertEquals("V0102", trampoline.device.firmware);
    }

    /** The bound trampoline's detail screen, with V0103 published for it: its firmware line opens the update dialog. */
    FirmwareUpdateDialog offerFirmware() {
        DeviceDetailActivity detail = openDetail();
        // Published after the detail screen is open but before its firmware line is tapped, so the
        // check that tap starts finds V0103; the file address is built on the app's own base_url.
        backend.server.publish("firmware:1", 259, "V0103", detail.getString(R.string.base_url) + "files/trampoline-V0103.bin");

        tap(((DeviceDetailBinding) detail.getBinding()).itemUpdate);
        // a low battery opens its own dialog on a timer of its own, which may come after this one
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(FirmwareUpdateDialog.class::isInstance));
        // Searches every shown dialog instead of taking the latest, and get cannot be empty here
        // because the wait above has just seen one.
        return (FirmwareUpdateDialog) ShadowDialog.getShownDialogs().stream().filter(FirmwareUpdateDialog.class::isInstance).findFirst().get();
    }

    /** My devices with the trampoline connected and bound; a tap on it opens its detail screen. */
    DeviceDetailActivity openDetail() {
        UserDeviceActivity devices = scan(DeviceRule.MAC);
        UserDeviceBinding screen = (UserDeviceBinding) devices.getBinding();
        // Waits for the row and a live connection together; the detail tests go on from a
        // connected trampoline.
        OldJumpingTest.clock(() -> screen.deviceList.getAdapter().getCount() == 1 && trampoline.device.isConnected());
        tap(screen.deviceList.getAdapter().getView(0, null, screen.deviceList));
        // The row tap starts the detail screen for a result; its Intent is taken from the shadow
        // and the screen built from it.
        Intent open = shadowOf(devices).getNextStartedActivityForResult().intent;
        return open(Robolectric.buildActivity(DeviceDetailActivity.class, open));
    }

    JsonArray bound() {
        return backend.server.account(MOBILE).getAsJsonArray("devices");
    }

    @Test
    public void aCodeThatIsNoDeviceAddressIsRefused() {
        // A web address is no device address, so nothing gets connected.
        scan("https://example.org/trampoline");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.device_qr_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(trampoline.device.isConnected());
    }

    /** My devices with no device yet: its add button opens the scanner, which reads the code given. */
    UserDeviceActivity scan(String code) {
        // Signs in before My devices is built, so its first load sees the account.
        backend.logInWithUser(MOBILE);
        UserDeviceActivity devices = open(Robolectric.buildActivity(UserDeviceActivity.class));
        UserDeviceBinding screen = (UserDeviceBinding) devices.getBinding();
        // The add button reads no_device_add only once the empty device list has loaded.
        waitFor(() -> devices.getString(R.string.no_device_add).equals(screen.refreshButton.getText().toString()));

        // Read by the scanner when it is set up, so it has to be set before the scanner is built
        // below.
        CaptureActivity.nextCode = code;
        tap(screen.refreshButton);
        Intent scan = shadowOf(devices).getNextStartedActivityForResult().intent;
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        // Hands the scanner's result code and Intent to My devices as onActivityResult would,
        // since Robolectric does not pass results between activities on its own.
        shadowOf(devices).receiveResult(scan, shadowOf(scanner.get()).getResultCode(), shadowOf(scanner.get()).getResultIntent());
        return devices;
    }
}

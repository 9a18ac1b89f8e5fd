/*
 * Runs the app's newer screens and BLE stack against a DeviceRule trampoline and a BackendRule
 * server. Before each test signIn logs in, stores SHOW_TRAIN_NOTICE and builds MainActivity, which
 * the helpers use as Context and launcher. connectFromTheSearchScreen starts a connect-only search
 * through TrampolineTrainingManager and taps the one result. openDetailsFromMyDevices walks from
 * the My tab to the trampoline's detail screen and keeps the screens on the way in fields for
 * later steps. Tests then compare the account's devices array, the device's state and the screens.
 * One test feeds EventDispatcher raw frames directly. The file's own waitFor advances the main
 * looper in 100 ms steps for up to 10 s.
 */
package com.sellevan.fitness.device;

import static com.sellevan.fitness.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynora.pbj.bean.DeviceInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellevan.fitness.R;
import com.sellevan.fitness.backend.BackendRule;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.ui.BluetoothSearchActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.ui.my.DeviceDetailsActivity;
import com.sellevan.fitness.ui.my.DevicePrivacyActivity;
import com.sellevan.fitness.ui.my.PrivacyActivity;
import com.sellevan.fitness.ui.my.SettingsActivity;
import com.sellevan.fitness.ui.my.UserDeviceActivity;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.widget.Battery2LowDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ActivityDeviceDetailsBinding;
import unnamed.ActivityDevicePrivacyBinding;
import unnamed.ActivityPrivacyBinding;
import unnamed.ActivitySettingsBinding;
import unnamed.BaseListener;
import unnamed.BatteryFrame;
import unnamed.BleDeviceManager;
import unnamed.ChecksumUtil;
import unnamed.DeviceListFragment;
import unnamed.DeviceUtils;
import unnamed.EventDispatcher;
import unnamed.FourthTabFragment;
import unnamed.FrameParser;
import unnamed.SpUtils;

/** The trampoline found, connected and bound through the app's own BLE stack, against the device and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TrampolineConnectionTest {
    static final String MOBILE = "13900000002";

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public DeviceRule trampoline = new DeviceRule();

    MainActivity main;

    @Before
    public void signIn() {
        backend.logInWithUser(MOBILE);
        SpUtils.put("SHOW_TRAIN_NOTICE", Boolean.TRUE);
        // main is shared by every helper: they start screens from it and read its strip and tabs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void scanFindsTheTrampolineAndConnectingBindsItToTheAccount() throws Exception {
        BluetoothSearchActivity search = connectFromTheSearchScreen();

        // The single scan result carries DeviceRule.NAME as its cid.
        assertEquals(DeviceRule.NAME, search.deviceList.get(0).getCid());
        assertTrue(trampoline.device.isConnected());
        assertEquals(DeviceRule.MAC, BleDeviceManager.getInstance(main).getConnectedDeviceInfo().getMac());
        // bound as soon as it can be written to, then again with the firmware it reports
        waitFor(() -> devices().size() == 1 && devices().get(0).getAsJsonObject().has("firmware"));
        JsonArray devices = devices();
        JsonObject bound = devices.get(0).getAsJsonObject();
        assertEquals("C8478C6A102E", bound.get("mac").getAsString());
        assertEquals(DeviceRule.NAME, bound.get("deviceName").getAsString());
        assertEquals("V0102", bound.get("firmware").getAsString());
        // deviceType is the TrampolineDevice.TYPE the search was started with.
        assertEquals(TrampolineDevice.TYPE, bound.get("deviceType").getAsInt());
    }

    @Test
    public void theMainScreenReconnectsTheLastTrampolineOnStartAndShowsItInItsStrip() throws Exception {
        // connected in an earlier run
        DeviceUtils.saveLastDevice(main, new DeviceInfo(DeviceRule.NAME, DeviceRule.MAC, "V0102", TrampolineDevice.TYPE));
        MainActivity started = Robolectric.buildActivity(MainActivity.class).setup().get();

        View strip = started.binding.deviceStatusLayout;
        // The strip turns visible once the reconnect is done; its first child holds the connected
        // text.
        waitFor(() -> strip.getVisibility() == View.VISIBLE);
        assertTrue(trampoline.device.isConnected());
        assertEquals(main.getString(R.string.device_status_connected, DeviceRule.NAME), ((TextView) ((ViewGroup) strip).getChildAt(0)).getText().toString());
    }

    @Test
    public void aLowBatteryShowsItsDialog() throws Exception {
        // Set before connecting, so the first battery report is already low.
        trampoline.device.battery = 15;
        connectFromTheSearchScreen();

        // Requires both that the latest dialog is the low-battery one and that it is on screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Battery2LowDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCommandAnswerWithABadChecksumIsDropped() {
        List<FrameParser> frames = new ArrayList<>();
        // The listener collects every frame the dispatcher lets through.
        EventDispatcher dispatcher = new EventDispatcher(new BaseListener() {
            @Override
            public void onFrame(FrameParser frame) {
                frames.add(frame);
            }
        });
        // A 20-byte frame: the first two bytes are the fixed values this kind needs, byte 2
        // carries the level getBattery returns, and byte 19 holds ChecksumUtil's sum of the array.
        byte[] battery = new byte[20];
        battery[0] = (byte) 0xA8;
        battery[1] = 0x22;
        battery[2] = 15;
        battery[19] = ChecksumUtil.checksum(battery);
        // Sent as a copy, since the same array is changed and sent again.
        dispatcher.dispatch(battery.clone());
        battery[2] = 95; // damaged on the way
        // Byte 19 still holds the sum computed for 15, so this frame does not check out.
        dispatcher.dispatch(battery);

        // Only the first frame got through, with its level of 15.
        assertEquals(1, frames.size());
        assertEquals(15, ((BatteryFrame) frames.get(0)).getBattery());
    }

    @Test
    public void aRenamedTrampolineReportsItsNewName() throws Exception {
        connectFromTheSearchScreen();
        DeviceDetailsActivity details = openDetailsFromMyDevices();
        ActivityDeviceDetailsBinding b = (ActivityDeviceDetailsBinding) details.binding;
        assertEquals(DeviceRule.NAME, b.deviceNameText.getText().toString());
        // the trampoline's last jump mode level, read from the account
        waitFor(() -> details.viewModel.deviceLevel.getValue() != null);
        assertEquals("C8478C6A102E", details.viewModel.deviceLevel.getValue().getMac());

        // Tapping the name opens an AlertDialog; its EditText is found by walking the dialog's
        // views.
        tap(b.deviceNameText);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("Garden trampoline");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // Waits on the account's name; the device and both screens must show the new name once it
        // has changed.
        waitFor(() -> "Garden trampoline".equals(devices().get(0).getAsJsonObject().get("deviceName").getAsString()));
        assertEquals("Garden trampoline", trampoline.device.name);
        assertEquals("Garden trampoline", b.deviceNameText.getText().toString());
        assertEquals(main.getString(R.string.device_status_connected, "Garden trampoline"),
                ((TextView) ((ViewGroup) main.binding.deviceStatusLayout).getChildAt(0)).getText().toString());
    }

    @Test
    public void unbindingRemovesTheTrampolineFromTheListAndTheAccount() throws Exception {
        connectFromTheSearchScreen();
        DeviceDetailsActivity details = openDetailsFromMyDevices();

        tap(((ActivityDeviceDetailsBinding) details.binding).unbindText);
        // Confirms the unbind with the button that reads R.string.confirm.
        tapDialogButton(R.string.confirm);
        waitFor(details::isFinishing);
        // Hands the details result back to My devices by hand, then idles the looper so what it
        // triggers runs.
        shadowOf(userDevices).receiveResult(detailsIntent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, devices().size());
        // The trampolines page of My devices has emptied as well.
        assertEquals(0, trampolines.devices.size());
        waitFor(() -> !trampoline.device.isConnected());

        // closed, the screen hears no more of the trampolines
        detailsScreen.pause().stop().destroy();
        BleDeviceManager manager = BleDeviceManager.getInstance(main);
        // Both maps are keyed by the screen's canonical class name; destroying the screen has to
        // remove both entries.
        assertFalse(manager.deviceCallbacks.containsKey(DeviceDetailsActivity.class.getCanonicalName()));
        assertFalse(manager.deviceListeners.containsKey(DeviceDetailsActivity.class.getCanonicalName()));
    }

    @Test
    public void devicePrivacyOpensTheSystemSettings() throws Exception {
        // Index 3 is the My tab; idling lets its fragment build its views before the tap.
        main.selectTab(3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        tap(((FourthTabFragment) main.fragments.get(3)).binding.settingEntry);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(((ActivitySettingsBinding) settings.binding).mboundView5);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        tap(((ActivityPrivacyBinding) privacy.binding).devicePrivacyRow);
        DevicePrivacyActivity devicePrivacy = Robolectric.buildActivity(DevicePrivacyActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        tap(((ActivityDevicePrivacyBinding) devicePrivacy.binding).mboundView1);

        // The last row leaves the app for the system settings, checked by the Intent's action.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(devicePrivacy).getNextStartedActivity().getAction());
    }

    /**
     * Set by openDetailsFromMyDevices; the unbind test needs the parent screen, the Intent and the
     * controller after the details screen has finished.
     */
    UserDeviceActivity userDevices;
    DeviceListFragment trampolines;
    Intent detailsIntent;
    ActivityController<DeviceDetailsActivity> detailsScreen;

    /** My tab, My devices, the trampolines' page, then the trampoline's row. */
    DeviceDetailsActivity openDetailsFromMyDevices() throws Exception {
        main.selectTab(3, 0);
        shadowOf(Looper.getMainLooper()).idle();
        FourthTabFragment myTab = (FourthTabFragment) main.fragments.get(3);
        tap(myTab.binding.manageEntry);
        userDevices = Robolectric.buildActivity(UserDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // My devices holds two pages; page 1 is the trampolines' list.
        waitFor(() -> userDevices.fragments.size() == 2);
        userDevices.binding.viewPager.setCurrentItem(1, false);
        trampolines = userDevices.fragments.get(1);
        // The fragment's binding stays null until its view exists, hence both checks.
        waitFor(() -> trampolines.binding != null && trampolines.binding.recyclerView.getChildCount() == 1);
        tap(((ViewGroup) trampolines.binding.recyclerView.getChildAt(0)).getChildAt(0));
        detailsIntent = shadowOf(userDevices).getNextStartedActivityForResult().intent;
        // Built visible, then the looper is idled so the screen's first loads run before it is
        // returned.
        detailsScreen = Robolectric.buildActivity(DeviceDetailsActivity.class, detailsIntent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return detailsScreen.get();
    }

    /** Taps the button of the dialog showing now that reads as the string given. */
    void tapDialogButton(int text) {
        // Looks in the latest dialog's view tree for the view whose text equals the resolved
        // string.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(text)));
    }

    static View find(View view, String text) {
        // Depth first: a matching TextView is returned before its children are searched, the first
        // match in child order wins, and null means no view matched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static EditText editText(View view) {
        // The same depth-first walk, returning the first EditText found or null.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the search screen the way the app does when a trampoline is wanted, and taps the trampoline it finds. */
    BluetoothSearchActivity connectFromTheSearchScreen() throws Exception {
        // ONLY_CONNECT with the trampoline's type asks for a connection alone; the other arguments
        // are left as false, 0 or null.
        TrampolineTrainingManager.getInstance(main).checkNoticeAndStart(main, Constants.JR_JUMP_MODE.ONLY_CONNECT, TrampolineDevice.TYPE, 0, null, false, false, null, null, null);
        // That call starts the search screen; its Intent is taken and the screen built from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        BluetoothSearchActivity search = Robolectric.buildActivity(BluetoothSearchActivity.class, next).setup().get();
        waitFor(() -> search.deviceList.size() == 1);
        View row = search.deviceAdapter.getView(0, null, search.binding.listDevices);
        // Clicks position 0, the only device found; the screen finishes once the device is chosen
        // and connected.
        search.binding.listDevices.performItemClick(row, 0, 0);
        waitFor(search::isFinishing);
        return search;
    }

    JsonArray devices() {
        return backend.server.account(MOBILE).getAsJsonArray("devices");
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // The deadline is fixed 10 s after the call; each pass runs 100 ms of main-looper time and
        // then sleeps 20 ms of real time, so work on other threads can post back.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition met on the last pass still holds;
        // otherwise the message gives the 10 s limit.
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}

/*
 * Lists nearby Bluetooth devices, lets the user pick one, and either hands the chosen device back
 * to the caller or starts a training session once it connects. onResume registers the activity
 * with BluetoothListenerRegistry and posts message 101 through handler, which runs refreshDevices:
 * the last saved device is shown first, then a BluetoothConnector scan fills the list through
 * scanCallback. Tapping a row sets connecting and either selects or connects the device, and
 * onDeviceStatusChanged later completes the connection through connectToDevice. The "user" extra
 * (isUser) chooses between returning a result through returnDeviceResult and launching training,
 * and onStop clears connecting and unregisters the listeners.
 */
package com.sellevan.fitness.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.BluetoothManager;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineFirmwareBean;
import com.sellevan.fitness.R;
import unnamed.DeviceListAdapter;
import com.sellevan.fitness.devdatas.DownloadFileInfo;
import com.sellevan.fitness.config.AppConfig.ChargeType;
import com.sellevan.fitness.entities.CourseInfo;
import com.sellevan.fitness.databinding.BluetoothSearchBinding;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.manager.DownloadManager;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.listener.DeviceStateListener;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;

import bluetooth.lib.core.connect.BluetoothConnector;
import bluetooth.lib.core.callback.OnDismissHandler;

import java.util.ArrayList;
import java.util.List;

public class BluetoothSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, DeviceStateListener, BluetoothDataListener, BluetoothCallback {
    private BluetoothSearchBinding binding;

    /**
     * Device type given to the adapter and to every connect call, read from the "type" extra in
     * onCreate with 1 as the default. Only type 1 reads mode and value and starts training, and
     * only type 200 skips the check that clears a current device of another type.
     */
    private int type = 1;
    private DeviceListAdapter adapter;
    private List<DeviceInfo> devices = null;
    private DeviceInfo selectedDevice = null;
    /**
     * Training value from the "value" extra, passed with mode to DownloadManager.startTraining; it
     * stays 0 unless type is 1 and the mode ordinal is valid.
     */
    private int value = 0;

    private ChargeType mode = ChargeType.MODE_NONE;
    /**
     * Set from the "user" extra; when true the screen shows tip dialogs and returns the picked
     * device as a result, and when false it starts training (type 1) and closes.
     */
    private boolean isUser = false;
    /**
     * True from a row tap until the connection settles through connectToDevice, state 999 or 0, or
     * onStop. While it is true, onClick refuses rescans and, in user mode, Back shows the progress
     * dialog.
     */
    private boolean connecting = false;

    private ArrayList<DownloadFileInfo> downloadFiles = null;
    private CourseInfo course = null;
    private ConfirmDialog progressDialog = null;

    private String gameUrl = null;

    private void initViews() {
        devices = new ArrayList<>();
        binding.deviceListView.setOnItemClickListener(this);

        adapter = new DeviceListAdapter(this, devices, type);
        binding.deviceListView.setAdapter(adapter);

        binding.scanButton.setOnClickListener(this);
    }

    /**
     * Stops any running scan and drops a pending message 101 before posting a new one 100 ms
     * later, so repeated calls collapse into a single refreshDevices run.
     */
    private void startScan() {
        handler.removeMessages(101);
        BluetoothConnector.getInstance().stopScan();

        Message message = Message.obtain();
        message.what = 101;
        handler.sendMessageDelayed(message, 100);
    }

    /**
     * Clears the list, then puts the last saved device at index 0 so it shows before any scan
     * result arrives. If Bluetooth is on the scan starts with scanCallback; otherwise enabling is
     * requested and the flow continues in connectCallback.
     */
    private void refreshDevices() {
        devices.clear();
        // Passing null first makes the adapter show an empty list even when no saved device
        // exists.
        adapter.setDevices(null);
        adapter.notifyDataSetChanged();
        DeviceInfo info = UserUtils.getLastDevice(this);
        if (info != null) {
            devices.add(0, info);
            adapter.setDevices(devices);
            adapter.notifyDataSetChanged();
        }

        if (BluetoothManager.getInstance().isEnabled()) {
            BluetoothConnector.getInstance().connect(type, null, scanCallback);
        } else {
            requestBluetoothEnable(this, connectCallback);
        }
    }

    /**
     * Runs refreshDevices on the main thread for message 101; any other message code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                refreshDevices();
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting only on ACTION_UP stops the scan once per Back press, not on both key down and
        // key up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            LogUtil.d("ZY", "stopScan dev");
            BluetoothConnector.getInstance().stopScan();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1102 the scan starts only if Bluetooth is now on; otherwise the screen
        // closes with a toast.
        if (requestCode == 1102) {
            if (BluetoothManager.getInstance().isEnabled()) {
                BluetoothConnector.getInstance().connect(type, null, scanCallback);
            } else {
                Toast.makeText(this, R.string.dc_bluetooth_disabled, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Scan callbacks: result true shows the searching state, false reports the error, onRefresh
     * restores the scan button, and each found device is appended at most once.
     */
    private OnDismissHandler scanCallback = new OnDismissHandler() {
        @Override
        public void onStateChanged(boolean result, int error) {
            if (result) {
                showConnecting();
            } else {
                // Error 1 shows its toast and closes the screen; error 9 and every other code only
                // show a toast, and the default toast includes the numeric code.
                switch (error) {
                    case 1:
                        Toast.makeText(BluetoothSearchActivity.this, getString(R.string.ble_no_device_found), Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case 9:
                        Toast.makeText(BluetoothSearchActivity.this, getString(R.string.ble_scan_failed), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(BluetoothSearchActivity.this, getString(R.string.ble_connect_failed_code, error), Toast.LENGTH_LONG).show();
                        break;
                }
            }
        }

        @Override
        public void onRefresh() {
            resetConnectButton();
        }

        @Override
        public void onDeviceConnected(DeviceInfo dev) {
            boolean added = false;

            // Duplicates are found by MAC string, so a device reported twice, or one equal to the
            // saved device at index 0, is listed once.
            for (DeviceInfo device : devices) {
                String mac = device.getMac();
                if (mac.equals(dev.getMac())) {
                    added = true;
                    break;
                }
            }

            if (!added) {
                devices.add(dev);
                adapter.setDevices(devices);
                adapter.notifyDataSetChanged();
                // The searching indicator is hidden as soon as the first new device is listed.
                binding.searchingView.hide();
            }
        }
    };

    /**
     * Continues requestBluetoothEnable from refreshDevices; a refusal closes the screen because no
     * scan can run.
     */
    private BluetoothCallback connectCallback = new BluetoothCallback() {

        @Override
        public void onEnabled() {
            enableBluetooth();
        }

        @Override
        public void onDisabled() {
            Toast.makeText(BluetoothSearchActivity.this, R.string.dc_bluetooth_disabled, Toast.LENGTH_LONG).show();
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // In user mode with a connection pending, Back is consumed and the progress dialog is
        // shown, so the screen stays open.
        if (isUser && connecting) {
            showProgressDialog();
            return;
        }
        super.onBackPressed();
        // After the default back handling, the pending message 101 is removed and the scan is
        // stopped, so no refresh or scan callback runs against a closing screen.
        handler.removeMessages(101);
        BluetoothConnector.getInstance().stopScan();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_scan) {
            // A rescan is refused while connecting, because refreshDevices would clear the list
            // and restart the scan under the pending connection.
            if (!connecting) {
                handler.removeMessages(101);
                refreshDevices();
            } else {
                Toast.makeText(this, R.string.ble_connecting, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.dc_activity_bluetooth_search, R.string.ble_search_title);

        binding = (BluetoothSearchBinding) getBinding();

        Intent intent = getIntent();
        isUser = intent.getBooleanExtra("user", false);

        initViews();

        // On Android M and later coarse location must be granted at runtime for Bluetooth
        // scanning; request code 0 is handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }

        type = getIntent().getIntExtra("type", 1);
        // Only type 1 reads mode and value; an out-of-range ordinal throws inside the try before
        // value is read, so mode stays MODE_NONE and value stays 0.
        if(type == 1) {
            int modeOrdinal = intent.getIntExtra("mode", ChargeType.MODE_NONE.ordinal());
            try {
                mode = ChargeType.values()[modeOrdinal];
                value = intent.getIntExtra("value", 0);
            } catch(Exception e) {}
        }

        downloadFiles = intent.getParcelableArrayListExtra("list");
        course = (CourseInfo) intent.getSerializableExtra("course");
        gameUrl = intent.getStringExtra("gameUrl");

        // A remembered current device of a different type is cleared so it is not reused here;
        // type 200 keeps any device.
        DeviceInfo info = BluetoothListenerRegistry.getCurrentDevice();
        if (type != 200 && info != null && info.getDeviceType() != type) {
            BluetoothListenerRegistry.setCurrentDevice(null);
        }
    }

    /**
     * Marks a connection as pending. It then either selects the tapped device in
     * BluetoothListenerRegistry or, when the tapped device is the one already connected, completes
     * at once through connectToDevice.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedDevice = devices.get(position);

        if (selectedDevice != null) {
            DeviceInfo info = BluetoothListenerRegistry.getConnectedDevice();
            if (isUser) {
                showTipDialog(getString(R.string.ble_connecting), true, false, null);
            }
            connecting = true;

            if (info != null) {
                // Both MACs are compared without colons, so the same address counts as the
                // connected device in either notation.
                if (!selectedDevice.getMacWithoutColons().equals(info.getMacWithoutColons())) {
                    BluetoothListenerRegistry.selectDevice(selectedDevice);
                    adapter.notifyDataSetChanged();
                } else {
                    // An already connected device is used only if it is enabled for its own type,
                    // and in debug builds it is enabled on the spot; in any other case nothing
                    // further happens and connecting stays true.
                    if (info.isEnabledFor(info.getDeviceType())) {
                        connectToDevice(info);
                    } else if(LogUtil.isDebug()) {
                        info.setEnabled(true);
                        connectToDevice(info);
                    }
                }
            } else {
                BluetoothListenerRegistry.selectDevice(selectedDevice);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // Only an explicit denial closes the screen; an empty grantResults array leaves it
            // open.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The casts pick the addListener overload for each interface, since the activity
        // implements both; the matching removals are in onStop.
        BluetoothListenerRegistry.addListener((DeviceStateListener)this);
        BluetoothListenerRegistry.addListener((BluetoothDataListener)this);

        startScan();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // With connecting cleared and the listeners removed, no status change can call
        // connectToDevice until onResume registers again.
        connecting = false;

        BluetoothListenerRegistry.removeListener((DeviceStateListener)this);
        BluetoothListenerRegistry.removeListener((BluetoothDataListener)this);
    }

    @Override
    public void onBluetoothEnabled() {
        finish();
    }

    @Override
    public void onRealTimeData(TrampolineBaseBean bean) {
        if(isUser) {
            if(bean instanceof TrampolineFirmwareBean) {
                showTipDialog(getString(R.string.ble_reading_firmware), true, false, null);
            }
        }
    }

    @Override
    public void onFlagChanged(Boolean result) {
        // In user mode the bind outcome is shown and the device is returned as the result whether
        // binding succeeded or failed.
        if(isUser) {
            if (result) {
                showTipDialog(getString(R.string.ble_bind_success), false, false, null);
            } else {
                showTipDialog(getString(R.string.ble_bind_failed), false, false, null);
            }
            returnDeviceResult();
        }
    }

    @Override
    public void onDataSyncDone() {

    }

    @Override
    public void onDisabled() {

    }

    /**
     * Ends the pending connection. In user mode a device with an alias is returned at once;
     * without one a reading tip is shown and the result waits for onFlagChanged. Otherwise type 1
     * starts training, with its boolean argument true when a course is present or mode is GAME,
     * and the screen closes for every type.
     */
    private void connectToDevice(DeviceInfo dev) {
        connecting = false;
        if (isUser) {
            if (!UserUtils.isEmpty(dev.getAlias())) {
                returnDeviceResult();
            } else {
                showTipDialog(getString(R.string.ble_reading_device), true, false, null);
            }
        } else {
            if (type == 1) {
                DownloadManager.getInstance(this).startTraining(this, mode, value, course, downloadFiles, course != null || mode == ChargeType.GAME, false, gameUrl, null);
            }
            finish();
        }
    }

    @Override
    public void onDeviceStatusChanged(int state, DeviceInfo deviceInfo) {
        adapter.setDevices(devices);
        adapter.notifyDataSetChanged();

        // State 999 completes a connection only if a row tap started one; state 0 shows the
        // disconnected toast. Both end the pending connection, and any other state only refreshes
        // the list.
        if (state == 999) {
            if (connecting) {
                connectToDevice(deviceInfo);
            }
            connecting = false;
        } else if (state == 0) {
            connecting = false;
            Toast.makeText(this, R.string.ble_disconnected, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDeviceInfoUpdated(DeviceInfo deviceInfo) {

    }

    /**
     * Copies the registry's current device into the app's own DeviceInfo entity, puts it in the
     * "dev" extra and closes with RESULT_OK. The cid becomes the name, the alias becomes the
     * firmware, and a missing model becomes "test".
     */
    private void returnDeviceResult() {
        dismissLoading();

        com.sellevan.fitness.entities.DeviceInfo dev = new com.sellevan.fitness.entities.DeviceInfo();
        DeviceInfo info = BluetoothListenerRegistry.getCurrentDevice();
        dev.setDeviceName(info.getCid());
        dev.setDeviceType(UserUtils.toDeviceType(info.getDeviceType()));
        dev.setMac(info.getMacWithoutColons());
        dev.setModel(info.model == null ? "test" : info.model);
        dev.setFirmware(info.getAlias());

        Intent intent = new Intent();
        intent.putExtra("dev", dev);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void resetConnectButton() {
        binding.searchingView.hide();
        binding.scanButton.setEnabled(true);
        binding.scanButton.setText(R.string.ble_search_again);
    }

    /**
     * The dialog is built once with the activity as its listener, and it is shown only when not
     * already visible, so repeated Back presses do not stack it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ConfirmDialog(this, getString(R.string.ble_connect_progress));
            progressDialog.setListener(this);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void showConnecting() {
        binding.searchingView.show();
        binding.scanButton.setEnabled(false);
        binding.scanButton.setText(R.string.ble_searching);
    }
}

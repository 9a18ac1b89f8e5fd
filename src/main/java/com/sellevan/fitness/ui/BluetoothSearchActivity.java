/*
 * Scans for Bluetooth devices of the type given in the launching intent, lists them, connects the
 * one the user taps, and then either hands the device's details back to the caller or starts a
 * trampoline training session. Each resume stops any scan and posts a delayed message that starts
 * a fresh scan, and scanCallback feeds found devices into deviceList, the list the adapter shows.
 * Connection progress arrives through the listener methods, which are registered in onResume and
 * removed in onStop. The connecting flag, set on a tap, decides whether a later connected status
 * goes on to connectDevice. When the "user" extra is set, the firmware callbacks end the flow
 * through returnDeviceResult.
 */
package com.sellevan.fitness.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.CourseInfo;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBluetoothSearchBinding;
import unnamed.BleDeviceManager;
import unnamed.BluetoothConnectListener;
import unnamed.BluetoothErrorEvent;
import unnamed.BluetoothScanCallback;
import unnamed.BluetoothScanListener;
import unnamed.BluetoothScanManager;
import unnamed.ClickUtils;
import unnamed.DeviceListAdapter;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.FrameParser;
import unnamed.LogUtils2;
import unnamed.PermissionManager;
import unnamed.StringUtils;

public class BluetoothSearchActivity extends BaseActivity<ActivityBluetoothSearchBinding, ExerciseViewModel>
        implements AdapterView.OnItemClickListener, BluetoothScanListener,
        BluetoothConnectListener{

    public DeviceListAdapter deviceAdapter;
    /**
     * Shared list: startScan clears it, onDeviceFound appends to it, and onItemClick indexes it by
     * row position, so rows and entries must stay in the same order.
     */
    public List<DeviceInfo> deviceList = null;

    public DeviceInfo selectedDevice = null;

    public BleDeviceManager deviceManager;

    /**
     * Requested device type, taken from the "type" extra with a default of 1. It filters the scan,
     * configures the adapter and is compared with the connected device's type; only types 1 and 6
     * read a jump mode and value.
     */
    public int jumpType = 1;

    public int jumpValue = 0;

    public Constants.JR_JUMP_MODE jumpMode = Constants.JR_JUMP_MODE.MODE_NONE;

    /**
     * When true, the screen returns the chosen device to its caller instead of starting training.
     */
    public boolean fromUser = false;

    /**
     * True from a row tap until a connection result arrives, connectDevice runs, or the screen
     * stops.
     */
    public boolean connecting = false;

    public CourseInfo course = null;

    public String gameUrl = null;

    /**
     * Message 101 starts a scan; scheduleScanRestart posts it, and the rescan, back and stop paths
     * remove any pending copy so two scans are not started.
     */
    public Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                startScan();
            }
        }
    };

    public BluetoothScanCallback scanCallback = new BluetoothScanCallback() {
        @Override
        public void onScanFinished() {
            //扫描搜索结束
            resetScanUi();
        }

        @Override
        public void onStatus(boolean success, int error) {
            if (success) {
                showScanningUi();
                return;
            }

            // Code 1 shows the Bluetooth-off message and closes the screen, code 9 only warns that
            // a scan is already running, and any other code is shown inside the error text.
            switch (error) {
                case 1:
                    ToastUtils.showLong(R.string.scan_bluetooth_off);
                    finish();
                    break;
                case 9:
                    ToastUtils.showLong(R.string.scan_already_running);
                    break;
                default:
                    ToastUtils.showLong(getString(R.string.cannot_try_search, error));
                    break;
            }
        }

        @Override
        public void onDeviceFound(DeviceInfo deviceInfo) {
            // A MAC is added once per scan, compared as an exact string, so repeated
            // advertisements of the same device do not add duplicate rows.
            boolean isHas = false;
            for (DeviceInfo device : deviceList) {
                if (device.getMac().equals(deviceInfo.getMac())) {
                    isHas = true;
                    break;
                }
            }
            if (!isHas) {
                deviceList.add(deviceInfo);
                deviceAdapter.setDevices(deviceList);
                deviceAdapter.notifyDataSetChanged();

                // Hides the searching animation once a new device is listed; the rescan button
                // stays disabled until onScanFinished calls resetScanUi.
                binding.searchAnim.hide();
            }
        }
    };


    @Override public int getLayoutId() {
        return R.layout.activity_bluetooth_search;
    }

    @Override public ExerciseViewModel createViewModel() {
        return new ExerciseViewModel();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        binding.setActivity(this);

        Intent intent = getIntent();
        fromUser = intent.getBooleanExtra("user", false);
        course = (CourseInfo) intent.getSerializableExtra("course");
        gameUrl = intent.getStringExtra("gameUrl");
        jumpType = intent.getIntExtra("type", 1);

        initDeviceList();

        startLocation((loc, time, err) -> {
        });


        // The mode extra is an enum ordinal. An out-of-range value such as 99 throws inside the
        // try, leaving jumpMode at MODE_NONE, and jumpValue keeps 0 because its line is skipped.
        if (jumpType == 1 || jumpType == 6) {
            int mode = intent.getIntExtra("mode", Constants.JR_JUMP_MODE.MODE_NONE.ordinal());
            try {
                jumpMode = Constants.JR_JUMP_MODE.values()[mode];
                jumpValue = intent.getIntExtra("value", 0);
            } catch (Exception ignore) {
            }
        }

        DeviceInfo connDevice = BleDeviceManager.getInstance(BluetoothSearchActivity.this).getConnectedDeviceInfo();
        // A device that is already connected but has a different type from the one requested is
        // dropped, for example type 6 when jumpType is 1. Type 200 keeps whatever is connected.
        if (jumpType != 200
                && connDevice != null) {
            if (connDevice.getDeviceType() != jumpType) {
                BleDeviceManager.getInstance(BluetoothSearchActivity.this).disconnect();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are added here and removed in onStop, so connection events only reach this
        // screen while it is visible.
        deviceManager.addCallback(this);
        deviceManager.addListener(this);

        scheduleScanRestart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clearing the flag means a connected status after a restart leads to connectDevice only
        // if the user taps a device again.
        connecting = false;

        deviceManager.removeCallback(this);
        deviceManager.removeListener(this);
    }

    @Override
    public void onBackPressed() {
        // While a user-mode connection is pending, back asks for confirmation instead of leaving.
        // Otherwise the queued restart and the running scan are stopped before finishing.
        if (fromUser && connecting) {
            confirmExit();
        } else {
            super.onBackPressed();
            scanHandler.removeMessages(101);
            BluetoothScanManager.getInstance().stopScan();

            finish();
        }
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {

        // Runs before onBackPressed, so the scan stops on the back key's release even when
        // confirmExit keeps the screen open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {

            LogUtils2.d("ZY", "stopScan dev");

            BluetoothScanManager.getInstance().stopScan();
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row position maps straight into deviceList because the adapter was built from that same
        // list.
        selectedDevice = deviceList.get(position);
        if (selectedDevice != null) {
            DeviceInfo connectedDevice = deviceManager.getConnectedDeviceInfo();
            if (fromUser) {
                DialogHelper.showSimpleDialog(this, getString(R.string.still_connecting), false, getString(R.string.ok));
            }

            connecting = true;

            // Three cases: a different device is connected, so connect the selected one; the same
            // device is connected, so continue at once; nothing is connected, so connect.
            if (connectedDevice != null) {
                // 选择的设备与已连接的设备不一致
                if (!selectedDevice.getMacWithoutColons().equals(connectedDevice.getMacWithoutColons())) {
                    deviceManager.connectDevice(selectedDevice);
                    deviceAdapter.notifyDataSetChanged();
                } else {
                    // If the connected device is not enabled for jumpType, nothing further happens
                    // here.
                    if (connectedDevice.isEnabledFor(jumpType)) {
                        connectDevice(connectedDevice);
                    }
                }
            } else {
                deviceManager.connectDevice(selectedDevice);
                deviceAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1102 is the request code onDenied uses for location settings. On return, the scan is
        // retried if permission is now granted; otherwise the screen closes.
        if(requestCode == 1102){
            DialogHelper.dismissNormal();
            if (PermissionManager.getInstance().hasLocationPermission(this)) {
                BluetoothScanManager.getInstance().startScan(jumpType, null, scanCallback);
            } else{
                ToastUtils.showLong(R.string.scan_location_denied_toast);
                finish();
            }
        }
    }

    @Override
    public void onNameUpdated(DeviceInfo device) {
    }

    @Override
    public void onDisconnected() {
    }

    /**
     * The list is redrawn for every status. This code treats 999 as connected and 0 as failed.
     * Only a tap-started connection, shown by connecting, moves on to connectDevice.
     */
    @Override
    public void onConnectionStateChanged(int status, DeviceInfo device) {
        deviceAdapter.setDevices(deviceList);
        deviceAdapter.notifyDataSetChanged();
        if (status == 999) {
            if (connecting) {
                connectDevice(
                        device);
            }
            connecting = false;
        } else if (status == 0) {
            connecting = false;

            ToastUtils.showLong(R.string.connect_failed);
        }
    }

    @Override
    public void onFirmware(FrameParser parser) {
        if (fromUser) {
            // In user mode, a firmware frame that is a BluetoothErrorEvent shows the firmware-info
            // dialog.
            if (parser instanceof BluetoothErrorEvent) {
                DialogHelper.showSimpleDialog(this, getString(R.string.firmware_info_received), false, getString(R.string.ok));
            }
        }
    }

    /**
     * Shows the connected text when isForced is true and the disconnected text otherwise, then
     * tries to return the device to the caller in both cases.
     */
    @Override
    public void onFirmwareResult(Boolean isForced) {
        if (fromUser) {
            if (isForced) {
                DialogHelper.showDialog(this, getString(R.string.connected), null);
            } else {
                DialogHelper.showDialog(this, getString(R.string.toast_disconnected), null);
            }
            returnDeviceResult();
        }
    }

    /**
     * Cancel closes the screen. The settings button opens location settings with request code
     * 1102, which onActivityResult handles.
     */
    public void onDenied() {
        DialogHelper.showDialogFull(this, this.getString(R.string.scan_location_denied), false, getString(R.string.cancel), () -> {
            DialogHelper.dismissNormal();
            ToastUtils.showLong(R.string.scan_location_denied_toast);
            finish();
        }, getString(R.string.setting_right_now), () -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1102);
        }, null);
    }

    /**
     * Cancels a pending restart, stops the running scan and re-enables the rescan button.
     */
    public void onScanStopped() {
        scanHandler.removeMessages(101);
        BluetoothScanManager.getInstance().stopScan();
        resetScanUi();
    }

    public void onRescanClick() {
        // Taps that ClickUtils counts as fast are ignored. A rescan is refused while a connection
        // is pending, because startScan clears the list that onItemClick reads.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!connecting) {
            scanHandler.removeMessages(101);
            startScan();
        } else {
            ToastUtils.showLong(R.string.still_connecting);
        }
    }

    /**
     * Called from initData. It sets up deviceManager, deviceList and deviceAdapter, which onResume
     * and the scan callbacks then use.
     */
    public final void initDeviceList() {
        deviceManager = BleDeviceManager.getInstance(BluetoothSearchActivity.this);
        deviceList = new ArrayList<>();
        binding.listDevices.setOnItemClickListener(this);
        binding.listDevices.setDivider(null);

        deviceAdapter = new DeviceListAdapter(this, deviceList, jumpType);
        binding.listDevices.setAdapter(deviceAdapter);
    }

    public final void scheduleScanRestart() {
        // Any queued start is removed and the active scan stopped first, so exactly one scan
        // begins 100 ms later.
        scanHandler.removeMessages(101);

        BluetoothScanManager.getInstance().stopScan();

        Message msg = Message.obtain();
        msg.what = 101;
        scanHandler.sendMessageDelayed(msg, 100);
    }

    public final void startScan() {
        // Clears the rows. Then the manager's current device, if any, is put at index 0 so it is
        // listed even if it does not advertise, and onDeviceFound skips later hits with its MAC.
        deviceList.clear();
        deviceAdapter.setDevices(null);
        deviceAdapter.notifyDataSetChanged();

        DeviceInfo device = BleDeviceManager.getInstance(
                BluetoothSearchActivity.this).getCurrentDevice();

        if (device != null) {
            deviceList.add(0, device);
            deviceAdapter.setDevices(deviceList);
            deviceAdapter.notifyDataSetChanged();
        }

        // Without location permission, the settings prompt is shown instead of scanning.
        if (PermissionManager.getInstance().hasLocationPermission(this)) {
            BluetoothScanManager.getInstance().startScan(jumpType, null, scanCallback);
        }else{
            onDenied();
        }
    }

    /**
     * The first button only closes the dialog. The second finishes the screen when dismissNormal
     * returns true.
     */
    public final void confirmExit() {
        DialogHelper.showTwoButtonDialog(this, getString(R.string.connecting_device), () -> {
            DialogHelper.dismissNormal();
        }, () -> {
            if (DialogHelper.dismissNormal()) {
                finish();
            }
        });
    }

    /**
     * connecting is reset first, so later connected statuses are ignored until the next tap.
     */
    public final void connectDevice(DeviceInfo device) {
        connecting = false;

        if (fromUser) {
            // A non-empty alias is used as the firmware value, so the result returns at once.
            // Otherwise firmware is requested and onFirmwareResult completes the flow.
            if (!StringUtils.isEmpty(device.getAlias())) {
                returnDeviceResult();
            } else {
                DialogHelper.showSimpleDialog(this, getString(R.string.getting_device_info), false, getString(R.string.ok));
                BleDeviceManager.getInstance(this).requestFirmware(true);
            }
            return;
        } else if (jumpType == 1 || jumpType == 6) {
            // Training starts only for a course or GAME mode. In every non-user case the screen
            // then finishes.
            if (course != null || jumpMode == Constants.JR_JUMP_MODE.GAME) {
                TrampolineTrainingManager manager = TrampolineTrainingManager.getInstance(this);
                manager.checkNoticeAndStart(this, jumpMode, jumpType, jumpValue, course, course != null || jumpMode == Constants.JR_JUMP_MODE.GAME, false, gameUrl, null, null);
            }
        }
        finish();
    }

    public final void returnDeviceResult() {
        // Builds the app's own device record from the connected device. The model falls back to
        // "test" when the serial is null, and the MAC is stored without colons. The record is sent
        // back as the "dev" extra with RESULT_OK.
        if (DialogHelper.dismissNormal(true)) {
            com.sellevan.fitness.bean.DeviceInfo info = new com.sellevan.fitness.bean.DeviceInfo();
            DeviceInfo device = BleDeviceManager.getInstance(this).getConnectedDeviceInfo();
            info.setDeviceName(device.getCid());
            info.setDeviceType(DeviceUtils.normalizeType(device.getDeviceType()));
            info.setMac(device.getMacWithoutColons());
            info.setModel(device.getSerial() == null ? "test" : device.getSerial());
            info.setFirmware(device.getAlias());
            Intent intent = new Intent();
            intent.putExtra("dev", info);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Idle state: animation hidden and the rescan button enabled.
     */
    public final void resetScanUi() {
        binding.searchAnim.hide();
        binding.btnRescan.setEnabled(true);
        binding.btnRescan.setText(R.string.rescan);
    }

    /**
     * Scanning state: animation shown and the rescan button disabled until the scan ends.
     */
    public final void showScanningUi() {
        binding.searchAnim.show();
        binding.btnRescan.setEnabled(false);
        binding.btnRescan.setText(R.string.searching);
    }


}

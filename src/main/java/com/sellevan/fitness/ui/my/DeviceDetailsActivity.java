/*
 * Shows one bound device passed in through the intent and manages it over Bluetooth: connecting,
 * renaming, unbinding, jump mode and firmware update. initView reads the device, sets up
 * view-model observers, registers with BleDeviceManager, shows the current connection state and
 * then calls connectDevice. connectDevice checks Bluetooth, then location, then calls
 * connectBluetooth, which scans; onDeviceFound connects to the matching MAC and
 * onConnectionStateChanged updates the screen. isPairing and isConnecting stop a second attempt
 * from starting while one is running. A firmware update runs through startFirmwareUpdate,
 * sendFirmwareVersion, the firmwareUpdate observer and showUpdateDialog; onProgress, onComplete
 * and onError then drive the dialog, and onComplete schedules message 101 to close the page.
 */
package com.sellevan.fitness.ui.my;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.cynora.pbj.bean.DeviceInfo;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.BindDevicesBean;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.bean.DcUpdateInfo;
import com.sellevan.fitness.utils.bluetooth.TrampolineTrainingManager;
import com.sellevan.fitness.viewmodel.MyViewModel;

import java.text.DecimalFormat;

import unnamed.ActivityDeviceDetailsBinding;
import unnamed.BleDeviceManager;
import unnamed.BleListener;
import unnamed.BluetoothConnectListener;
import unnamed.BluetoothErrorEvent;
import unnamed.BluetoothScanCallback;
import unnamed.BluetoothScanListener;
import unnamed.BluetoothScanManager;
import unnamed.DeviceInfoLiveData;
import unnamed.DeviceUtils;
import unnamed.DialogHelper;
import unnamed.FirmwareUpdateDialog;
import unnamed.FrameParser;
import unnamed.JumpModeEvent;
import unnamed.PermissionManager;
import unnamed.LogUtils2;
import unnamed.NameCallback;
import unnamed.ClickUtils;
import unnamed.StringUtils;

public class DeviceDetailsActivity extends BaseActivity<ActivityDeviceDetailsBinding, MyViewModel> implements BluetoothScanListener, BluetoothConnectListener, BluetoothScanCallback, BleListener {

    /**
     * Set once in initView: device type 1 gives the rope title, and any other type gives the
     * trampoline title.
     */
    public MutableLiveData<String> title = new MutableLiveData<>();
    /**
     * Raw mode number last parsed from a JumpModeEvent; showHint passes it to getWarningHint for
     * hint types other than 2.
     */
    public int jumpMode = 0;
    /**
     * Mode index from 0 to 3, derived in onFirmware (7→0, 6→1, 4→2, anything else→3); it stays
     * null until the first JumpModeEvent arrives.
     */
    public MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();
    /**
     * Filled from the intent extra in initView, which finishes the page if the extra is missing;
     * most methods call getValue() without a null check and depend on this.
     */
    public MutableLiveData<BindDevicesBean.BindDeviceInfo> deviceLiveData = new MutableLiveData<>();
    public BleDeviceManager deviceManager;
    /**
     * Set when onDeviceFound starts a connection and cleared by onConnectionStateChanged;
     * connectDevice returns early while it is true.
     */
    public boolean isConnecting = false;
    /**
     * True while a scan for this device runs; it is cleared by onDeviceFound, by onScanFinished,
     * or when starting the scan throws.
     */
    public boolean isPairing = false;
    /**
     * Created by showUpdateDialog; the progress, completion and error callbacks check it for null
     * because they can run before any dialog exists.
     */
    public FirmwareUpdateDialog updateDialog = null;
    /**
     * Set by onComplete; onPause then cancels the delayed exit and finishes straight away.
     */
    public boolean pendingExit = false;
    /**
     * Target firmware code from the update info, encoded as major*256+minor; 0 means no update has
     * been offered, and onComplete then skips the alias update.
     */
    public int newVersionCode = 0;

    /**
     * Message 101 closes the update dialog and the page; onComplete sends it after a 3000 ms
     * delay. onDestroy clears the queue and sets this field to null, which is why onComplete
     * checks it before sending.
     */
    public Handler handler = new Handler(msg -> {
        if (msg.what == 101) { // 自定义的退出消息
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            finish(); // 关闭页面
        }
        return false;
    });

    @Override
    public void onFirmware(FrameParser parsedEvent) {
        if (parsedEvent instanceof BluetoothErrorEvent) {
            if (deviceLiveData.getValue() != null) {
                deviceLiveData.getValue().setFirmware(((BluetoothErrorEvent) parsedEvent).getDeviceName());
            }
        }
        if (parsedEvent instanceof JumpModeEvent) {
            JumpModeEvent jumpModeEvent = (JumpModeEvent) parsedEvent;
            if (6 == deviceLiveData.getValue().getDeviceType()) {
                if (StringUtils.isEmpty(jumpModeEvent.getMode())) {
                    ToastUtils.showLong(R.string.device_error);
                    return;
                }
                // The mode string is parsed as a decimal number; an empty string shows a device
                // error toast and returns before this line.
                int mode = Integer.parseInt(jumpModeEvent.getMode());
                jumpMode = mode;
                int bluetoothJumpMode;
                // Example: device mode 6 gives index 1, mode 5 falls through to index 3.
                if (7 == jumpMode) {
                    bluetoothJumpMode = 0;
                } else if (6 == jumpMode) {
                    bluetoothJumpMode = 1;
                } else if (4 == jumpMode) {
                    bluetoothJumpMode = 2;
                } else {
                    bluetoothJumpMode = 3;
                }
                if (modeLiveData.getValue() != null) {
                    // Integer != int unboxes, so the values are compared. The server is told only
                    // when a previous index exists and differs. It gets 4 - index, so mode 7→4,
                    // 6→3, 4→2 and any other mode→1.
                    if (modeLiveData.getValue() != bluetoothJumpMode) {
                        DeviceInfo deviceInfo = BleDeviceManager.getInstance(this).getConnectedDeviceInfo();
                        if (deviceInfo != null && !StringUtils.isEmpty(deviceInfo.getMac())) {
                            viewModel.setDeviceMode(deviceInfo.getMac(), 4 - bluetoothJumpMode);
                        }
                    }
                }
                // Set even when unchanged, so the first event fills the UI without a server call.
                modeLiveData.setValue(bluetoothJumpMode);
            }
        }
    }

    @Override
    public void onConnectionStateChanged(int connectState, DeviceInfo deviceInfo) {
        isConnecting = false;
        DialogHelper.dismissNormal(true);
        if (deviceInfo != null) {
            LogUtils2.d("ZY", "deviceInfo state is " + connectState + ";" + deviceInfo.getCid() + ";" + deviceInfo.getMac());
        } else {
            LogUtils2.d("ZY", "device info null");
        }

        if (deviceInfo != null && deviceInfo.getMacWithoutColons().equals(deviceLiveData.getValue().getMac())) {
            binding.connectStatusText.setText(R.string.device_connected);
            // The same checkNoticeAndStart call in FREE mode as in initView, with this device's
            // type.
            TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, deviceLiveData.getValue().getDeviceType(), 0, null, true, false, null, null, null);
            // The level lookup and the jump-mode panel are used only for device type 6 with a
            // non-empty MAC.
            if (6 == deviceLiveData.getValue().getDeviceType() && !StringUtils.isEmpty(deviceLiveData.getValue().getMac())) {
                viewModel.loadLastDeviceLevel(deviceLiveData.getValue().getMac());
                binding.jumpModeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.connectStatusText.setText(R.string.device_connect);
            binding.jumpModeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatus(boolean isSuccess, int errorCode) {

    }

    @Override
    public void onNameUpdated(DeviceInfo device) {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        if (getIntent().getSerializableExtra("DEVICE_DATA_KEY") != null) {
            deviceLiveData.setValue((BindDevicesBean.BindDeviceInfo) getIntent().getSerializableExtra("DEVICE_DATA_KEY"));
        } else {
            ToastUtils.showLong(R.string.toast_change_device_unfind);
            finish();
            return;
        }
        title.setValue(getString(deviceLiveData.getValue().getDeviceType() == 1 ? R.string.jr_rope : R.string.jr_trampoline));
        viewModel.deviceLevel.observe(this, dcUpdateInfo -> {
            // Each level loaded by loadLastDeviceLevel is passed to getWarningHint with hint type
            // 2.
            BleDeviceManager.getInstance(this).getWarningHint(dcUpdateInfo.getLevel(), 2);
        });
        viewModel.firmwareUpdate.observe(this, dcUpdateInfo -> {
            // The update dialog opens only when the offered versionCode differs from verCode; a
            // null result or equal codes show the no-new-firmware toast.
            if (dcUpdateInfo != null && dcUpdateInfo.getVersionCode().intValue() != dcUpdateInfo.getVerCode()) {
                newVersionCode = dcUpdateInfo.getVersionCode();
                showUpdateDialog(dcUpdateInfo);
            } else {
                ToastUtils.showLong(R.string.new_firmware_isNull);
            }
        });

        // On true, the page disconnects only if the connected device is this one, clears the saved
        // last device, returns the MAC with result code 65670 and finishes. A false value is
        // ignored.
        viewModel.unbindLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                DeviceInfo deviceInfo = BleDeviceManager.getInstance(this).getConnectedDeviceInfo();
                if (deviceInfo != null && deviceInfo.getMacWithoutColons().equals(deviceLiveData.getValue().getMac())) {
                    BleDeviceManager.getInstance(this).disconnect();
                    DeviceUtils.saveLastDevice(this, null);
                }
                Intent intent = new Intent();
                intent.putExtra("DEVICE_DATA_KEY", deviceLiveData.getValue().getMac());
                setResult(65670, intent);
                finish();
            }
        });
        binding.deviceNameText.setOnClickListener(v -> renameDevice());
        // Registers before reading the connection state so later scan and connection callbacks
        // reach this page.
        deviceManager = BleDeviceManager.getInstance(this);
        deviceManager.addCallback(this);
        deviceManager.addListener(this);
        DeviceInfo deviceInfo = deviceManager.getConnectedDeviceInfo();
        if (deviceInfo != null && deviceInfo.getMacWithoutColons().equals(deviceLiveData.getValue().getMac())) {
            binding.connectStatusText.setText(R.string.device_connected);
            TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, deviceLiveData.getValue().getDeviceType(), 0, null, true, false, null, null, null);
            if (6 == deviceLiveData.getValue().getDeviceType() && !StringUtils.isEmpty(deviceLiveData.getValue().getMac())) {
                viewModel.loadLastDeviceLevel(deviceLiveData.getValue().getMac());
                binding.jumpModeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.connectStatusText.setText(R.string.device_connect);
            binding.jumpModeLayout.setVisibility(View.GONE);
        }
        // Called even when already connected; connectBluetooth then finds the matching MAC and
        // does not scan.
        connectDevice();
    }

    /**
     * Checks its preconditions in a fixed order: Bluetooth on, then location on, then
     * connectBluetooth. System screens return through onActivityResult with request codes 1000
     * (Bluetooth) and 1102 (location).
     */
    public final void connectDevice() {
        if (isConnecting || isPairing) {
            LogUtils2.d("DeviceDetailsActivity", "Device connected ");
            return;
        }
        if (!PermissionManager.getInstance().isBluetoothEnabled()) {
            // With Bluetooth off, the first callback dismisses the dialog and shows a refusal
            // toast. The second checks again and, if Bluetooth is still off, asks the system to
            // enable it with request 1000.
            TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, deviceLiveData.getValue().getDeviceType(), 0, null, true, false, null, () -> {
                DialogHelper.dismissNormal();
                ToastUtils.showLong(R.string.tip_bluetooth_agree_notify_failed);
            }, () -> {
                DialogHelper.dismissNormal();
                if (PermissionManager.getInstance().isBluetoothEnabled()) {
                    TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, deviceLiveData.getValue().getDeviceType(), 0, null, true, false, null, null, null);
                } else {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1000);
                }
            });
            return;
        }
        if (!PermissionManager.getInstance().isLocationEnabled(this)) {
            // The dialog's first action closes the page because location is needed; confirm opens
            // location settings with request 1102.
            DialogHelper.showDialogFull(this, getString(R.string.location_permission), false, getString(R.string.login_setting), () -> {
                DialogHelper.dismissNormal();
                ToastUtils.showLong(R.string.location_permission_need_tip);
                finish();
            }, getString(R.string.confirm), () -> {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1102);
            }, null);
        } else {
            connectBluetooth();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (updateDialog != null) {
            updateDialog.setProgress(progress);
        }
    }

    /**
     * Expects a firmware string of exactly 5 characters: one leading character, two major digits
     * and two minor digits. verCode is major*256+minor, so "V0103" gives 1*256+3 = 259. Any other
     * length, or digits that fail to parse, show the no-new-firmware toast.
     */
    public final void sendFirmwareVersion() {
        String softVersionName = deviceLiveData.getValue().getFirmware();
        if (softVersionName != null && softVersionName.length() == 5) {
            try {
                // 去掉第一个字符 V
                String versionWithoutV = softVersionName.substring(1);
                // 提取主版本号和子版本号
                String majorVersionStr = versionWithoutV.substring(0, 2);
                String minorVersionStr = versionWithoutV.substring(2, 4);
                // 计算版本代码
                int majorVersion = Integer.parseInt(majorVersionStr);
                int minorVersion = Integer.parseInt(minorVersionStr);
                int verCode = majorVersion * 0x100 + minorVersion;
                LogUtils2.d("ZY", "verCode " + verCode);
                // The result arrives through the firmwareUpdate observer set up in initView.
                viewModel.checkDeviceUpdate(deviceLiveData.getValue().getDeviceType(), "fa6e", verCode, deviceLiveData.getValue().getMac());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.new_firmware_isNull, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, R.string.new_firmware_isNull, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 处理权限申请回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求打开蓝牙权限回调
        if (requestCode == 1000) {
            // When Bluetooth was enabled but location is off, this calls checkNoticeAndStart
            // instead of showing the location dialog; when both are on, it connects.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, R.string.tip_bluetooth_agree_notify_failed, Toast.LENGTH_LONG).show();
            } else {
                if (!PermissionManager.getInstance().isLocationEnabled(this)) {
                    TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, deviceLiveData.getValue().getDeviceType(), 0, null, true, false, null, null, null);
                } else {
                    connectBluetooth();
                }
            }
        } else if (requestCode == 1102) { //打开或关闭定位服务
            // When location is now on, this repeats the Bluetooth branch of connectDevice or
            // connects directly. When it is still off, the page only shows a toast and stays open.
            if (PermissionManager.getInstance().isLocationEnabled(this)) {
                if (!PermissionManager.getInstance().isBluetoothEnabled()) {
                    TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, deviceLiveData.getValue().getDeviceType(), 0, null, true, false, null, () -> {
                        DialogHelper.dismissNormal();
                        ToastUtils.showLong(R.string.tip_bluetooth_agree_notify_failed);
                    }, () -> {
                        DialogHelper.dismissNormal();
                        if (PermissionManager.getInstance().isBluetoothEnabled()) {
                            TrampolineTrainingManager.getInstance(this).checkNoticeAndStart(this, Constants.JR_JUMP_MODE.FREE, deviceLiveData.getValue().getDeviceType(), 0, null, true, false, null, null, null);
                        } else {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, 1000);
                        }
                    });
                } else {
                    connectBluetooth();
                }
            } else {
                ToastUtils.showLong(R.string.location_permission_need_tip);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Clearing the queue stops a pending message 101 from calling finish after destruction;
        // the callback and listener registered in initView and onResume are removed here.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 清空所有消息
            handler = null; // 释放引用
        }
        TrampolineTrainingManager.getInstance(this).setTraining(false, true);
        BleDeviceManager.getInstance(this).removeCallback(this);
        BleDeviceManager.getInstance(this).removeListener(this);
    }

    @Override
    public void onError(int type, String code) {
        // Each OTA error type maps to a toast; types 13 and 14 share the write-failed text, and
        // unlisted types show the unknown-error text.
        switch (type) {
            case 1:
                Toast.makeText(this, R.string.tips2, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(this, R.string.ota_error_no_service, Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(this, R.string.ota_error_block, Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(this, R.string.ota_error_image, Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(this, R.string.ota_error_version, Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(this, R.string.ota_error_timeout, Toast.LENGTH_LONG).show();
                break;
            case 12:
                Toast.makeText(this, R.string.ota_error_mode, Toast.LENGTH_LONG).show();
                break;
            case 13:
                Toast.makeText(this, R.string.write_failed, Toast.LENGTH_LONG).show();
                break;
            case 14:
                Toast.makeText(this, R.string.write_failed, Toast.LENGTH_LONG).show();
                break;
            case 15:
                Toast.makeText(this, R.string.ota_error_invalid_image, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this, R.string.unknow_error, Toast.LENGTH_LONG).show();
                break;
        }
        // The update dialog is dismissed for every error type.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // After an update completes, leaving the page finishes it now, and the queued 101 is
        // removed so finish is not called again later.
        if (pendingExit) {
            handler.removeMessages(101);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added again on every resume.
        deviceManager.addListener(this);
    }

    @Override
    public void onConnected() {
        // Once connected, this page becomes the manager's BleListener.
        deviceManager.setBleListener(this);
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
        // Scan results for other devices, with MACs compared without colons, are ignored.
        if (deviceInfo == null || !deviceInfo.getMacWithoutColons().equals(deviceLiveData.getValue().getMac())) {
            return;
        }
        isPairing = false;
        BluetoothScanManager.getInstance().stopScan();
        // Marked as connecting before the call, so connectDevice stays blocked until
        // onConnectionStateChanged reports back.
        isConnecting = true;
        deviceManager.connectDevice(deviceInfo);
    }

    public final void connectBluetooth() {
        DeviceInfo deviceInfo = BleDeviceManager.getInstance(this).getConnectedDeviceInfo();
        try {
            // A scan starts only when this device is not already connected. isPairing marks the
            // scan phase, and onScanFinished and onDeviceFound clear it.
            if (deviceInfo == null || !deviceInfo.getMacWithoutColons().equals(deviceLiveData.getValue().getMac())) {
                isPairing = true;
                // Cancel in the connecting dialog hides the jump-mode panel.
                DialogHelper.showDialogWithListener(this, getString(R.string.connecting), false, getString(R.string.cancel), () -> {
                    binding.jumpModeLayout.setVisibility(View.GONE);
                }, null);
                // The scan is filtered by device type and reports back to this page through
                // onDeviceFound and onScanFinished.
                BluetoothScanManager.getInstance().startScan(deviceLiveData.getValue().getDeviceType(), null, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reset on failure so a later connectDevice call is not blocked.
            isPairing = false;
        }
    }

    @Override
    public void onScanFinished() {
        // Still pairing means no matching device was found; the connecting dialog is swapped for a
        // sticky dialog whose action stops the scan and hides the jump-mode panel.
        if (isPairing) {
            DialogHelper.dismissDialog(0);
            DialogHelper.showDialogSticky(this, getString(R.string.tips2), false, "", () -> {
                DialogHelper.dismissNormal();
                BluetoothScanManager.getInstance().stopScan();
                binding.jumpModeLayout.setVisibility(View.GONE);
            }, false);
        }
        isPairing = false;
    }

    @Override
    public void onComplete() {
        // Set even when no dialog exists, so onPause will finish the page.
        pendingExit = true;
        if (updateDialog != null) {
            updateDialog.setMessage(R.string.android_auto_update_process_install);
            if (newVersionCode != 0) {
                DeviceInfo deviceInfo = BleDeviceManager.getInstance(this).getConnectedDeviceInfo();
                if (deviceInfo != null) {
                    // Decodes the major*256+minor code: 259 gives 259/256 = 1 and 259%256 = 3.
                    int major = newVersionCode / 256; // 求整数部分
                    int minor = newVersionCode % 256; // 求余数部分
                    // DecimalFormat("00") pads each part to two digits, so 1 and 3 become "V0103",
                    // the 5-character layout that sendFirmwareVersion parses.
                    deviceInfo.setAlias("V" + new DecimalFormat("00").format(major) + new DecimalFormat("00").format(minor));
                    LogUtils2.d("ZY", "softver new " + deviceInfo.getAlias());
                    DeviceUtils.saveLastDevice(this, deviceInfo);
                    BleDeviceManager.getInstance(this).bindDeviceToServer(deviceInfo);
                }
            }
            if (handler != null) {
                // Closes the page 3 seconds after the install message unless onPause finishes it
                // earlier.
                handler.sendEmptyMessageDelayed(101, 3000);
            }
        }
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    @Override
    public void onFirmwareResult(Boolean aBoolean) {

    }

    public void showHint(int type) {
        // Hint type 2 asks with level 0; other types use the current jumpMode. An empty hint is
        // not shown.
        if (ClickUtils.isFastClick()) return;
        String hint;
        if (2 == type) {
            hint = deviceManager.getWarningHint(0, type);
        } else {
            hint = deviceManager.getWarningHint(jumpMode, type);
        }
        if (!StringUtils.isEmpty(hint)) ToastUtils.showLong(hint);
    }

    public void confirmUnbind() {
        if (ClickUtils.isFastClick()) return;
        // Confirming sends the unbind request; the unbindLiveData observer in initView handles the
        // result.
        DialogHelper.showTwoButtonDialog(this, getString(R.string.unbind_device_tip), null, () -> {
            DialogHelper.dismissNormal();
            viewModel.unbindDevice(deviceLiveData.getValue().getMac());
        });
    }

    /**
     * Asks for a new name and gives it to the connected device, page by page; once sent, the account
     * binds the device again under that name.
     */
    public void renameDevice() {
        if (ClickUtils.isFastClick()) return;
        DeviceInfo connected = deviceManager.getConnectedDeviceInfo();
        // Renaming needs this exact device to be connected, matched by MAC with colons removed.
        if (connected == null || !connected.getMacWithoutColons().equals(deviceLiveData.getValue().getMac())) {
            ToastUtils.showLong(R.string.device_not_connected);
            return;
        }
        EditText nameEdit = new EditText(this);
        nameEdit.setSingleLine();
        nameEdit.setText(deviceLiveData.getValue().getDeviceName());
        new AlertDialog.Builder(this).setTitle(R.string.device_rename).setView(nameEdit)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    String name = nameEdit.getText().toString().trim();
                    // A name that is empty after trimming is dropped silently.
                    if (StringUtils.isEmpty(name)) return;
                    deviceManager.setBleName(name, new NameCallback() {
                        @Override
                        public void onSuccess(boolean success) {
                            // The name callbacks can run off the main thread, and
                            // LiveData.setValue must run on it, so both results are posted to the
                            // UI thread.
                            runOnUiThread(() -> {
                                // The new name goes into the connected device's cid before it is
                                // bound again and published through DeviceInfoLiveData.
                                connected.cid = name;
                                deviceManager.bindDeviceToServer(connected);
                                DeviceInfoLiveData.getInstance().setValue(connected);
                                deviceLiveData.getValue().deviceName = name;
                                // Setting the same object again notifies observers, so the bound
                                // layout shows the new name.
                                deviceLiveData.setValue(deviceLiveData.getValue());
                            });
                        }

                        @Override
                        public void onFailure(boolean success) {
                            runOnUiThread(() -> ToastUtils.showLong(R.string.device_rename_failed));
                        }
                    });
                }).show();
    }

    public void startFirmwareUpdate() {
        if (ClickUtils.isFastClick()) return;
        // The connection check that follows does not compare the MAC with this device.
        if (1 != deviceLiveData.getValue().getDeviceType()) return;//目前只支持跳绳OTA
        if (deviceManager.getConnectedDeviceInfo() == null) {
            ToastUtils.showLong(R.string.tips2);
            return;
        }
        sendFirmwareVersion();
    }

    public final void showUpdateDialog(DcUpdateInfo updateInfo) {
        // Dismisses any dialog still showing, so the field holds only the newest dialog for the
        // progress, completion and error callbacks.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        // Marks the info as a firmware update before the dialog is built from it.
        updateInfo.setFirmware(true);
        updateDialog = new FirmwareUpdateDialog(this, updateInfo);
        updateDialog.show();
    }
}

/*
 * Shows one bound device record, taken from the launching intent under "device", and lets the user
 * connect or disconnect it, rename it, unbind it and upgrade its firmware. Opening the screen
 * fills the rows from that record, registers for registry state and data events, and starts a
 * connect chain: Bluetooth enabled, then location permission, then the connector. The Bluetooth
 * prompt, the enable request and activity results re-enter that chain at the step they left. The
 * connected and connecting flags are shared by the connect callbacks, dialog dismissal and
 * onDestroy to decide whether a scan must be stopped. An upgrade parses the stored five-character
 * version, queries the server, follows progress in a dialog, then saves and reports the new
 * version before closing.
 */
package com.sellevan.fitness.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.BluetoothManager;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineFirmwareBean;
import com.sellevan.fitness.listener.FirmwareListener;
import com.sellevan.fitness.R;
import com.sellevan.fitness.TrampolineApplication;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.dc.DcUpdateInfo;
import com.sellevan.fitness.entities.BindDeviceInfo;
import com.sellevan.fitness.databinding.DeviceDetailBinding;
import com.sellevan.fitness.dialog.ConfirmDialog;
import unnamed.FirmwareUpdateDialog;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.listener.DeviceNameListener;
import com.sellevan.fitness.listener.DeviceOperationListener;
import com.sellevan.fitness.listener.DeviceStateListener;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;

import bluetooth.lib.core.connect.BluetoothConnector;
import bluetooth.lib.core.callback.OnDismissHandler;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

public class DeviceDetailActivity extends BaseActivity implements View.OnClickListener, BluetoothCallback, DeviceStateListener, BluetoothDataListener, OnDismissHandler, DialogInterface.OnDismissListener, DeviceOperationListener, FirmwareListener, DeviceNameListener {

    private DeviceDetailBinding binding;
    /**
     * Device record from the intent. onCreate finishes the screen when it is absent, and the other
     * methods read it without a null check.
     */
    private BindDeviceInfo bindDevice = null;

    /**
     * Created on the first unbind request and reused afterwards, with this activity set as its
     * listener.
     */
    private ConfirmDialog unbindDialog = null;

    /**
     * Set by onDeviceConnected for this device's MAC and cleared by onConnectState and onDestroy.
     * Together with connecting it makes connectIfNeeded return early.
     */
    private boolean connected = false;
    /**
     * True from the start of a connect attempt in connectDevice until connection, timeout, a
     * thrown exception or destruction. onConnectTimeout uses it to show the failure tip just for
     * attempts this screen started, and onDismiss and onDestroy use it to stop a running scan.
     */
    private boolean connecting = false;
    /**
     * Replaced by each showFirmwareDialog call. Progress, success and error callbacks update it
     * when present.
     */
    private FirmwareUpdateDialog firmwareDialog = null;

    /**
     * Set when an upgrade finishes, so that leaving the screen closes it at once instead of
     * waiting for the delayed message.
     */
    private boolean finishOnPause = false;

    /**
     * Code of the firmware the server offered, in the same major*256+minor form as the value sent.
     * Zero means nothing was offered, and onUpgradeFinished then writes no new version.
     */
    private int latestVersionCode = 0;

    /**
     * Uses the looper of the thread that creates the activity. Message 101 is posted three seconds
     * after a finished upgrade; it closes the update dialog and then the screen. onPause removes a
     * pending 101 when it finishes the screen first.
     */
    private Handler handler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                if (firmwareDialog != null && firmwareDialog.isShowing()) {
                    firmwareDialog.dismiss();
                }
                DeviceDetailActivity.this.finish();
            }
        }
    };

    /**
     * Answer to the prompt from showBluetoothDialog. Confirming checks the adapter again. If it is
     * still off, the system enable request goes out with code 1000 and continues in
     * onActivityResult. Otherwise location permission is checked before connecting.
     */
    private BluetoothCallback bluetoothCallback = new BluetoothCallback() {
        @Override
        public void onConfirm() {
            // bluetooth on after alert,try connect to device
            if (!BluetoothManager.getInstance().isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1000);
                return;
            }

            if (!BluetoothManager.getInstance().hasLocationPermission(DeviceDetailActivity.this)) {
                showLocationPermissionDialog(DeviceDetailActivity.this, permissionCallback);
                return;
            }
            connectDevice();
        }

        @Override
        public void onCancel() {
            Toast.makeText(DeviceDetailActivity.this, R.string.bluetooth_not_open_hint, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * device name text watcher,modify device name
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The rename button shows only while the edited text differs from the stored name, so
            // typing the original name back hides it again.
            if (s.toString().equals(bindDevice.getDeviceName())) {
                binding.btRename.setVisibility(View.GONE);
                LogUtil.d("ZY", "afterTextChange " + s.toString() + ";" + bindDevice.getDeviceName());
            } else {
                LogUtil.d("ZY", "afterTextChange " + s.toString() + ";" + bindDevice.getDeviceName());
                binding.btRename.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Answer to the location permission prompt. Confirming calls requestLocationPermission;
     * declining only shows a hint.
     */
    private BluetoothCallback permissionCallback = new BluetoothCallback() {
        @Override
        public void onConfirm() {
            requestLocationPermission();
        }

        @Override
        public void onCancel() {
            Toast.makeText(DeviceDetailActivity.this, R.string.location_permission_not_allow, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Last step of the connect chain, called after the Bluetooth and location checks pass. If the
     * account's current connection already has this MAC, compared without colons as in the stored
     * record, nothing happens. Otherwise it marks connecting, shows a progress tip and asks the
     * connector to connect by device type, passing null as the second argument and this activity
     * as the callback.
     */
    private void connectDevice() {
        // check connection
        DeviceInfo deviceInfo = AccountManager.getInstance(this).getConnectState();
        try {
            if (deviceInfo != null && deviceInfo.getMacWithoutColons().equals(bindDevice.getMac())) {
                return;
            }

            connecting = true;
            showTipDialog(getString(R.string.connectting_hint), true, false, null);
            BluetoothConnector.getInstance().connect(bindDevice.getDeviceType(), null, this);
        } catch (Exception e) {
            e.printStackTrace();
            connecting = false;
        }
    }

    private void showUnbindDialog() {
        if (unbindDialog == null) {
            unbindDialog = new ConfirmDialog(this, getString(R.string.confirm_unbind_device));
            unbindDialog.setListener(this);
        }
        // Button texts are set again on every request, not just when the dialog is created.
        unbindDialog.setButtonTexts(R.string.confirm_hint, R.string.confirm_unbind_hint);
        if (!unbindDialog.isShowing()) {
            unbindDialog.show();
        }
    }

    /**
     * Asks the server to remove this MAC from the account.
     */
    private void unbindDevice() {
        DcHttpUtils.unbindDevice(bindDevice.getMac(), new DcResponseCallback<String>() {
            @Override
            public void onSuccess(String api) {
                Toast.makeText(DeviceDetailActivity.this, R.string.unbind_success, Toast.LENGTH_LONG).show();
                // On success RESULT_OK goes back to the caller. finish only schedules the close,
                // so the cleanup below still runs.
                DeviceDetailActivity.this.setResult(RESULT_OK, null);

                DeviceDetailActivity.this.finish();

                DeviceInfo deviceInfo = AccountManager.getInstance(DeviceDetailActivity.this).getConnectState();
                // Local connection state is cleared only when the unbound device is the one
                // currently connected.
                if (deviceInfo != null && deviceInfo.getMacWithoutColons().equals(bindDevice.getMac())) {
                    // clear connected device info
                    BluetoothListenerRegistry.setCurrentDevice(null);
                    UserUtils.saveDeviceInfo(DeviceDetailActivity.this, (DeviceInfo) null);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors and failures show the same hint and leave the screen open.
                Toast.makeText(DeviceDetailActivity.this, R.string.unbind_fail, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(DeviceDetailActivity.this, R.string.unbind_fail, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable api) {

            }
        }, this);
    }

    private void onUpgradeClick() {
        // firmware upgrade
        if (BluetoothListenerRegistry.getConnectedDevice() == null) {
            Toast.makeText(DeviceDetailActivity.this, R.string.device_not_connect, Toast.LENGTH_LONG).show();
            return;
        }
        checkFirmwareVersion();
    }

    private void onDeviceItemClick() {
    }

    /**
     * Returns at once while a connection exists or an attempt is running. Each failed check shows
     * a prompt whose answer resumes the chain from that step.
     */
    private void connectIfNeeded() {
        if (connected || connecting) {
            LogUtil.d("ZY", "DeviceInfo is connecting ");
            return;
        }
        if (!BluetoothManager.getInstance().isEnabled()) {
            showBluetoothDialog(this, bluetoothCallback);
            return;
        }

        if (!BluetoothManager.getInstance().hasLocationPermission(this)) {
            showLocationPermissionDialog(this, permissionCallback);
            return;
        }
        connectDevice();
    }

    /**
     * The stored firmware text must have exactly five characters: one leading character, a
     * two-digit major and a two-digit minor. Example: "V0103" gives major 1, minor 3 and
     * versionCode 1*256+3 = 259. That code is sent to the server and compared with its reply.
     */
    private void checkFirmwareVersion() {
        String firmwareStr = bindDevice.getFirmware();
        if (firmwareStr == null || firmwareStr.length() != 5) {
            Toast.makeText(DeviceDetailActivity.this, R.string.try_later_hint, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String version = firmwareStr.substring(1);
            String majorVer = version.substring(0, 2);
            String minorVer = version.substring(2, 4);

            int majorVerInt = Integer.parseInt(majorVer);
            int minorVerInt = Integer.parseInt(minorVer);

            int versionCode = majorVerInt * 256 + minorVerInt;
            LogUtil.d("ZY", "verCode " + versionCode);
            DcHttpUtils.getUpdateFirmware(1, "fa6e", versionCode, bindDevice.getMac(), new DcResponseCallback<DcUpdateInfo>() {
                @Override
                public void onSuccess(DcUpdateInfo api) {
                    // A reply with the same code as the device means no newer firmware. It gets
                    // the same try-later hint as a missing reply.
                    if (api != null && api.getVersionCode() != versionCode) {
                        latestVersionCode = api.getVersionCode();
                        showFirmwareDialog(api);
                    } else {
                        Toast.makeText(DeviceDetailActivity.this, R.string.try_later_hint, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    Toast.makeText(DeviceDetailActivity.this, getString(R.string.api_error_hint), Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFail(int code, String msg) {
                    // The server's message is shown when present. Otherwise the code is put before
                    // the generic error text, for example "500:" followed by that text.
                    Toast.makeText(DeviceDetailActivity.this, msg == null ? (code + ":" + DeviceDetailActivity.this.getString(R.string.api_error_hint)) : msg, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable api) {

                }
            }, this);

        } catch (Exception e) {
            // Non-numeric digits make parseInt throw, and the user sees the try-later hint instead
            // of a request.
            e.printStackTrace();
            Toast.makeText(DeviceDetailActivity.this, R.string.try_later_hint, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void OnItemClick(View view) {
        // Item taps and arrow taps route to the same handlers.
        switch (view.getId()) {
            case R.id.item_device:
                onDeviceItemClick();
                break;
            case R.id.item_update:
                onUpgradeClick();
                break;
        }
    }

    @Override
    public void OnRightArrowClick(View view) {
        switch (view.getId()) {
            case R.id.item_device:
                onDeviceItemClick();
                break;
            case R.id.item_update:
                onUpgradeClick();
                break;
        }
    }

    @Override
    public void onUpgradeFinished() {
        // Runs only the dialog and version updates below when an update dialog exists, but still
        // marks the screen to close on pause.
        finishOnPause = true;
        if (firmwareDialog != null) {
            firmwareDialog.setMessage(R.string.upgrade_success);
            // update soft version
            if (latestVersionCode != 0) {
                DeviceInfo deviceInfo = AccountManager.getInstance(this).getConnectState();
                if (deviceInfo != null) {
                    // Reverses the encoding from checkFirmwareVersion. 259 / 256 = 1 and 259 % 256
                    // = 3 give "V0103", the same shape that method parses.
                    int majorVerInt = latestVersionCode / 256;
                    int minorVerInt = latestVersionCode % 256;
                    deviceInfo.setAlias("V" + new DecimalFormat("00").format(majorVerInt) + new DecimalFormat("00").format(minorVerInt));
                    LogUtil.d("ZY", "softver new " + deviceInfo.getAlias());
                    // The new version is saved as the connected device's alias and sent to the
                    // server, where bindDeviceToServer reads it as the firmware.
                    UserUtils.saveDeviceInfo(this, deviceInfo);
                    bindDeviceToServer(deviceInfo);
                }
            }
            handler.sendEmptyMessageDelayed(101, 3000);
        }
    }

    @Override
    public void onConnectTimeout() {
        // The failure tip appears only for an attempt in progress. The flag is cleared either way.
        if (connecting) {
            showTipDialog(getString(R.string.connect_fail_hint), false, true, getString(R.string.got_that_hint));
        }
        connecting = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1000 is the enable request from bluetoothCallback. A refusal ends the chain with
        // a hint; success continues with the permission check.
        if (requestCode == 1000) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(DeviceDetailActivity.this, R.string.bluetooth_not_open_hint, Toast.LENGTH_LONG).show();
            } else {
                // bluetooth on after alert,try connect to device
                if (!BluetoothManager.getInstance().hasLocationPermission(this)) {
                    showLocationPermissionDialog(this, permissionCallback);
                    return;
                }
                connectDevice();
            }
        } else if (requestCode == 1102) {
            // For 1102, a still-missing permission ends the chain with a hint. Otherwise Bluetooth
            // is checked again before connecting.
            if (!BluetoothManager.getInstance().hasLocationPermission(this)) {
                Toast.makeText(DeviceDetailActivity.this, R.string.location_permission_not_allow, Toast.LENGTH_LONG).show();
                return;
            }
            if (!BluetoothManager.getInstance().isEnabled()) {
                showBluetoothDialog(this, bluetoothCallback);
                return;
            }
            connectDevice();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_unbind:
                showUnbindDialog();
                break;
            case R.id.item_device:
                onDeviceItemClick();
                break;
            case R.id.item_update:
                onUpgradeClick();
                break;
            case R.id.layout_connect:
                // the label shows "disconnect" while this device is the connected one
                DeviceInfo connectedInfo = BluetoothListenerRegistry.getConnectedDevice();
                if (connectedInfo != null && connectedInfo.getMacWithoutColons().equals(bindDevice.getMac())) {
                    BluetoothListenerRegistry.disconnect();
                } else {
                    connectIfNeeded();
                }
                break;
            case R.id.bt_rename:
                // False means the rename could not be sent, for example with no connected device.
                // The outcome of a sent rename arrives later through onRenameSuccess or
                // onRenameFail.
                boolean result = BluetoothListenerRegistry.renameDevice(binding.etDeviceName.getText().toString(), this);
                if (!result) {
                    Toast.makeText(DeviceDetailActivity.this, R.string.device_not_connect_hint, Toast.LENGTH_LONG).show();
                    return;
                }
                break;
        }
    }

    @Override
    public void onConfirm() {
        // A confirm that calls back into this activity unbinds the device.
        unbindDevice();
    }

    /** The registry's connection states reach the screen's label. */
    @Override
    public void onDeviceStatusChanged(int status, DeviceInfo deviceInfo) {
        onConnectState(status, deviceInfo);
    }

    @Override
    public void onConnectState(int state, DeviceInfo deviceInfo) {
        // Clears connected and calls onSync before updating the label. The label reads
        // "disconnect" only when the reported device is this one, and the state value itself only
        // goes to the log.
        connected = false;
        onSync();
        if (deviceInfo != null) {
            LogUtil.d("ZY", "deviceInfo state is " + state + ";" + deviceInfo.getCid() + ";" + deviceInfo.getMacWithoutColons());
        } else {
            LogUtil.d("ZY", "device info null");
        }
        if (deviceInfo != null && deviceInfo.getMacWithoutColons().equals(bindDevice.getMac())) {
            binding.tvConnectState.setText(R.string.dis_connect);
        } else {
            binding.tvConnectState.setText(R.string.connect);
        }
    }

    @Override
    public void onDeviceConnected(DeviceInfo info) {
        // Connections of other devices are ignored. For this one the attempt ends, scanning stops
        // and the registry selects it.
        if (info != null && info.getMacWithoutColons().equals(bindDevice.getMac())) {
            connecting = false;
            BluetoothConnector.getInstance().stopScan();
            connected = true;

            BluetoothListenerRegistry.selectDevice(info);
        }
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo info) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_device_detail, R.string.device_detail);
        binding = (DeviceDetailBinding) getBinding();

        // A missing intent or extra leaves bindDevice null, and the screen finishes before any
        // listener is registered.
        Intent intent = getIntent();
        if (intent != null) {
            bindDevice = (BindDeviceInfo) intent.getSerializableExtra("device");
        }
        if (bindDevice == null) {
            finish();
            return;
        }
        bindDevice.getDeviceType();
        binding.tvLastConnTime.setText(bindDevice.getLastConnTime());
        binding.itemMac.setTexts(getString(R.string.disceover_connect_device), bindDevice.getMac());
        binding.itemUpdate.setTexts(getString(R.string.device_firmware_version), bindDevice.getFirmware());
        binding.itemDevice.setTexts(getString(R.string.disceover_connect_device_name), bindDevice.getDeviceName());
        binding.itemUpdate.setDevClickCallback(this);
        binding.layoutConnect.setOnClickListener(this);
        binding.btUnbind.setOnClickListener(this);
        binding.itemDevice.setDevClickCallback(this);
        binding.btRename.setOnClickListener(this);
        binding.etDeviceName.addTextChangedListener(nameWatcher);

        // Both listeners are removed in onDestroy. The firmware listener is added later by
        // registerFirmwareListener and removed there as well.
        BluetoothListenerRegistry.addListener((DeviceStateListener) this);
        BluetoothListenerRegistry.addListener((BluetoothDataListener) this);

        // set connect state
        DeviceInfo deviceInfo = BluetoothListenerRegistry.getConnectedDevice();
        // The label starts from the registry's connected device. connectIfNeeded then may start an
        // attempt as soon as the screen opens.
        if (deviceInfo != null && deviceInfo.getMacWithoutColons().equals(bindDevice.getMac())) {
            binding.tvConnectState.setText(R.string.dis_connect);
        } else {
            binding.tvConnectState.setText(R.string.connect);
        }

        connectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        connected = false;
        // A scan still running for this screen's attempt is stopped before the flags reset.
        if (connecting) {
            BluetoothConnector.getInstance().stopScan();
        }
        connecting = false;
        BluetoothListenerRegistry.removeListener((DeviceStateListener) this);
        BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
        BluetoothListenerRegistry.removeListener((FirmwareListener) this);
    }

    @Override
    public void onSwitchChanged(Boolean checkedTime) {

    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRealTimeData(TrampolineBaseBean firmwareBean) {
        // Firmware packets from the device replace the stored version and the row text, so a later
        // upgrade check parses the version the device reported.
        if (firmwareBean instanceof TrampolineFirmwareBean) {
            if (bindDevice != null) {
                bindDevice.setFirmware(((TrampolineFirmwareBean) firmwareBean).getParam());
            }
            binding.itemUpdate.setTexts(getString(R.string.device_firmware_version), ((TrampolineFirmwareBean) firmwareBean).getParam());
        }
    }

    @Override
    public void onStateChanged(boolean isOn, int state) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing a dialog during an attempt stops the scan; the connecting flag is left as it is.
        if (connecting) {
            BluetoothConnector.getInstance().stopScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After an upgrade, leaving the screen finishes it at once and drops the pending 101
        // message so the handler does not finish it again.
        if (finishOnPause) {
            handler.removeMessages(101);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void registerFirmwareListener() {
        BluetoothListenerRegistry.addListener((FirmwareListener) this);
    }

    @Override
    public void onProgress(int percent) {
        // Progress goes to the dialog unchanged and is dropped when none exists.
        if (firmwareDialog != null) {
            firmwareDialog.setProgress(percent);
        }
    }

    @Override
    public void onConnectError(int ret, String msg) {
        // Maps the connector's numeric result to a hint. Codes 13 and 14 share one message, and
        // unlisted codes get the generic one.
        switch (ret) {
            case 1:
                Toast.makeText(DeviceDetailActivity.this, R.string.device_not_connect, Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(DeviceDetailActivity.this, R.string.scan_device_error, Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(DeviceDetailActivity.this, R.string.scan_error_hint, Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(DeviceDetailActivity.this, R.string.loc_overdue_hint, Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(DeviceDetailActivity.this, R.string.other_device_connected_hint, Toast.LENGTH_LONG).show();
                break;
            case 12:
                Toast.makeText(DeviceDetailActivity.this, R.string.connect_para_error, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(DeviceDetailActivity.this, R.string.device_connect_fail_hint, Toast.LENGTH_LONG).show();
                break;
            case 13:
                Toast.makeText(DeviceDetailActivity.this, R.string.lower_power_hint, Toast.LENGTH_LONG).show();
                break;
            case 14:
                Toast.makeText(DeviceDetailActivity.this, R.string.lower_power_hint, Toast.LENGTH_LONG).show();
                break;
            case 15:
                Toast.makeText(DeviceDetailActivity.this, R.string.mac_invalid_hint, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(DeviceDetailActivity.this, R.string.connect_error_hint, Toast.LENGTH_LONG).show();
                break;
        }

        // Any firmware dialog is dismissed after a connect error, so an upgrade in progress is not
        // left on screen.
        if (firmwareDialog != null) {
            firmwareDialog.dismiss();
        }
    }

    @Override
    public void onRenameSuccess(boolean isSuccess) {
        // The name is read from the edit field when the callback arrives. The rename row and
        // button are hidden and the name row is refreshed.
        bindDevice.setDeviceName(binding.etDeviceName.getText().toString());
        binding.layoutRename.setVisibility(View.GONE);
        binding.btRename.setVisibility(View.GONE);
        binding.itemDevice.setTexts(getString(R.string.disceover_connect_device_name), bindDevice.getDeviceName());

        // update device name to server
        DeviceInfo deviceInfo = AccountManager.getInstance(this).getConnectState();
        // Only with saved connection info is the cid field set to the new name, saved, confirmed
        // by a toast and sent to the server.
        if (deviceInfo != null) {
            deviceInfo.cid = binding.etDeviceName.getText().toString();
            UserUtils.saveDeviceInfo(this, deviceInfo);
            Toast.makeText(DeviceDetailActivity.this, R.string.operate_success_hint, Toast.LENGTH_LONG).show();

            bindDeviceToServer(deviceInfo);
        }
    }

    @Override
    public void onRenameFail(boolean isSuccess) {
        Toast.makeText(DeviceDetailActivity.this, R.string.operate_fail_hint, Toast.LENGTH_LONG).show();
    }

    private void showBluetoothDialog(Context context, BluetoothCallback cb) {
        // A null context shows nothing.
        if (context == null) return;
        ConfirmDialog dialog = new ConfirmDialog(context, context.getString(R.string.bluetooth_not_open_request), context.getString(R.string.bluetooth_open_hint), context.getString(R.string.use_hint), context.getString(R.string.cancel_use_hint));
        // The dialog cannot be closed by tapping outside it, so the user must choose, and the
        // choice goes to cb.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCallback(cb);
        dialog.show();
    }

    /**
     * @param deviceInfo Current connected DeviceInfo
     */
    private void bindDeviceToServer(DeviceInfo deviceInfo) {
        // Builds the server record from the connected device's type, colon-free MAC and alias as
        // firmware, together with the bound record's name.
        com.sellevan.fitness.entities.DeviceInfo deviceInfo1 = new com.sellevan.fitness.entities.DeviceInfo();
        deviceInfo1.setDeviceType(deviceInfo.getDeviceType());
        deviceInfo1.setMac(deviceInfo.getMacWithoutColons());
        deviceInfo1.setDeviceName(bindDevice.getDeviceName());
        deviceInfo1.setFirmware(deviceInfo.getAlias());

        AMapLocation location = TrampolineApplication.getLastLocation();
        // Location fields are filled only when the application has a last known location;
        // otherwise they stay unset.
        if (location != null) {
            deviceInfo1.setCountry(location.getCountry());
            deviceInfo1.setProvince(location.getProvince());
            deviceInfo1.setCity(location.getCity());
            deviceInfo1.setDistrict(location.getDistrict());
            deviceInfo1.setAddress(location.getAddress());
        }
        // The server reply is ignored in every case, so a failed report is not retried or shown.
        DcHttpUtils.bindDevice(deviceInfo1, new DcResponseCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String api) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        }, this);
    }

    private void showFirmwareDialog(DcUpdateInfo api) {
        // An open update dialog is closed before the new one replaces it.
        if (firmwareDialog != null && firmwareDialog.isShowing()) {
            firmwareDialog.dismiss();
        }
        // show dialog
        api.setFirmware(true);
        firmwareDialog = new FirmwareUpdateDialog(DeviceDetailActivity.this, api);
        firmwareDialog.show();
    }
}

/*
 * Lists the devices bound to the current account and lets the user add one by scanning a QR code
 * that holds a MAC address. On each resume the activity registers itself for device-state and data
 * events and reloads the list from the server, which feeds the generic adapter through
 * createItemView and bindItem. Adding runs a chain of checks: Bluetooth enabled, then location
 * permission, then the scanner (request 111). A valid MAC either matches the device that is
 * already connected or starts a connector search whose bleListener callbacks pick the device.
 * State 999 in onDeviceStatusChanged becomes a bind request through onActivityResult with request
 * 1001, and a successful bind reloads the list.
 */
package com.sellevan.fitness.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import bluetooth.lib.core.callback.OnDismissHandler;
import bluetooth.lib.core.connect.BluetoothConnector;

import com.bumptech.glide.Glide;
import com.cynora.pbj.bean.DeviceInfo;
import com.cynora.pbj.bluetooth.BluetoothManager;
import com.cynora.pbj.bluetooth.bean.receive.TrampolineBaseBean;
import com.king.zxing.CaptureActivity;
import com.sellevan.fitness.R;
import com.sellevan.fitness.adapter.FansAdapter;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.entities.BaseListInfo;
import com.sellevan.fitness.entities.BindDeviceInfo;
import com.sellevan.fitness.databinding.UserDeviceBinding;
import com.sellevan.fitness.dialog.ConfirmDialog;
import com.sellevan.fitness.manager.AccountManager;
import com.sellevan.fitness.listener.BluetoothCallback;
import com.sellevan.fitness.listener.BluetoothDataListener;
import com.sellevan.fitness.listener.DeviceStateListener;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDeviceActivity extends BaseActivity implements FansAdapter.ItemBinder<BindDeviceInfo>,
        DeviceStateListener, BluetoothDataListener {

    private UserDeviceBinding               binding                  = null;

    /**
     * Passed to the adapter when it is created and refilled on each successful load; item clicks
     * read entries from it by the position stored in the row's tag.
     */
    private List<BindDeviceInfo>            devices                  = new ArrayList<>();
    private FansAdapter<BindDeviceInfo>     deviceAdapter            = null;

    /**
     * Non-null and not yet disposed while an item click waits for another device to disconnect;
     * bindItem also uses it as a guard that rejects further item clicks until it is cleared.
     */
    private Disposable                      clickDisposable          = null;
    /**
     * MAC from the last valid QR scan, which bleListener compares case-insensitively against each
     * found device's MAC without colons.
     */
    private String                          targetMac                = null;
    /**
     * Null means found devices are ignored; it is true while a search for targetMac runs, false
     * after a match, and set back to null when the search ends or the device is handed to the
     * registry.
     */
    private Boolean                         connectRequested         = null;
    private Boolean                         connectPending;
    private Disposable                      listDisposable           = null;
    private Disposable                      bindDisposable           = null;
    /**
     * Outcome of the last scan: false while searching for a new MAC, true once it matched or was
     * already connected, null after onFlagChanged reported the result; onRefresh and onFlagChanged
     * only show their dialogs for false and true respectively.
     */
    private Boolean                         deviceMatched            = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.dc_activity_user_device, R.string.title_device);
        this.binding = (UserDeviceBinding)getBinding();

        this.binding.refreshButton.setOnClickListener(this::onButton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any pending disconnect wait so its onNext cannot open the detail screen after the
        // activity is gone.
        disposeClickSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and removed in onStop, so device events only arrive while the screen is
        // visible; the casts select the overload for each of the two listener interfaces.
        BluetoothListenerRegistry.addListener((DeviceStateListener) this);
        BluetoothListenerRegistry.addListener((BluetoothDataListener) this);

        refreshDevices();
    }

    @Override
    protected void onStop() {
        super.onStop();

        BluetoothListenerRegistry.removeListener((DeviceStateListener) this);
        BluetoothListenerRegistry.removeListener((BluetoothDataListener) this);
        disposeClickSubscription();
    }

    /**
     * Always nulls the field, even when it is already disposed, so the click guard in bindItem
     * opens again.
     */
    private void disposeClickSubscription() {
        if (null != this.clickDisposable && !this.clickDisposable.isDisposed()) {
            this.clickDisposable.dispose();
        }
        this.clickDisposable = null;
    }

    /**
     * Builds the adapter lazily, then empties both the backing list and the adapter so old rows
     * disappear at once while the server load is running.
     */
    private void refreshDevices() {
        if (null == this.deviceAdapter) {
            setupAdapter();
        }
        this.devices.clear();
        this.deviceAdapter.clear(true);

        loadBindDevices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any new result cancels a bind request still in flight, so only the latest bind can show
        // its toast or reload the list.
        if (null != bindDisposable && !bindDisposable.isDisposed()) {
            bindDisposable.dispose();
        }

        switch (requestCode) {
            case 111: {// 扫码
                // Accepts a colon-separated MAC or a plain one; an empty result, missing data or
                // any other text falls through to the invalid-code toast, while a cancelled scan
                // shows nothing.
                if (RESULT_OK == resultCode) {
                    if (null != data) {
                        String content = data.getStringExtra("SCAN_RESULT");
                        LogUtil.d("qrcode ", "content " + content);
                        if (!UserUtils.isEmpty(content)) {
                            boolean res = UserUtils.isMac(content);
                            LogUtil.d("qrcode ", "isMac " + res);
                            if (!res) {
                                res = UserUtils.isPlainMac(content);
                                LogUtil.d("qrcode ", "2 isMac " + res);
                            }
                            if (res) {
                                handleScannedMac(UserUtils.formatMac(content));
                                return;
                            }
                        }
                    }

                    Toast.makeText(UserDeviceActivity.this, R.string.device_qr_invalid, Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 1100: {
                // Result of the system enable-Bluetooth request started by
                // bluetoothEnableListener; the location permission is still checked before
                // scanning.
                if (resultCode == RESULT_OK) {
                    if (!BluetoothManager.getInstance().hasLocationPermission(UserDeviceActivity.this)) {
                        showLocationPermissionDialog(UserDeviceActivity.this, scanPermissionListener);
                    } else {
                        startScan();
                    }
                } else {
                    Toast.makeText(UserDeviceActivity.this, R.string.bt_no_bt_for_connect,
                            Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 1102: {
                // resultCode is not consulted here: the permission is checked again, and Bluetooth
                // must still be on before the scan starts.
                if (BluetoothManager.getInstance().hasLocationPermission(UserDeviceActivity.this)) {
                    if (!BluetoothManager.getInstance().isEnabled()) {
                        showPermissionDialog(bluetoothEnableListener);
                    } else {
                        startScan();
                    }
                } else {
                    Toast.makeText(UserDeviceActivity.this, R.string.bt_no_location_for_scan,
                            Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 1001: {
                // Raised by onDeviceStatusChanged with the built device under the extra "dev"; the
                // device is posted to the bind call and the list reloads on success, while a
                // missing extra shows the bind-failed toast.
                if (RESULT_OK == resultCode) {
                    if (null != data) {
                        Serializable orgInfo = data.getSerializableExtra("dev");
                        if (null != orgInfo) {
                            // The extra is the app's own DeviceInfo entity, not the Bluetooth
                            // library DeviceInfo imported above.
                            com.sellevan.fitness.entities.DeviceInfo deviceInfo = (com.sellevan.fitness.entities.DeviceInfo) orgInfo;
                            DcHttpUtils.bindDevice(deviceInfo, new DcResponseCallback<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    bindDisposable = d;
                                }

                                @Override
                                public void onSuccess(String s) {
                                    Toast.makeText(UserDeviceActivity.this, R.string.binding_ok, Toast.LENGTH_LONG).show();
                                    refreshDevices();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(UserDeviceActivity.this, R.string.binding_fail, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onFail(int code, String des) {
                                    String str = getString(R.string.binding_fail);
                                    // Shows the failure text followed by the server code and
                                    // description, for example "text:500:reason".
                                    Toast.makeText(UserDeviceActivity.this, str + ":" + code + ":" + des, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onComplete() {
                                }
                            }, UserDeviceActivity.this);
                            return;
                        }
                    }

                    Toast.makeText(UserDeviceActivity.this, R.string.binding_fail, Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 1002: {
                // Returning OK from the detail screen opened by openDeviceDetail reloads the list.
                if (RESULT_OK == resultCode) {
                    refreshDevices();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Handler for the Bluetooth-off dialog: confirming scans at once if Bluetooth is already on,
     * otherwise asks the system to enable it and continues in onActivityResult under 1100.
     */
    private BluetoothCallback               bluetoothEnableListener  = new BluetoothCallback() {
        @Override
        public void onConfirm() {
            if (BluetoothManager.getInstance().isEnabled()) {
                startScan();
            } else {
                // 蓝牙系统权限没有打开，需要系统授权
                Intent bleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(bleIntent, 1100);// 打开蓝牙
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(UserDeviceActivity.this, R.string.bt_no_bt_for_connect,
                    Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Handler for the location dialog: confirming asks for the location permission, cancelling
     * only shows a toast.
     */
    private BluetoothCallback               scanPermissionListener   = new BluetoothCallback() {
        @Override
        public void onConfirm() {
            requestLocationPermission();
        }

        @Override
        public void onCancel() {
            Toast.makeText(UserDeviceActivity.this, R.string.bt_no_location_for_scan,
                    Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The add button asks for Bluetooth and then for location before scanning. The refresh button
     * has two roles chosen by its current label: with the "no device, add" text it acts as the add
     * button, otherwise it reloads the list.
     */
    public void onButton(View view) {
        switch (view.getId()) {
            case R.id.add_device_bt: {
                if (BluetoothManager.getInstance().isEnabled()) {
                    if (!BluetoothManager.getInstance().hasLocationPermission(this)) {
                        showLocationPermissionDialog(this, scanPermissionListener);
                    } else {
                        startScan();
                    }
                } else {
                    showPermissionDialog(bluetoothEnableListener);
                }
            }
            break;
            case R.id.refresh_bt: {
                // The role is chosen by comparing the label with the localized string, so it
                // relies on updateEmptyView having set exactly that text.
                String title = binding.refreshButton.getText().toString();
                if (getString(R.string.no_device_add).equals(title)) {
                    if (BluetoothManager.getInstance().isEnabled()) {
                        if (!BluetoothManager.getInstance().hasLocationPermission(this)) {
                            showLocationPermissionDialog(this, scanPermissionListener);
                        } else {
                            startScan();
                        }
                    } else {
                        showPermissionDialog(bluetoothEnableListener);
                    }
                } else {
                    refreshDevices();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Opens the QR scanner for a single scan; its result returns to onActivityResult under 111.
     */
    private void startScan() {
        Intent intent = new Intent();
        intent.setClass(UserDeviceActivity.this, CaptureActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("key_title", R.string.scan_device_title);
        intent.putExtra("key_continuous_scan", false);
        startActivityForResult(intent, 111);
    }

    /**
     * Does nothing for a null MAC, for example when formatting fails.
     */
    private void handleScannedMac(String newMac) {
        if (null != newMac) {
            DeviceInfo deviceInfo = BluetoothListenerRegistry.getConnectedDevice();
            // If the scanned MAC is not the connected device, it becomes the target and the
            // connector searches with bleListener; if it is already connected, success is reported
            // at once and that device is stored as current.
            if (null == deviceInfo || !deviceInfo.getMacWithoutColons().equalsIgnoreCase(newMac)) {
                this.targetMac = newMac;
                this.connectRequested = Boolean.valueOf(true);
                this.deviceMatched = Boolean.valueOf(false);

                showTipDialog(getString(R.string.setting_bluetooth_please_wait), true, false, null);
                BluetoothConnector.getInstance().connect(1, null, this.bleListener);
            } else {
                this.deviceMatched = Boolean.valueOf(true);

                showTipDialog(getString(R.string.connect_scanned_device_success), true, false, null);
                storeDevice(deviceInfo);
            }
        }
    }

    /**
     * Cancels an earlier list request so only one response updates the list; every outcome except
     * onComplete closes the loading view.
     */
    private void loadBindDevices() {
        showLoading();

        if (null != this.listDisposable && !this.listDisposable.isDisposed()) {
            this.listDisposable.dispose();
        }

        DcHttpUtils.getBindDeviceLst(new DcResponseCallback<BaseListInfo<BindDeviceInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                listDisposable = d;
            }

            @Override
            public void onSuccess(BaseListInfo<BindDeviceInfo> info) {
                // A null or empty list leaves devices empty, since refreshDevices cleared it, so
                // updateEmptyView(false) shows the add prompt.
                if (null != info && null != info.getList() && 0 != info.getList().size()) {
                    devices.clear();
                    devices.addAll(info.getList());

                    updateEmptyView(false);

                    deviceAdapter.clear(true);
                    deviceAdapter.setData(devices, true);
                } else {
                    updateEmptyView(false);
                }

                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors and server failures show the network text only when no devices are
                // listed.
                updateEmptyView(true);
                dismissLoading();
            }

            @Override
            public void onFail(int code, String des) {
                updateEmptyView(true);
                dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        }, this);
    }

    /**
     * With no devices the empty layout replaces the list, and the button label then selects
     * onButton's mode: the add text starts the add flow, the network text reloads; isError has no
     * effect when devices exist.
     */
    private void updateEmptyView(boolean isError) {
        if (0 == this.devices.size()) {
            if (isError) {
                this.binding.refreshButton.setText(R.string.unavailable_network);
            } else {
                this.binding.refreshButton.setText(R.string.no_device_add);
            }

            this.binding.deviceList.setVisibility(View.GONE);
            this.binding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.emptyLayout.setVisibility(View.GONE);
            this.binding.deviceList.setVisibility(View.VISIBLE);
        }
    }

    private void storeDevice(DeviceInfo device) {
        BluetoothListenerRegistry.setCurrentDevice(device);
    }

    /**
     * Runs only once binding is set; the adapter is created once and attached to the list view.
     */
    private void setupAdapter() {
        if (null == this.deviceAdapter) {
            if (null != this.binding) {
                this.devices.clear();
                if (null == this.deviceAdapter) {
                    this.deviceAdapter = new FansAdapter<>(this, devices, this);
                }

                this.binding.deviceList.setAdapter(this.deviceAdapter);
            }
        }
    }

    /**
     * Text views 0 and 1 and image view 0 follow the order registered in createItemView.
     */
    @Override
    public void bindItem(FansAdapter.ItemViewHolder holder, int i, BindDeviceInfo data) {
        holder.getTextView(0).setText(data.getDeviceName() + "(" + data.getMac() + ")");

        // Shows the creation time and falls back to the last connection time when the creation
        // time is empty.
        if (UserUtils.isEmpty(data.getCreateTime())) {
            holder.getTextView(1).setText(data.getLastConnTime());
        } else {
            holder.getTextView(1).setText(data.getCreateTime());
        }

        // Device type 1 and type 2 each load their own logo; other types load no image.
        switch (data.getDeviceType()) {
            case 1:
                Glide.with(this).load(Integer.valueOf(R.drawable.sport_device_logo_se))
                        .into(holder.getImageView(0));
                break;
            case 2:
                Glide.with(this).load(Integer.valueOf(R.drawable.sport_device_logo_pro))
                        .into(holder.getImageView(0));
                break;
            default:
                break;
        }

        // The adapter position is stored on the row so the click handler can find its entry in
        // devices.
        holder.getItemView().setTag(R.id.tag_user_fans_or_focus, i);

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click that arrives while a disconnect wait is pending is refused with a toast.
                if (null != clickDisposable && !clickDisposable.isDisposed()) {
                    Toast.makeText(UserDeviceActivity.this, R.string.ops_too_fast, Toast.LENGTH_LONG).show();
                    return;
                }

                LogUtil.d("ZY", "v getTag " + v.getTag(R.id.tag_user_fans_or_focus));
                if (v.getTag(R.id.tag_user_fans_or_focus) instanceof Integer) {
                    DeviceInfo device = BluetoothListenerRegistry.getConnectedDevice();
                    Integer position = (Integer) v.getTag(R.id.tag_user_fans_or_focus);
                    // When a different device is connected, it is disconnected on an io thread and
                    // the detail opens only after getConnectedDevice returns null, polled once a
                    // second; with no device or the same MAC connected, the detail opens at once.
                    if (null != device
                            && !device.getMacWithoutColons().equals(devices.get(position).getMac())) {
                        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                BluetoothListenerRegistry.disconnect();

                                // wait until the other device is fully disconnected
                                while (null != BluetoothListenerRegistry.getConnectedDevice()) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        // An interrupt ends the wait; the error is only emitted
                                        // while the subscriber is still attached.
                                        if (!emitter.isDisposed()) {
                                            emitter.onError(e);
                                        }
                                        return;
                                    }
                                }

                                emitter.onNext(position);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Storing the disposable here arms the click guard before
                                        // the wait begins.
                                        clickDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // Clears the guard before opening the detail so the next
                                        // click is accepted.
                                        disposeClickSubscription();
                                        openDeviceDetail(devices.get(position));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        disposeClickSubscription();
                                    }

                                    @Override
                                    public void onComplete() {
                                        disposeClickSubscription();
                                    }
                                });
                    } else {
                        openDeviceDetail(devices.get(position));
                    }
                }
            }
        });
    }

    /**
     * Opens the detail screen by class name with the bound entry as extra "device"; an OK result
     * under 1002 reloads the list.
     */
    private void openDeviceDetail(BindDeviceInfo info) {
        Intent i = new Intent();
        i.setClassName(UserDeviceActivity.this, "com.sellevan.fitness.activities.DeviceDetailActivity");
        i.putExtra("device", info);
        startActivityForResult(i, 1002);
    }

    /**
     * Registers two text views and then the image view; bindItem reads them back by these indexes.
     */
    @Override
    public View createItemView(FansAdapter.ItemViewHolder holder) {
        View view = View.inflate(this, R.layout.layout_user_device_item, null);

        holder.setItemView(view);

        holder.addTextView((TextView) view.findViewById(R.id.user_device_name_tv));
        holder.addTextView((TextView) view.findViewById(R.id.user_device_mac_tv));
        holder.addImageView((ImageView) view.findViewById(R.id.user_device_iv));

        return view;
    }

    @Override
    public void onDataSyncDone() {
    }

    @Override
    public void onRealTimeData(TrampolineBaseBean deviceInfo) {
    }

    @Override
    public void onDeviceStatusChanged(int state, DeviceInfo info) {
        // Only state 999 is handled: the library DeviceInfo is converted into the entity the bind
        // call takes and sent through onActivityResult under 1001, so binding and the list reload
        // share that path.
        if (0 != state && 999 == state) {

            Intent sport = new Intent();

            com.sellevan.fitness.entities.DeviceInfo device = new com.sellevan.fitness.entities.DeviceInfo();
            device.setDeviceName(info.getCid());
            device.setDeviceType(UserUtils.toDeviceType(info.getDeviceType()));
            device.setMac(info.getMacWithoutColons());
            // The model falls back to "test" when the device reports none.
            device.setModel(null == info.model ? "test" : info.model);
            device.setFirmware(info.getAlias());

            sport.putExtra("dev", device);
            onActivityResult(1001, RESULT_OK, sport);
        }
    }

    @Override
    public void onFlagChanged(Boolean success) {
        // Reports the bind result only after a scan matched a device, then clears deviceMatched so
        // later flag changes show nothing.
        if (null != deviceMatched && deviceMatched) {
            if (success) {
                showTipDialog(getString(R.string.ble_bind_success), false, true, getString(R.string.ok_u));
            } else {
                showTipDialog(getString(R.string.ble_bind_failed), false, true, getString(R.string.ok_u));
            }
            deviceMatched = null;
        }
    }

    @Override
    public void onDeviceInfoUpdated(DeviceInfo info) {
    }

    /**
     * Receives the connector's search events for the MAC set in handleScannedMac.
     */
    private OnDismissHandler bleListener = new OnDismissHandler() {
        @Override
        public void onRefresh() {
            // Runs when the search ends: it closes the loading view, shows the nearby-device hint
            // only if the target never matched, and clears connectRequested so devices found later
            // are ignored.
            dismissLoading();

            if (null != deviceMatched && !deviceMatched) {
                showTipDialog(getString(R.string.suggest_opening_device_nearby), false, true, getString(R.string.ok_u));
            }

            connectRequested = null;
        }

        @Override
        public void onDeviceConnected(DeviceInfo device) {
            if (null == connectRequested) {
                return;
            }

            if (null == device) {
                return;
            }

            // On a match the search stops; if that device is already the connected one it goes
            // straight to binding through state 999, otherwise it is handed to the registry while
            // a connecting dialog shows.
            if (device.getMacWithoutColons().equalsIgnoreCase(targetMac)) {
                deviceMatched = Boolean.valueOf(true);
                connectRequested = Boolean.valueOf(false);
                BluetoothConnector.getInstance().stopScan();

                DeviceInfo curDevice = BluetoothListenerRegistry.getConnectedDevice();
                if (null != curDevice
                        && device.getMacWithoutColons().equalsIgnoreCase(curDevice.getMacWithoutColons())) {
                    onDeviceStatusChanged(999, device);
                } else {
                    connectPending = Boolean.valueOf(true);
                    showTipDialog(getString(R.string.ble_connecting), true, false, null);

                    BluetoothListenerRegistry.selectDevice(device);
                    connectRequested = null;
                }
            }
        }

        @Override
        public void onStateChanged(boolean dismissBySelf, int exCode) {
            // Nothing is shown when dismissBySelf is true; otherwise codes 1 and 9 get their own
            // messages, any other code is inserted into a formatted message, and every case closes
            // the loading view.
            if (!dismissBySelf) {

                switch (exCode) {
                    case 1:
                        Toast.makeText(UserDeviceActivity.this, R.string.bt_no_bt_for_connect, Toast.LENGTH_LONG)
                                .show();

                        dismissLoading();
                        break;
                    case 9:
                        Toast.makeText(UserDeviceActivity.this, R.string.bt_not_support_connection,
                                Toast.LENGTH_LONG).show();

                        dismissLoading();
                        break;
                    default:
                        Toast.makeText(UserDeviceActivity.this,
                                getString(R.string.exception_return_caller, Integer.valueOf(exCode)),
                                Toast.LENGTH_LONG).show();

                        dismissLoading();
                        break;
                }
            }
        }
    };

    private DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            BluetoothConnector.getInstance().stopScan();
            connectRequested = Boolean.valueOf(false);
            connectPending = Boolean.valueOf(false);
        }
    };

    private void showPermissionDialog(BluetoothCallback callback) {
        ConfirmDialog dialog = new ConfirmDialog(this,
                getString(R.string.bt_is_not_available),
                getString(R.string.bt_not_available_prompt),
                getString(R.string.cancel), getString(R.string.turn_it_on));
        // Tapping outside cannot dismiss the dialog, so the user's choice always reaches the
        // callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCallback(callback);
        dialog.show();
    }
}

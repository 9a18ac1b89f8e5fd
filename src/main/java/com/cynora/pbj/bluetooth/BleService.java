/*
 * Bound Android service that owns one TreadmillBleManager and hands its connect, disconnect, send
 * and firmware-update operations to in-process clients through LocalBinder. The first onBind
 * creates the manager and registers its receiver for ACL disconnect broadcasts, and onUnbind
 * unregisters that receiver and shuts the manager down. Each forwarding method checks for a null
 * manager, so calls made before binding return false or do nothing, while handleCommand reports a
 * failed result instead.
 */
package com.cynora.pbj.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import unnamed.PermissionManager;
import unnamed.BleDeviceConnection;
import unnamed.ConnectionListener;
import unnamed.FirmwareInfo;
import unnamed.LogUtils;
import unnamed.SendCallback;
import unnamed.TreadmillBleManager;

public class BleService extends Service {
    public TreadmillBleManager manager;
    public final IBinder binder = new LocalBinder();

    /**
     * Returns the manager's connect result, or false when no manager exists yet.
     */
    public boolean requestConnect(BleDeviceConnection connection, ConnectionListener listener) {
        if (manager != null) {
            return manager.connect(this, connection, listener);
        }
        return false;
    }

    public boolean requestConnectDevice(String address, ConnectionListener listener, BluetoothDevice device) {
        if (manager != null) {
            return manager.connectByDevice(this, address, listener, device);
        }
        return false;
    }

    public void disconnect(BleDeviceConnection connection) {
        LogUtils.d("ZY","4 disconnect start "+manager);
        if (manager != null) {
            manager.disconnect2(connection);
        }
    }

    public void disconnectByAddress(String address) {
        if (manager != null) {
            LogUtils.d("ZY", "disconnect 4");
            manager.disconnectPending(address);
        }
    }

    /**
     * Hands back the service instance itself, so clients in the same process can call its methods
     * directly after binding.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The null check makes the manager creation and receiver registration happen only for the
        // first bind that finds no manager.
        if (manager == null) {
            manager = new TreadmillBleManager();
            registerDisconnectReceiver();

        }
        return binder;
    }

    public final void registerDisconnectReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        // Uses the manager's own receiver, so ACL disconnect broadcasts reach the manager
        // directly; onUnbind must unregister this same object.
        registerReceiver(manager.getReceiver(), filter);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unregisters before shutdown so no disconnect broadcast is delivered to the manager once
        // it has stopped.
        unregisterReceiver(manager.getReceiver());
        manager.shutdown();
        return super.onUnbind(intent);
    }

    public void dispatchMessage(int type, Object value, SendCallback callback) {
        if (manager != null) {
            manager.sendData(type, value, callback);
        }
    }

    public void handleCommand(FirmwareInfo info){
        if (manager != null){
            manager.sendUpdateMessage(info);
        }else {
            // No manager bound yet: report the update as failed
            PermissionManager.getInstance().notifyResult(false, 0);
        }
    }
}

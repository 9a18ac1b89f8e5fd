/*
 * Wraps a BluetoothDevice together with a connect state, a GATT handle, a cached bond state and a
 * numeric device type that is chosen once in the constructor. Most getters read live values from
 * the device when one is held, and fall back to stored fields when the device is null. Bonding
 * goes through the public API, while bond removal uses reflection. Callers must push connect-state
 * and bond-state changes in through the update methods, because nothing here listens for them.
 */
package com.cynora.pbj.bluetooth.bean;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.cynora.pbj.bluetooth.DeviceClassifier;
import com.cynora.pbj.bluetooth.ModuleInfo;

import java.lang.reflect.Method;

public class BluetoothBean {

  private BluetoothDevice device;
  private int connectState; //连接状态
  private BluetoothGatt bluetoothGatt;
  private int oldBondState; //绑定状态
  private String macAddress;
  private String name;
  private String moduleId;
  private int deviceType;

  /**
   * The type is 6 whenever info carries a non-empty module id. Otherwise the first
   * DeviceClassifier check that matches picks 4, 0 or 1, in that order, and 7 is used if none
   * match. With a null device no field is set, so the type stays 0.
   */
  public BluetoothBean(ModuleInfo info, BluetoothDevice device) {
    this.device = device;
    if (device != null) {
      oldBondState = device.getBondState();
      if (info != null && !TextUtils.isEmpty(info.getModuleId())) {
        deviceType = 6;
        moduleId = info.getModuleId();
      } else {
        if (DeviceClassifier.isType4(device)) {
          deviceType = 4;
        } else if (DeviceClassifier.isType0(device)) {
          deviceType = 0;
        } else if (DeviceClassifier.isType1(device)) {
          deviceType = 1;
        } else {
          deviceType = 7;
        }
      }
    }
  }

  /**
   * With no device this returns the fixed value 524 instead of looking up a class.
   */
  private int getDeviceClass() {
    return device != null ? device.getBluetoothClass()
        .getDeviceClass() : 524;
  }

  /**
   * Short-circuits: a null device or an address that fails the adapter's format check returns
   * false without calling createBond.
   */
  public boolean createBond() {
    return device != null && BluetoothAdapter.checkBluetoothAddress(
        device.getAddress()) && device.createBond();
  }

  public String getAddress() {
    return device != null ? device.getAddress() : macAddress;
  }

  public BluetoothGatt getBluetoothGatt() {
    return bluetoothGatt;
  }

  public int getBluetoothType() {
    // With no device this reports the low-energy type.
    return device != null ? device.getType() : BluetoothDevice.DEVICE_TYPE_LE;
  }

  public int getBondState() {
    return device != null ? device.getBondState() : oldBondState;
  }

  public int getConnectState() {
    return connectState;
  }

  public BluetoothDevice getDevice() {
    return device;
  }

  public int getDeviceType() {
    return deviceType;
  }

  public String getModuleId() {
    return moduleId;
  }

  /**
   * Uses the device's name, or its address when that name is null or empty; the stored name field
   * is used only when there is no device.
   */
  public String getName() {
    if (device != null) {
      String devName = device.getName();
      devName = TextUtils.isEmpty(devName) ? device.getAddress() : devName;
      return devName;
    } else {
      return name;
    }
  }

  public int getOldBondState() {
    return oldBondState;
  }

  /**
   * removeBond is not part of BluetoothDevice's public API, so it is looked up and invoked by
   * reflection. Any lookup or invocation failure is printed and returns false, as does a null
   * device or a malformed address.
   */
  boolean removeBond() {
    if (device != null && BluetoothAdapter.checkBluetoothAddress(device.getAddress())) {
      try {
        Method m = BluetoothDevice.class.getMethod("removeBond");
        return (Boolean) m.invoke(device);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
    this.bluetoothGatt = bluetoothGatt;
  }

  /**
   * Copies the device's current bond state into the cache; does nothing without a device.
   */
  public void updateBondState() {
    if (device != null) {
      this.oldBondState = device.getBondState();
    }
  }

  public void updateConnectState(int connectState) {
    this.connectState = connectState;
  }

  /**
   * Overwrites the cached value directly; getBondState still reads the device whenever one is
   * held.
   */
  public void updateBondState(int oldBondState) {
    this.oldBondState = oldBondState;
  }
}

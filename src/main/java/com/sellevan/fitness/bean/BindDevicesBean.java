/*
 * Carries the account's list of bound devices; each entry is an observable, serializable record of
 * one device that screens can bind to and pass along as an extra.
 */
package com.sellevan.fitness.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

import unnamed.BaseBean;

/**
 * The devices bound to the account.
 */
public class BindDevicesBean extends BaseBean<BindDevicesBean> {
    public List<BindDeviceInfo> list;

    public List<BindDeviceInfo> getList() {
        return list;
    }

    /**
     * Extends BaseObservable directly rather than BaseBean, and is Serializable, so a whole device
     * record can travel in an intent or bundle.
     */
    public static class BindDeviceInfo extends BaseObservable implements Serializable {
        public String mac;
        public String deviceName;
        public String firmware;
        public int deviceType;
        public int level;
        public String createTime;

        public String getMac() {
            return mac;
        }

        /**
         * Like setLevel, this only stores the value and sends no change notification, so a view
         * bound to firmware shows the new text after its next rebind.
         */
        public void setFirmware(String firmware) {
            this.firmware = firmware;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getFirmware() {
            return firmware;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}

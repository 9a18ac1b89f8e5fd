package com.sellevan.fitness.bean;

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

    public static class BindDeviceInfo implements Serializable {
        public String mac;
        public String deviceName;
        public String firmware;
        public int deviceType;

        public String getDeviceName() {
            return deviceName;
        }

        public String getFirmware() {
            return firmware;
        }

        public int getDeviceType() {
            return deviceType;
        }
    }
}

/*
 * Write-only data: each field has a setter and none has a getter, so callers fill it in and pass
 * it on whole.
 */
package com.sellevan.fitness.entities;

/**
 * A trampoline as sent to the server when it is bound to the account.
 */
public class DeviceInfo extends BaseInfo {
    /**
     * deviceType is a primitive int, so left unset it stays 0 rather than null, unlike the String
     * fields.
     */
    int deviceType;
    String mac, deviceName, firmware, country, province, city, district, address;
    String model;

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

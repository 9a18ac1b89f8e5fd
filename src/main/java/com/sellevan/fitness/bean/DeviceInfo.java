package com.sellevan.fitness.bean;

import java.io.Serializable;

/**
 * A device as the server binds it (POST api/devices/bind) and as the device search hands it back
 * to its caller: type, MAC without colons, name, model, firmware and where it was bound.
 */
public class DeviceInfo implements Serializable {
    /**
     * Serializable so it can be handed back through intents. It has no serialVersionUID, so
     * changing the fields changes the computed one.
     */
    public int deviceType;
    public String mac;
    public String deviceName;
    public String model;
    public String firmware;
    public String country;
    public String province;
    public String city;
    public String district;
    public String address;

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Store the MAC without colons, as the server binds it.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    /**
     * The place fields have setters only. They are filled from the located province, city and
     * district before binding.
     */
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

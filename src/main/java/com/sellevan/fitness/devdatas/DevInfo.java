/*
 * Carries a device's name, MAC string and integer model between Android components through
 * Parcelable. writeToParcel flattens the three fields, and CREATOR rebuilds an instance through
 * the private Parcel constructor. There are no setters, so the values stay as first constructed.
 */
package com.sellevan.fitness.devdatas;

import android.os.Parcel;
import android.os.Parcelable;

public class DevInfo implements Parcelable{

    private String deviceName;//设备名
    private String deviceMac;//设备Mac地址
    private int deviceModel;//设备型号

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceMac);
        dest.writeInt(this.deviceModel);
    }

    public DevInfo(String deviceName, String deviceMac, int deviceModel) {
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.deviceModel = deviceModel;
    }

    private DevInfo(Parcel parcel) {
        this.deviceName = parcel.readString();
        this.deviceMac = parcel.readString();
        this.deviceModel = parcel.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild DevInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DevInfo> CREATOR = new Creator<DevInfo>() {
        @Override
        public DevInfo createFromParcel(Parcel source) {
            return new DevInfo(source);
        }

        @Override
        public DevInfo[] newArray(int size) {
            return new DevInfo[size];
        }
    };
}

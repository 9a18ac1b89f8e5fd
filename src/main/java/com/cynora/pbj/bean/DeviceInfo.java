/*
 * Holds one device's identity fields, an enabled flag and a type code, and carries them between
 * Android components as a Parcelable. The CREATOR rebuilds an instance by reading back what
 * writeToParcel wrote, so the two must keep the same field order.
 */
package com.cynora.pbj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfo implements Parcelable {
	public String cid;
	public String mac;
	public String serial;
	public String firmware = null;
	public String model;
	public boolean enabled = false;
	public String alias;
    /**
     * Stays 200 unless a constructor sets it; isEnabledFor compares against it.
     */
    public int deviceType = 200;

    public String getMac() {
		return mac;
	}

	public String getSerial() {
		return serial;
	}

    public String getCid() {
        return cid;
    }

    public String getAlias() {
        return alias;
    }

    @Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		if (o instanceof DeviceInfo) {
			DeviceInfo rec = (DeviceInfo) o;
			if (rec.getMac()!=null && rec.getMac().equals(mac)) {
				return true;
			}
		}

		return false;
	}

    /**
     * Example: with enabled true and type 200, this returns true for 200 and false for 201.
     */
    public boolean isEnabledFor(int deviceType) {
        if (this.deviceType==deviceType) {
            return enabled;
        }
        return false;
    }

	/**
	 * "AA:BB:CC" becomes "AABBCC"; a null mac comes back as null.
	 */
	public String getMacWithoutColons() {
		if (mac!=null&&mac.contains(":")) {
			return mac.replaceAll(":", "");
		} else {
			return mac;
		}
	}

    public int getDeviceType() {
        return deviceType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public DeviceInfo(String cid, String mac, String firmware, int deviceType) {
        this.cid = cid;
		this.mac = mac;
		this.firmware = firmware;
        this.deviceType = deviceType;
	}

	// Parcelable implementations
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
		dest.writeString(mac);
		dest.writeString(serial);
		dest.writeString(firmware);
		dest.writeString(model);
        dest.writeString(alias);
        dest.writeInt(deviceType);
	}

	public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
		@Override
		public DeviceInfo createFromParcel(Parcel source) {
			return new DeviceInfo(source);
		}

		@Override
		public DeviceInfo[] newArray(int size) {
			return new DeviceInfo[size];
		}
	};

	/**
	 * Changing the read order here without changing writeToParcel shifts every later field.
	 */
	public DeviceInfo(Parcel source) {
        this.cid = source.readString();
		this.mac = source.readString();
		this.serial = source.readString();
		this.firmware = source.readString();
		this.model = source.readString();
        this.alias = source.readString();
        this.deviceType = source.readInt();
    }

}

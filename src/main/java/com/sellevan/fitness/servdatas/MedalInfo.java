/*
 * Holds one medal record that can pass between Android components as a Parcelable and can also go
 * through Java serialization. writeToParcel and the Parcel constructor write and read the seven
 * fields in one fixed order, and the platform uses CREATOR to rebuild instances from a Parcel.
 * There is no no-argument constructor, so callers build an instance either from all seven values
 * or from a Parcel.
 */
package com.sellevan.fitness.servdatas;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * \u5956\u7ae0\u4fe1\u606f
 */
public class MedalInfo implements Cloneable, Serializable, Parcelable {

    private int id;
    private int aid;
    private int mid;
    private String imgUrl;
    private String remarks;
    private String name;
    private String createTime;

    /**
     * Reads in exactly the order writeToParcel writes: id, aid, mid, then imgUrl, remarks, name,
     * createTime. Changing the order on one side without the other would put values into the wrong
     * fields.
     */
    protected MedalInfo(Parcel in) {
        id = in.readInt();
        aid = in.readInt();
        mid = in.readInt();
        imgUrl = in.readString();
        remarks = in.readString();
        name = in.readString();
        createTime = in.readString();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getAid() {
        return aid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public MedalInfo(int id, int aid, int mid, String imgUrl, String remarks, String name, String createTime) {
        this.id = id;
        this.aid = aid;
        this.mid = mid;
        this.imgUrl = imgUrl;
        this.remarks = remarks;
        this.name = name;
        this.createTime = createTime;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel in) {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(aid);
        dest.writeInt(mid);
        dest.writeString(imgUrl);
        dest.writeString(remarks);
        dest.writeString(name);
        dest.writeString(createTime);
    }
}

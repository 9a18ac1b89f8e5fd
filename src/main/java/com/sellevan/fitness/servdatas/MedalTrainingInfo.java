/*
 * Holds a medal's name and image URL and can be passed as a Parcelable or serialized.
 * writeToParcel writes name and then imgUrl, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that same order.
 */
package com.sellevan.fitness.servdatas;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * \u5956\u7ae0\u4fe1\u606f
 */
public class MedalTrainingInfo implements Cloneable, Serializable, Parcelable {

    private String name;
    private String imgUrl;

    protected MedalTrainingInfo(Parcel in) {
        name = in.readString();
        imgUrl = in.readString();
    }

    /**
     * Shallow copy; both fields are immutable Strings, so the clone and the original share nothing
     * mutable.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes name first and imgUrl second, the same order used on the parcel.
     */
    public MedalTrainingInfo(String name, String imgUrl) {
        this.imgUrl = imgUrl;
        this.name = name;
    }

    public static final Creator<MedalTrainingInfo> CREATOR = new Creator<MedalTrainingInfo>() {
        @Override
        public MedalTrainingInfo createFromParcel(Parcel in) {
            return new MedalTrainingInfo(in);
        }

        @Override
        public MedalTrainingInfo[] newArray(int size) {
            return new MedalTrainingInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imgUrl);
    }
}

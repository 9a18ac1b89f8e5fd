/*
 * Carries a step's video URL and preview URL, and can travel through a Parcel, as in Intent
 * extras, via writeToParcel and CREATOR.
 */
package com.sellevan.fitness.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The video of a lesson step: its address and preview image.
 */
public class VideoResourseInfo extends BaseInfo implements Parcelable {
    String url, preview;

    public String getUrl() {
        return url;
    }

    public String getPreview() {
        return preview;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, url then preview, must match the read order in createFromParcel, since
        // a Parcel keeps no field names; changing one side alone swaps the two values.
        dest.writeString(url);
        dest.writeString(preview);
    }

    /**
     * Android finds this public static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<VideoResourseInfo> CREATOR = new Creator<VideoResourseInfo>() {
        @Override
        public VideoResourseInfo createFromParcel(Parcel source) {
            VideoResourseInfo info = new VideoResourseInfo();
            info.url = source.readString();
            info.preview = source.readString();
            return info;
        }

        @Override
        public VideoResourseInfo[] newArray(int size) {
            return new VideoResourseInfo[size];
        }
    };
}

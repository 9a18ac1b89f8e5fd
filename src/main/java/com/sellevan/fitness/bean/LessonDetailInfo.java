/*
 * Describes one lesson step (order number, name, duration, video resource id, remarks and the
 * nested video info) and makes it Parcelable, so it can be flattened into a Parcel and rebuilt.
 * writeToParcel and the private Parcel constructor must keep the same field order. CREATOR is the
 * entry point Android uses to reach that constructor.
 */
package com.sellevan.fitness.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellevan.fitness.entities.VideoResourseInfo;

import unnamed.BaseBean;

public class LessonDetailInfo extends BaseBean<LessonDetailInfo> implements Parcelable {
    public Integer step;
    public String name;
    /**
     * 时长
     */
    public Integer duration;

    /**
     * 视频id
     */
    public Integer resourceId;
    public String remarks;

    /**
     * 视频信息
     */
    public VideoResourseInfo resource;

    public Integer getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public VideoResourseInfo getResource() {
        return resource;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public Integer getStep() {
        return step;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResource(VideoResourseInfo resource) {
        this.resource = resource;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the Integer fields as values, so step, duration and resourceId may be null.
        // The write order must match the read order in the Parcel constructor.
        dest.writeValue(this.step);
        dest.writeString(this.name);
        dest.writeValue(this.duration);
        dest.writeValue(this.resourceId);
        // resource is written through its own Parcelable logic and may be null. The constructor
        // reads it back with VideoResourseInfo's class loader.
        dest.writeParcelable(this.resource, flags);
        dest.writeString(this.remarks);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A null Integer comes back out
     * as null.
     */
    private LessonDetailInfo(Parcel in) {
        this.step = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resourceId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resource = in.readParcelable(VideoResourseInfo.class.getClassLoader());
        this.remarks = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel instances, so removing or
     * renaming it breaks reading from a Parcel.
     */
    public static final Parcelable.Creator<LessonDetailInfo> CREATOR = new Parcelable.Creator<LessonDetailInfo>() {
        @Override
        public LessonDetailInfo createFromParcel(Parcel source) {
            return new LessonDetailInfo(source);
        }

        @Override
        public LessonDetailInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new LessonDetailInfo[size];
        }
    };
}

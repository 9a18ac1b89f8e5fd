/*
 * Holds one step of a lesson. It can pass between Android components as a Parcel, and it can also
 * be serialized through BaseInfo. writeToParcel writes six fields in a fixed order, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * writer and the reader must therefore change together.
 */
package com.sellevan.fitness.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LessonDetailInfo extends BaseInfo implements Parcelable {
    Integer step, duration, resourceId;
    String name, remarks;
    /**
     * Its type must be Parcelable for writeParcelable to accept it.
     */
    VideoResourseInfo resource;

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
        // Returns 0, which reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps step, duration and resourceId as Integers, so a null value is
        // written and read back as null.
        dest.writeValue(step);
        dest.writeString(name);
        dest.writeValue(duration);
        dest.writeValue(resourceId);
        // writeParcelable also accepts a null resource, and readParcelable then returns it as
        // null.
        dest.writeParcelable(resource, flags);
        dest.writeString(remarks);
    }

    public static final Parcelable.Creator<LessonDetailInfo> CREATOR = new Parcelable.Creator<LessonDetailInfo>() {
        @Override
        public LessonDetailInfo createFromParcel(Parcel source) {
            // Delegates to the private constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new LessonDetailInfo(source);
        }

        @Override
        public LessonDetailInfo[] newArray(int size) {
            // Gives the framework a typed array of the requested size with every slot null.
            return new LessonDetailInfo[size];
        }
    };

    /**
     * The only declared constructor, and it is private, so other classes build instances from a
     * Parcel through CREATOR.
     */
    private LessonDetailInfo(Parcel source) {
        step = (Integer) source.readValue(Integer.class.getClassLoader());
        name = source.readString();
        duration = (Integer) source.readValue(Integer.class.getClassLoader());
        resourceId = (Integer) source.readValue(Integer.class.getClassLoader());
        // Uses the VideoResourseInfo class loader so the nested object's class can be found while
        // unparceling.
        resource = (VideoResourseInfo) source.readParcelable(VideoResourseInfo.class.getClassLoader());
        remarks = source.readString();
    }
}

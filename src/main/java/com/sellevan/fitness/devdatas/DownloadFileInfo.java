/*
 * Describes one lesson file: its lesson id, local path, a download flag and the lesson's details.
 * It extends BaseInfo and is Parcelable so it can pass between Android components. The public
 * constructor sets all four fields, while writeToParcel and the private Parcel constructor move
 * localPath, lessonId and lessonDetailInfo, in that fixed order.
 */
package com.sellevan.fitness.devdatas;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellevan.fitness.entities.BaseInfo;
import com.sellevan.fitness.entities.LessonDetailInfo;

public class DownloadFileInfo extends BaseInfo implements Parcelable{

    String localPath;//本地路径
    Integer lessonId;//节课Id
    /**
     * The Parcel constructor does not assign this field, so an object rebuilt from a Parcel keeps
     * this initial true.
     */
    Boolean needDownload = true;//是否需要下载
    LessonDetailInfo lessonDetailInfo;//节课详情

    public LessonDetailInfo getLessonDetailInfo() {
        return this.lessonDetailInfo;
    }

    public Integer getLessonId() {
        return this.lessonId;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public Boolean getNeedDownload() {
        return this.needDownload;
    }

    public void setLessonDetailInfo(LessonDetailInfo lessonDetailInfo) {
        this.lessonDetailInfo = lessonDetailInfo;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setNeedDownload(Boolean needDownload) {
        this.needDownload = needDownload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localPath);
        // lessonId is auto-unboxed here, so it must be non-null when the object is parcelled, or
        // writeInt throws NullPointerException.
        dest.writeInt(this.lessonId);
        dest.writeParcelable(this.lessonDetailInfo, flags);
    }

    public DownloadFileInfo(int lessonId, String localPath, Boolean needDownload, LessonDetailInfo lessonDetailInfo) {
        this.localPath = localPath;
        this.needDownload = needDownload;
        this.lessonDetailInfo = lessonDetailInfo;
        this.lessonId = lessonId;
    }

    private DownloadFileInfo(Parcel parcel) {
        this.localPath = parcel.readString();
        this.lessonId = parcel.readInt();
        // LessonDetailInfo's class loader is passed so the nested Parcelable can be resolved while
        // reading.
        this.lessonDetailInfo = parcel.readParcelable(LessonDetailInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<DownloadFileInfo> CREATOR = new Parcelable.Creator<DownloadFileInfo>() {
        @Override
        public DownloadFileInfo createFromParcel(Parcel source) {
            return new DownloadFileInfo(source);
        }

        @Override
        public DownloadFileInfo[] newArray(int size) {
            return new DownloadFileInfo[size];
        }
    };
}

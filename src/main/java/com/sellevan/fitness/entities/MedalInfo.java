/*
 * Holds one medal record: ids, type and progress as nullable Integers, text fields and two Boolean
 * flags. has starts null while read starts false, so only read can be unboxed safely on a fresh
 * instance. toString covers every field except read.
 */
package com.sellevan.fitness.entities;

public class MedalInfo extends BaseInfo {
    Integer medalId, medalType, progress;
    String medalName, medalUrl, remarks, createTime;
    /**
     * has is null until set. read starts false and is left out of toString, so a printed medal
     * does not show it.
     */
    Boolean has, read = false /*扩展字段，是否阅读*/;

    public String getCreateTime() {
        return createTime;
    }

    public Boolean getHas() {
        return has;
    }

    public Integer getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public Integer getMedalType() {
        return medalType;
    }

    public String getMedalUrl() {
        return medalUrl;
    }

    public Integer getProgress() {
        return progress;
    }

    public Boolean getRead() {
        return read;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHas(Boolean has) {
        this.has = has;
    }

    public void setMedalId(Integer medalId) {
        this.medalId = medalId;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setMedalType(Integer medalType) {
        this.medalType = medalType;
    }

    public void setMedalUrl(String medalUrl) {
        this.medalUrl = medalUrl;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // Prints progress inside quotes even though it is an Integer.
        return "MedalInfo{" +
                "medalId=" + medalId +
                ", medalType=" + medalType +
                ", medalName='" + medalName + '\'' +
                ", medalUrl='" + medalUrl + '\'' +
                ", remarks='" + remarks + '\'' +
                ", progress='" + progress + '\'' +
                ", createTime='" + createTime + '\'' +
                ", has=" + has +
                '}';
    }
}

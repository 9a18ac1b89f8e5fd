/*
 * Holds one self-update record: text fields for names, url, md5, identifiers and info, plus
 * nullable Integer mode, version code and size. Every value is only stored and returned, and none
 * is checked or converted here. toString prints all nine fields.
 */
package com.sellevan.fitness.entities;

public class SelfUpdateInfo extends BaseInfo {
    /**
     * md5 is kept exactly as given, and nothing in this class compares it with other data.
     */
    String name, versionName, url, md5, updateId, info;
    /**
     * All three read null until set, so a caller comparing versionCode with an int must check for
     * null before unboxing.
     */
    Integer mode, versionCode, size;

    public String getInfo() {
        return info;
    }

    public String getMd5() {
        return md5;
    }

    public Integer getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public Integer getSize() {
        return size;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getUrl() {
        return url;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "SelfUpdateInfo{" +
                "updateId='" + updateId + '\'' +
                ", mode=" + mode +
                ", name='" + name + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                ", size=" + size +
                ", info='" + info + '\'' +
                '}';
    }
}

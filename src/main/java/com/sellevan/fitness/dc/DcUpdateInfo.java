/*
 * Describes an app or firmware update package as returned inside DcResponseData by getUpdateApp
 * and getUpdateFirmware, with getters and setters for deserialization and callers. Every field
 * starts with a non-null default, so a response that omits a field leaves that default in place
 * instead of null.
 */
package com.sellevan.fitness.dc;

import com.sellevan.fitness.entities.BaseInfo;

public class DcUpdateInfo extends BaseInfo {

    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the getters.
     */
    String updateId = "2";

    Integer mode = 1;

    String name = "test";

    Integer versionCode = 20;

    String versionName = "1.2.0";

    String url = "test";

    String md5 = "1111";

    Integer size = 1028;

    String info = "test test";

    /**
     * This flag is exposed through isFirmware() and setFirmware(), letting one type describe both
     * kinds of package.
     */
    boolean isFirmware = false;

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

    public boolean isFirmware() {
        return isFirmware;
    }

    public void setFirmware(boolean firmware) {
        isFirmware = firmware;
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
        // isFirmware is not included in this string.
        return "DcUpdateInfo{" +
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

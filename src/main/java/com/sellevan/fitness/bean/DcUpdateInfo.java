/*
 * Holds one published version as a plain record: several numeric version fields, a name, an info
 * text, a url and a firmware flag; nothing here compares versions.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * A published app or firmware version, as the update checks return it.
 */
public class DcUpdateInfo extends BaseBean<DcUpdateInfo> {
    public String updateId;
    public Integer versionCode;
    /**
     * versionCode, verCode and code are separate fields that the bean does not relate to each
     * other, and only verCode has a setter.
     */
    public Integer verCode;
    public Integer level;

    public String getUpdateId() {
        return updateId;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public Integer getVerCode() {
        return verCode;
    }

    public void setVerCode(Integer verCode) {
        this.verCode = verCode;
    }

    public Integer getLevel() {
        return level;
    }

    public int code;
    public String versionName;
    public String info;
    public String url;
    public boolean firmware;

    public int getCode() {
        return code;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }

    public void setFirmware(boolean firmware) {
        this.firmware = firmware;
    }
}

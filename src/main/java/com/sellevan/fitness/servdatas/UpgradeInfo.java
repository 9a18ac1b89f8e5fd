/*
 * Carries the details of an app upgrade: id, name, package, version name and code, download URL,
 * size, MD5 text, description and upgrade mode. Its fields are package-private, so code in the
 * same package can read and write them directly as well as through the getters and setters.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

/*****************************************************************
 * 升级信息
******************************************************************/
public class UpgradeInfo implements Cloneable, Serializable {
    // id
    long id;
    // 软件名称
    String appName;
    // 软件包名
    String appPackage;
    // 版本名称
    String versionName;
    // 版本号
    String versionCode;
    // app链接
    String appUrl;
    // app大小
    int appSize;
    // app md5值
    String appMd5;
    // 软件描述
    String info;
    // 升级模式
    int updateMode;

    /**
     * Shallow copy via Object.clone. Every field is a primitive or an immutable string, so the
     * copy shares no mutable state with the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAppMd5() {
        return appMd5;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public int getAppSize() {
        return appSize;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public long getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    /**
     * The version code is kept as text, not as a number; nothing here parses or compares it.
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    /**
     * The size is an int, so it cannot exceed Integer.MAX_VALUE; nothing here states its unit.
     */
    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}

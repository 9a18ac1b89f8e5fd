package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * A published app or firmware version, as the update checks return it.
 */
public class DcUpdateInfo extends BaseBean<DcUpdateInfo> {
    public Integer versionCode;
    public Integer verCode;
    public Integer level;

    public Integer getVersionCode() {
        return versionCode;
    }

    public Integer getVerCode() {
        return verCode;
    }

    public Integer getLevel() {
        return level;
    }
}

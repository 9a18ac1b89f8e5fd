/*
 * Exposes three profile fields through getters; fields never set read as null for the strings and
 * zero for sex.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * The WeChat user profile.
 */
public class WxUserInfo extends BaseBean<WxUserInfo> {
    public String nickname;
    public String headimgurl;
    public int sex;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}

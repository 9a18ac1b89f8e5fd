package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * The QQ account of a sign-in: its id (qq), the session QQ gives the older login (openid, token,
 * expiry) and the profile QQ gives (nickname, avatar, gender, province, city).
 */
public class QQUserInfo extends BaseBean<QQUserInfo> {
    /**
     * The QQ account id; the other fields describe this account.
     */
    public String qq;
    public String nickname;
    public String figureurl_qq;
    public String gender;
    public String openId;
    public String token;
    /**
     * Stored as a string; nothing here parses it into a time.
     */
    public String expires;
    /**
     * Province and city have setters, so they can be filled in after the rest of the profile.
     */
    public String province;
    public String city;

    public String getQq() {
        return qq;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFigureurl_qq(String figureurl_qq) {
        this.figureurl_qq = figureurl_qq;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }
}

package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * The QQ account of a sign-in: its id (qq) and the profile QQ gives (nickname, avatar, gender).
 */
public class QQUserInfo extends BaseBean<QQUserInfo> {
    public String qq;
    public String nickname;
    public String figureurl_qq;
    public String gender;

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
}

/*
 * Holds a login response: the token, a fresh flag and the user record, with plain accessors.
 */
package com.sellevan.fitness.bean;

import unnamed.BaseBean;

public class LoginInfo extends BaseBean<LoginInfo> {
    public String token;
    public boolean fresh;
    public UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isFresh() {
        return fresh;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints token and user but leaves out fresh, so logs of this object do not show that
        // flag.
        return "LoginInfo{" +
                "token='" + token + '\'' +
                ", user=" + user +
                '}';
    }
}

package com.sellevan.fitness.entities;

/**
 * The answer to a login: the session token and the user.
 */
public class LoginInfo extends BaseInfo {
    /**
     * Gson fills both from the reply; a missing key leaves null.
     */
    String token;
    UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}

package com.sellevan.fitness.entities;

/**
 * A WeChat sign-in that still needs a mobile number: the WeChat user's openid and tokens.
 */
public class WxLoginInfo extends BaseInfo {
    String openId;
    String accessToken;
    String refreshToken;

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}

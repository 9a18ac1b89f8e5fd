package com.sellevan.fitness.bean;

import unnamed.BaseBean;

/**
 * The WeChat user profile.
 */
public class WxUserInfo extends BaseBean<WxUserInfo> {
}

package com.sellevan.fitness.listener;

import com.sellevan.fitness.config.AppConfig;

/**
 * Hears which account action a dialog confirmed (sign out, unbind QQ, unbind WeChat).
 */
public interface OnLoginTypeListener {
    /**
     * type tells which of the three confirmed account actions to carry out.
     */
    void onLoginType(AppConfig.LoginType type);
}

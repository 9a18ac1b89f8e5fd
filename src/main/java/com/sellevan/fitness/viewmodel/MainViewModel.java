/*
 * Starts two background fetches, the user info through UserApi and the config through
 * AuthRepository, and nothing in this class keeps, publishes or reports either result or error.
 */
package com.sellevan.fitness.viewmodel;

import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.UserInfo;

import unnamed.AuthRepository;
import unnamed.ConfigData;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import unnamed.UserApi;

public class MainViewModel extends BaseViewModel {
    public void refreshUserInfo() {
        // Both callbacks are empty, so the fetched UserInfo and any failure are discarded here.
        UserApi.getInstance().getUserInfo(new ResultCallback2<UserInfo>() {
            @Override
            public void success(UserInfo data) {
            }

            @Override
            public void failed(String error) {
            }
        });
    }

    public void preloadConfig() {
        // Same pattern: the ConfigData and any error text are dropped.
        AuthRepository.getInstance().loadConfig(new ResultCallback<ConfigData>() {
            @Override
            public void success(ConfigData data) {
            }

            @Override
            public void failed(String error) {

            }
        });
    }
}

/*
 * Launch screen that picks where to go on every resume from the stored launch state: guide, home
 * flow or login, finishing itself in each case. It also hands the launching intent, and any intent
 * delivered later, to OpenInstall's wake-up handling through one listener. That listener only logs
 * the wake-up data.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.UserUtils;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {

    private void openGuide() {
        Intent intent = new Intent();
        intent.setClass(this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    private void openLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void enterHome() {
        // Hands off through bluetoothListenerRegistry.openMain(), then finishes so the back stack
        // does not return to the launch screen.
        bluetoothListenerRegistry.openMain();
        LogUtil.d("ZY", "onStartActivity resume");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenInstall.getWakeUp(getIntent(), wakeUpListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the listener reference once the activity is destroyed.
        wakeUpListener = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to a running instance go through the same wake-up listener as the
        // launching one.
        OpenInstall.getWakeUp(intent, wakeUpListener);
    }

    /**
     * 拉起监听器
     */
    AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            // Channel and data are read into locals; only appData's string form is logged.
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, so the route reflects the state stored at that moment.
        AppConfig.LaunchState state = UserUtils.getLaunchState(this);
        if (state == AppConfig.LaunchState.SHOW_GUIDE) {
            openGuide();
        } else if (state == AppConfig.LaunchState.REG_OK) {
            enterHome();
        } else {
            // Any state other than SHOW_GUIDE or REG_OK, including null, goes to login.
            openLogin();
        }
    }
}

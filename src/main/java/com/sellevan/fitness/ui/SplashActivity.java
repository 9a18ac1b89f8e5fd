/*
 * Shows a splash screen that waits for privacy consent, kept under "SHOW_PRIVACY", before starting
 * anything else. Once consent is given, initSdk starts a five-second countdown, the step-counting
 * service and analytics. When the countdown ends or skip is tapped, MainActivity opens, and the
 * overridden finish releases the dialog and timer.
 */
package com.sellevan.fitness.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.ui.main.MainActivity;
import com.sellevan.fitness.utils.stepcounter.StepService;
import com.sellevan.fitness.viewmodel.SplashViewModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import unnamed.ActivitySplashBinding;
import unnamed.ClickUtils;
import unnamed.DeviceUtils;
import unnamed.PrivacyDialog;
import unnamed.SpUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {
    // 倒计时  5秒钟
    public CountDownTimer countDownTimer;
    // 隐私权提示弹窗
    public PrivacyDialog privacyDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.setActivity(this);
        checkPrivacy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies when the window is created.
        setTheme(R.style.Theme_App_Starting);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {

        // Dismissing the dialog and cancelling the timer stops either from acting after the screen
        // closes. Setting them to null makes a second finish harmless.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.finish();
    }

    @Override
    public SplashViewModel createViewModel() {
        return new SplashViewModel();
    }

    public final void startCountdown() {
        AppApplication.getInstance().initJVerification();
        if (countDownTimer == null) {
            // Five seconds with one-second ticks. onTick shows l/1000+1, so 4999 ms shows 5 and
            // 999 ms shows 1.
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long l) {
                    binding.countdownText.setText(String.valueOf(l / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    if (DeviceUtils.isActivityValid(SplashActivity.this)) {
                        MainActivity.start(SplashActivity.this);
                    }
                    countDownTimer.cancel();
                    finish();
                }
            };
        }
        countDownTimer.start();
    }

    public final void initSdk() {
        // 启动倒计时  定时器
        startCountdown();
        // 启动计步服务
        startStepService();

        // 初始化友盟分析
        if (AppApplication.getAppKey() != null && AppApplication.getChannel() != null) {
            // Analytics start only when both the app key and the channel are present.
            UMConfigure.init(this, AppApplication.getAppKey(), AppApplication.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

    public final void checkPrivacy() {

        // With consent stored, startup goes ahead. Otherwise the dialog finishes the screen on
        // decline and runs initSdk on accept.
        if (SpUtils.getBoolean("SHOW_PRIVACY")) {
            initSdk();
        } else {
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(this, 0, this::finish, this::initSdk);
            }

            if (!privacyDialog.isShowing())
                privacyDialog.show();
        }
    }

    public final void startStepService() {
        Intent intent = new Intent(this, StepService.class);
        // From Android O on, a service started from the background must use
        // startForegroundService.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    /**
     * Skip button. Fast taps are ignored, and the timer is cancelled so its onFinish cannot open
     * MainActivity a second time.
     */
    public void skipToMain() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (DeviceUtils.isActivityValid(this)) {
            MainActivity.start(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }
}

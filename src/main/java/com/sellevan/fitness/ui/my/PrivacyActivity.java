/*
 * Privacy page with one switch and a link to DevicePrivacyActivity. The toggle only flips the
 * switch on screen: nothing here reads or saves its state, so it opens in the layout's default
 * state each time.
 */
package com.sellevan.fitness.ui.my;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.ActivityPrivacyBinding;
import unnamed.ClickUtils;

/**
 * 隐私保护
 */
public class PrivacyActivity extends BaseActivity<ActivityPrivacyBinding, MyViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Exposes onPrivacyToggle and openDevicePrivacy to the layout's click bindings.
        binding.setActivity(this);
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    /**
     * Flips the switch to the opposite of its current checked state; taps caught by the fast-click
     * guard change nothing.
     */
    public void onPrivacyToggle() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (binding.privacySwitch.isChecked()) {
            binding.privacySwitch.setChecked(false);
        } else {
            binding.privacySwitch.setChecked(true);
        }
    }

    /**
     * Opens the device privacy page, with the same fast-click guard.
     */
    public void openDevicePrivacy() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        DevicePrivacyActivity.start(this);
    }
}

/*
 * Shows a device privacy screen whose layout is bound to this activity; its one action opens
 * settings through SettingsJumper. start launches it from any Context.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.SettingsJumper;
import unnamed.ActivityDevicePrivacyBinding;
import unnamed.ClickUtils;

public class DevicePrivacyActivity extends BaseActivity<ActivityDevicePrivacyBinding, MyViewModel> {
    public static void start(Context context) {
        Intent intent = new Intent(context, DevicePrivacyActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_privacy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    public void openPrivacyPolicy() {
        // Repeated fast taps are ignored, so settings opens only once per tap burst.
        if (ClickUtils.isFastClick()) return;
        SettingsJumper.openSettings(this);
    }
}

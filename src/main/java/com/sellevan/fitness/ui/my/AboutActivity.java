/*
 * Shows the About screen and offers a manual app-update check through BleDeviceManager; initView
 * stores the manager instance that checkUpdate later uses.
 */
package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.AboutBinding;
import unnamed.BleDeviceManager;
import unnamed.ClickUtils;

public class AboutActivity extends BaseActivity<AboutBinding, MyViewModel> {
    public BleDeviceManager deviceManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.initStatusBar(this);
        deviceManager = BleDeviceManager.getInstance(this);
    }
    /**
     * Debounced so rapid taps start only one check; it passes true to checkAppUpdate, whereas
     * MainActivity's startup check passes false.
     */
    public void checkUpdate() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        deviceManager.checkAppUpdate(this, true);
    }

}

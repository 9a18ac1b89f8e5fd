/*
 * Keeps a switch in step with the server's minor-mode flag and sends each toggle into
 * MobilePasswordActivity. On every resume the view model reloads user settings. The observer set
 * in initView then checks the switch only when getChildMode() is 1. Turning the mode off validates
 * the minor password, and turning it on first asks for confirmation and then sets a minor
 * password. Any change made to the switch here is temporary: the next settings reload overwrites
 * it with the server value.
 */
package com.sellevan.fitness.ui.my;

import com.sellevan.fitness.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.Constants;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.ActivityMinorModeBinding;
import unnamed.ClickUtils;
import unnamed.DialogHelper;

/**
 * 未成年人模式
 * 关闭未成年人模式需要验证已设置的未成年人密码；
 * 开启未成年人模式会弹框确认，确认后进入设置未成年人密码流程。
 */
public class MinorModeActivity extends BaseActivity<ActivityMinorModeBinding, MyViewModel> {

    /**
     * Only starts the page; the switch shows the mode the server holds.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MinorModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_minor_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // The switch shows the server's minor mode, read again whenever the page comes back.
        viewModel.userSettings.observe(this, settings -> binding.minorModeSwitch.setChecked(settings != null && 1 == settings.getChildMode()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means that, after returning from the password page, the switch
        // reflects whether the change was saved.
        viewModel.loadUserSettings();
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    /**
     * Branches on the switch's current checked state, after the fast-click guard drops repeated
     * taps.
     */
    public void onMinorModeToggle() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (binding.minorModeSwitch.isChecked()) {
            // The switch is cleared before validation finishes; if validation is abandoned, the
            // reload on the next resume checks it again.
            binding.minorModeSwitch.setChecked(false);
            MobilePasswordActivity.start(this, Constants.MOBILE_PASSWORD_TYPE.VALIDATE_MINOR_PASSWORD);
        } else {
            DialogHelper.showTwoButtonDialog(this,
                    getString(R.string.minor_mode_open_tips),
                    () -> {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        // Cancelling only closes the dialog, so the switch keeps its unchecked
                        // state.
                        DialogHelper.dismissNormal();
                    },
                    () -> {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }

                        binding.minorModeSwitch.setChecked(true);
                        // The password page opens only when dismissNormal() returns true;
                        // otherwise the switch stays checked until the next settings reload.
                        if (DialogHelper.dismissNormal()) {
                            MobilePasswordActivity.start(this, Constants.MOBILE_PASSWORD_TYPE.SET_MINOR_PASSWORD);
                        }
                    }
            );
        }
    }

}

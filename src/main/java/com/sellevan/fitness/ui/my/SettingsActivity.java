package com.sellevan.fitness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.viewmodel.MyViewModel;

import unnamed.ActivitySettingsBinding;
import unnamed.ClickUtils;
import unnamed.DialogHelper;
import com.bumptech.glide.Glide;
import unnamed.SpUtils;
import unnamed.UserInfoLiveData;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, MyViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131558481;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.setActivity(this);
        // Fires on each user-info change with placeholder 2131231142. The stored portrait below
        // loads at once into the same view with its own placeholder; a later user-info update
        // wins.
        UserInfoLiveData.getInstance().observe(this, (userInfo) -> {
            Glide.with(this)
                    .asBitmap()
                    .load(userInfo.getAvatarUrl())
                    .centerCrop()
                    .placeholder(2131231142)
                    .error(2131231142)
                    .into(binding.avatarImage);
        });

        Glide.with(this)
                .asBitmap()
                .centerCrop()
                .load(SpUtils.getString("USER_PORTRAIT"))
                .placeholder(2131231185)
                .error(2131231185)
                .into(binding.avatarImage);
    }

    @Override
    public MyViewModel createViewModel() {
        return new MyViewModel();
    }

    public void openAbout() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        AboutActivity.start(this);
    }

    public void openAgreement() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        AgreementTermsActivity.start(this);
    }

    public void openAccountSafety() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        AccountSafetyActivity.start(this);
    }

    public void showLogoutDialog() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Not cancelable. The first action only dismisses; the dialog callback clears all stored
        // preferences, including the stored phone and portrait.
        DialogHelper.showTwoButtonDialogListener(this,
                getString(2131886284),
                false,
                () -> {
                    DialogHelper.dismissDialog(0);
                },
                null,
                (dialog) -> {
                    SpUtils.clear();
                }
        );
    }

    public void openMinorMode() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        MinorModeActivity.start(this);
    }

    public void openPrivacy() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        PrivacyActivity.start(this);
    }

    public void openSetNotice() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        SetNoticeActivity.start(this);
    }

    public void openUserInfo() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        UserInfoActivity.start(this);
    }

}

/*
 * Settings hub. It shows the user's avatar and opens the subpages for about, agreement, account
 * safety, minor mode, privacy, notifications and user info, each behind a fast-click guard. The
 * avatar view receives two Glide requests: the stored portrait at once, and the user-info avatar
 * URL on each UserInfoLiveData emission. Logout goes through a confirmation dialog whose last
 * callback clears SpUtils.
 */
package com.sellevan.fitness.ui.my;

import com.sellevan.fitness.R;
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

/**
 * Its public methods are click targets reached from the layout through setActivity.
 */
public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, MyViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Makes this activity's open and logout methods reachable from layout click bindings.
        binding.setActivity(this);
        // Fires on each user-info change with placeholder R.drawable.settings_avatar_placeholder.
        // The stored portrait below loads at once into the same view with its own placeholder; a
        // later user-info update wins.
        UserInfoLiveData.getInstance().observe(this, (userInfo) -> {
            Glide.with(this)
                    .asBitmap()
                    .load(userInfo.getAvatarUrl())
                    .centerCrop()
                    .placeholder(R.drawable.settings_avatar_placeholder)
                    .error(R.drawable.settings_avatar_placeholder)
                    .into(binding.avatarImage);
        });

        // The portrait comes from the "USER_PORTRAIT" preference; an empty or failed load shows
        // the portrait placeholder.
        Glide.with(this)
                .asBitmap()
                .centerCrop()
                .load(SpUtils.getString("USER_PORTRAIT"))
                .placeholder(R.drawable.settings_portrait_placeholder)
                .error(R.drawable.settings_portrait_placeholder)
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

    /**
     * Shows a two-button confirmation; the logout work happens only in the dialog callbacks.
     */
    public void showLogoutDialog() {
        if (ClickUtils.isFastClick()) {
            return;
        }

        DialogHelper.showTwoButtonDialogListener(this,
                getString(R.string.confirm_logout),
                false,
                () -> {
                    // This callback only closes dialog 0 and clears nothing.
                    DialogHelper.dismissDialog(0);
                },
                null,
                (dialog) -> {
                    // SpUtils is the same store this page reads "USER_PORTRAIT" from and
                    // MobilePasswordActivity reads "USER_PHONE_NUM" from.
                    SpUtils.clear();
                }
        );
    }

    /**
     * Opens MinorModeActivity, which loads the server's minor-mode state itself when it resumes.
     */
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

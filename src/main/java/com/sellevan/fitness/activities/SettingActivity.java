/*
 * Settings screen in which three list items each open another activity and a logout button opens a
 * confirmation dialog. onCreate sets the layout and title through setContentLayout, casts
 * getBinding() to SettingBinding and attaches the item callbacks and the click listener. A single
 * LoginDialog is created on first use and reused on later taps, with its login type set before
 * each show.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.databinding.SettingBinding;
import com.sellevan.fitness.dialog.LoginDialog;
import com.sellevan.fitness.listener.ItemClickCallback;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private SettingBinding binding;
    /**
     * Created lazily on the first logout tap and reused afterwards.
     */
    private LoginDialog logoutDialog;

    /**
     * Each item callback starts its activity without finishing this one, and long clicks do
     * nothing.
     */
    private ItemClickCallback aboutItemListener = new ItemClickCallback() {
        @Override
        public void onItemClick(View view) {
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, AboutActivity.class);
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private ItemClickCallback safetyItemListener = new ItemClickCallback() {
        @Override
        public void onItemClick(View view) {
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, UserSaftyActivity.class);
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private ItemClickCallback privacyItemListener = new ItemClickCallback() {
        @Override
        public void onItemClick(View view) {
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, PrivacyActivity.class);
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Sets the type on every call, because the reused dialog may hold an earlier type.
     */
    private void showConfirmDialog(AppConfig.LoginType type) {
        if (logoutDialog == null) {
            logoutDialog = new LoginDialog(this);
        }
        logoutDialog.setLoginType(type);
        logoutDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the logout button is registered with this listener in onCreate.
        if (v.getId() == R.id.logout_button) {
            showConfirmDialog(AppConfig.LoginType.LogOut);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_setting, R.string.user_setting);

        // The cast expects getBinding() to yield the binding for the layout set just above.
        binding = (SettingBinding) getBinding();
        binding.aboutItem.setUserInfoItemClickCallback(aboutItemListener);
        binding.safetyItem.setUserInfoItemClickCallback(safetyItemListener);
        binding.privacyItem.setUserInfoItemClickCallback(privacyItemListener);
        binding.logoutButton.setOnClickListener(this);
    }
}

/*
 * Privacy settings screen with four items, each opening a bundled HTML page in WebViewActivity.
 * onCreate attaches one ItemClickCallback per item. Each callback's onItemClick passes its page
 * path to openUrl, and onIconClick does nothing.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.databinding.ActivityPrivacyBinding;
import com.sellevan.fitness.listener.ItemClickCallback;

public class PrivacyActivity extends BaseActivity {
    private ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.dc_activity_privacy, R.string.privacy_setting);
        binding = (ActivityPrivacyBinding) getBinding();
        // Each row gets its own callback object, so one row's tap opens only that row's page.
        binding.itemDisclaimer.setUserInfoItemClickCallback(disclaimerListener);
        binding.itemPrivacyPolicy.setUserInfoItemClickCallback(policyListener);
        binding.itemCommunityUser.setUserInfoItemClickCallback(communityUserListener);
        binding.itemCommunityManage.setUserInfoItemClickCallback(communityManageListener);
    }

    private void openUrl(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Field initialisers run during construction, before onCreate, so these callbacks already
     * exist when they are registered.
     */
    private ItemClickCallback disclaimerListener = new ItemClickCallback() {
        @Override
        public void onIconClick(View view) {

        }

        @Override
        public void onItemClick(View view) {
            openUrl("file:///android_asset/privacy/disclaimer_prenatal.html");
        }
    };
    private ItemClickCallback policyListener = new ItemClickCallback() {
        @Override
        public void onIconClick(View view) {

        }

        @Override
        public void onItemClick(View view) {
            openUrl("file:///android_asset/privacy/privacy_policy.html");
        }
    };
    private ItemClickCallback communityUserListener = new ItemClickCallback() {
        @Override
        public void onIconClick(View view) {

        }

        @Override
        public void onItemClick(View view) {
            openUrl("file:///android_asset/privacy/community_user.html");
        }
    };
    private ItemClickCallback communityManageListener = new ItemClickCallback() {
        @Override
        public void onIconClick(View view) {

        }

        @Override
        public void onItemClick(View view) {
            openUrl("file:///android_asset/privacy/community_manage.html");
        }
    };
}

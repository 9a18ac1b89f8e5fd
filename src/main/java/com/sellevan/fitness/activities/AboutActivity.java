/*
 * Shows the about screen: the layout is set with the about-us title, and the app version code is
 * written as text into the user info item. Clicking that item calls checkUpdate(true) on
 * bluetoothListenerRegistry.
 */
package com.sellevan.fitness.activities;

import android.os.Bundle;
import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.databinding.AboutBinding;
import com.sellevan.fitness.listener.ItemClickCallback;
import com.sellevan.fitness.utils.AppUtils;

public class AboutActivity extends BaseActivity {

    /**
     * Valid only after setContentLayout has run in onCreate.
     */
    private AboutBinding binding;
    /**
     * 点击监听
     */
    private ItemClickCallback itemClickListener = new ItemClickCallback() {
        @Override
        public void onItemClick(View view) {
            bluetoothListenerRegistry.checkUpdate(true);
        }

        @Override
        public void onItemSelected(View view) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.dc_activity_about, R.string.about_us);
        binding = (AboutBinding) getBinding();

        // The callback must be attached before the user can tap the item. Its onItemSelected does
        // nothing.
        binding.userInfoItem.setUserInfoItemClickCallback(itemClickListener);
        binding.userInfoItem.setValue(AppUtils.getVersionCode(this) + "");
    }
}

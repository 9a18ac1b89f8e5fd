/*
 * Shows a guide screen before Bluetooth device search; its start button opens
 * BluetoothSearchActivity. The layout is bound with an empty title, and a bottom button image is
 * placed using three dimension resources.
 */
package com.sellevan.fitness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellevan.fitness.R;
import com.sellevan.fitness.databinding.BleGuideBinding;
import com.sellevan.fitness.listener.SubmitCallback;

public class BleGuideActivity extends BaseActivity implements SubmitCallback {
    BleGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.activity_ble_search_guide, "");
        binding = (BleGuideBinding) getBinding();
        binding.startButton.setOnClickListener(this::onButton);
        // Button image, width, height and bottom offset are all taken from the route_detail_button
        // dimensions.
        setLayoutWithInsets(R.mipmap.bottom_green_button,
                getResources().getDimensionPixelSize(R.dimen.route_detail_button_width),
                getResources().getDimensionPixelSize(R.dimen.route_detail_button_height),
                getResources().getDimensionPixelSize(R.dimen.route_detail_button_bottom));
    }

    public void onButton(View view) {
        // 进入搜索设备
        if (view.getId() == R.id.start_button) {
            Intent intent = new Intent();
            intent.setClass(this, BluetoothSearchActivity.class);
            this.startActivity(intent);
            // Finishing here means going back from the search screen does not return to this
            // guide.
            this.finish();
        }
    }

    @Override
    public void submitUserInfo() {

    }
}

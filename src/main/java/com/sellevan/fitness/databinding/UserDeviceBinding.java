/*
 * Keeps the device ListView, the empty layout and the refresh button (id refresh_bt) of
 * dc_activity_user_device, each looked up once under the given root when DcBindingMapper builds
 * it.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.TextView;

import android.widget.ListView;

import com.sellevan.fitness.R;

/**
 * The views of the bound devices' layout that the screen uses.
 */
public class UserDeviceBinding extends DcBinding {
    public final ListView deviceList;
    public final View emptyLayout;
    public final TextView refreshButton;

    public UserDeviceBinding(View root) {
        super(root);
        deviceList = root.findViewById(R.id.device_list);
        emptyLayout = root.findViewById(R.id.empty_layout);
        refreshButton = root.findViewById(R.id.refresh_bt);
    }
}

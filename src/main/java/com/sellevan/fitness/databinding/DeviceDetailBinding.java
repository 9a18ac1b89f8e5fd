/*
 * Keeps the views of the activity_device_detail layout, which DcBindingMapper pairs with this
 * class: the last connection time, three CustomDevItem rows, the connect and rename areas with
 * their state text and name input, and the rename and unbind buttons, each looked up once under
 * the given root.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.views.CustomDevItem;

/**
 * The views of the device detail layout that the screen uses.
 */
public class DeviceDetailBinding extends DcBinding {
    public final TextView tvLastConnTime;
    public final CustomDevItem itemMac;
    public final CustomDevItem itemUpdate;
    public final CustomDevItem itemDevice;
    /**
     * layoutConnect and layoutRename are typed as plain View, so the screen can use only View
     * methods on them, such as visibility and clicks, unless it casts them.
     */
    public final View layoutConnect;
    public final TextView tvConnectState;
    public final View layoutRename;
    public final EditText etDeviceName;
    public final Button btRename;
    public final Button btUnbind;

    public DeviceDetailBinding(View root) {
        super(root);
        tvLastConnTime = root.findViewById(R.id.tv_last_conn_time);
        itemMac = root.findViewById(R.id.item_mac);
        itemUpdate = root.findViewById(R.id.item_update);
        itemDevice = root.findViewById(R.id.item_device);
        layoutConnect = root.findViewById(R.id.layout_connect);
        tvConnectState = root.findViewById(R.id.tv_connect_state);
        layoutRename = root.findViewById(R.id.layout_rename);
        etDeviceName = root.findViewById(R.id.et_device_name);
        btRename = root.findViewById(R.id.bt_rename);
        btUnbind = root.findViewById(R.id.bt_unbind);
    }
}

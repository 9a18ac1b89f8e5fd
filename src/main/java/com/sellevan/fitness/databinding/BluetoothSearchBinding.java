/*
 * Keeps a device ListView, a scan TextView and a BleSearchingView, each found once under the given
 * root in the constructor; a missing id leaves its field null.
 */
package com.sellevan.fitness.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.widget.BleSearchingView;

/**
 * The views of the older device search's layout that the screen uses.
 */
public class BluetoothSearchBinding extends DcBinding {
    public final ListView deviceListView;
    public final TextView scanButton;
    public final BleSearchingView searchingView;

    public BluetoothSearchBinding(View root) {
        super(root);
        deviceListView = root.findViewById(R.id.device_list_view);
        // scanButton is found by the id btn_scan and must be a TextView.
        scanButton = root.findViewById(R.id.btn_scan);
        searchingView = root.findViewById(R.id.searching_view);
    }
}

/*
 * Compound view that inflates the searching layout and ties its visibility to the radar animation:
 * show makes it visible and starts the radar, and hide makes it gone and stops it. Tapping the
 * icon stops the search: it tells a hosting BluetoothSearchActivity that the scan stopped, then
 * hides the view.
 */
package com.sellevan.fitness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.BluetoothSearchActivity;

import unnamed.ClickUtils;

public class BleSearchingView extends LinearLayout {
    public Context context = null;

    public ImageView icon = null;
    public RadarView radarView = null;

    public BleSearchingView(Context context) {
        super(context);
        // Every constructor must run init, because show and hide use radarView, which init looks
        // up.
        init(context, null);
    }

    public BleSearchingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BleSearchingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
        radarView.start();
    }

    public void hide() {
        setVisibility(GONE);
        radarView.stop();
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        View.inflate(context, R.layout.view_ble_searching, this);
        icon = findViewById(R.id.icon);
        radarView = findViewById(R.id.radarView);
        icon.setOnClickListener(v -> {
            // Ignores a tap that ClickUtils reports as too fast, so a double tap does not report
            // the stop twice.
            if (ClickUtils.isFastClick()) return;
            // Only a BluetoothSearchActivity host is notified; under any other context the view
            // just hides.
            if (context instanceof BluetoothSearchActivity)
                ((BluetoothSearchActivity) context).onScanStopped();
            hide();
        });
    }
}

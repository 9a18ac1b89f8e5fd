/*
 * Shows a searching panel, inflated from a layout into this LinearLayout, that holds a RadarView
 * and a close image. show makes the panel visible and starts the radar, while hide, which a tap on
 * close also runs, removes the panel from layout and stops the radar.
 */
package com.sellevan.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellevan.fitness.R;

/******************************************************************
 * 搜索雷达
******************************************************************/
public class BleSearchingView extends LinearLayout {
    private Context context = null;
    private ImageView closeView = null;
    private RadarView radarView = null;

    public BleSearchingView(Context context) {
        super(context);
        init(context, null);
    }

    public BleSearchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BleSearchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor runs this, so closeView and radarView are set before show or hide can be
     * called; the inflated layout must contain both ids, or the later calls fail on null.
     */
    void init(Context context, AttributeSet attrs) {
        this.context = context;
        View.inflate(context, R.layout.layout_ble_searching_view, this);

        closeView = (ImageView) findViewById(R.id.img_btn_ble_searching_view_close);
        radarView = (RadarView) findViewById(R.id.rv_ble_searching_view_radar);

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        radarView.start();
    }

    public void hide() {
        setVisibility(GONE);
        radarView.stop();
    }
}

package com.sellevan.fitness.views;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A gallery page's picture, shown whole and centred on the screen.
 */
public class ZoomImageView extends AppCompatImageView {
    public ZoomImageView(Context context) {
        super(context);
        // FIT_CENTER scales the whole picture to fit, keeping its proportions.
        setScaleType(ScaleType.FIT_CENTER);
    }
}

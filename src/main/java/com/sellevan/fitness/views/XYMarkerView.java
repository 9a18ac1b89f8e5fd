/*
 * Chart marker that, for a highlighted entry, shows the x value through a ValueFormatter and the y
 * value through a DecimalFormat, placed so its bottom centre sits on the touched point.
 */
package com.sellevan.fitness.views;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class XYMarkerView extends MarkerView {

    private TextView valueText;

    private ValueFormatter xFormatter;

    private DecimalFormat decimalFormat;

    protected XYMarkerView() {
        super(null, 0);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {

        valueText.setText(String.format("x: %s, y: %s",
                xFormatter.getFormattedValue(entry.getX()), decimalFormat.format(entry.getY())));

        // Called after the text is set, so the base class works with the new content.
        super.refreshContent(entry, highlight);
    }
}

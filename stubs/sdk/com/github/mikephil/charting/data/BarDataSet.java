// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bars of one series with their colours and value labels. */
public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF888888;
    private int highLightColor = 0xFFFF8800;
    private int highLightAlpha = 255;
    private boolean drawIcons;
    private boolean roundEnable;
    private float roundRadius;
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 24f;
    private ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    public void setDrawIcons(boolean draw) {
        drawIcons = draw;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public void setRoundEnable(boolean enable) {
        roundEnable = enable;
    }

    public void setRoundRadius(float radius) {
        roundRadius = radius;
    }

    public float getRoundRadius() {
        return roundEnable ? roundRadius : 0;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /**
     * A null formatter is stored here and then returned by getValueFormatter, unlike
     * MPAndroidChart, which ignores null and hands back its default formatter when none is set.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}

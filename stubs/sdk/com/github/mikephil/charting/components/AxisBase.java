// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels' count and formatter, its grid lines and its minimum. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter formatter;
    protected boolean drawGridLines = true;
    protected int gridColor = 0xFF888888;
    protected float gridLineWidth = 1f;
    protected int labelCount = 6;
    protected float granularity;
    protected float minimum = Float.NaN;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    /**
     * The force flag is ignored in this stub, unlike MPAndroidChart, which stores it so the axis
     * draws exactly that many labels.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }
}

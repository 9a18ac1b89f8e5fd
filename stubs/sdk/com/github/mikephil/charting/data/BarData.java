// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The series of a bar chart. */
public class BarData {
    private final List<IBarDataSet> dataSets;
    private float valueTextSize;
    private float barWidth;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : dataSets) {
            count += set.getEntries().size();
        }
        return count;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** The width of a bar in pixels. */
    public void setRealBarWidth(float width) {
        barWidth = width;
    }

    public float getRealBarWidth() {
        return barWidth;
    }

    /**
     * This does nothing in the stub, while MPAndroidChart recomputes the data's minimum and
     * maximum here.
     */
    public void notifyDataChanged() {
    }
}

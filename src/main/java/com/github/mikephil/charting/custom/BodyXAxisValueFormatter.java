package com.github.mikephil.charting.custom;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels the bars of a chart whose entries run from x = 1: bar x takes the label at index x - 1.
 */
public class BodyXAxisValueFormatter extends ValueFormatter {
    private final BarChart chart;
    private List<String> labels = new ArrayList<>();

    public BodyXAxisValueFormatter(BarChart chart) {
        this.chart = chart;
    }

    public void setBodyXAxisValue(List<String> labels) {
        // The list is kept as given, so later changes to it change the labels.
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast drops the fraction, so x = 2.0 takes index 1, the second label. An x below 1 or
        // past the list gets an empty label.
        int index = (int) value - 1;
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}

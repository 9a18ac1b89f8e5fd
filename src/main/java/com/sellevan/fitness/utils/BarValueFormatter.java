package com.sellevan.fitness.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Shows a bar's value as a whole count (jumps, sessions).
 */
public class BarValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        // Truncates toward zero, e.g. 4.9 shows as 4.
        return String.valueOf((int) value);
    }
}

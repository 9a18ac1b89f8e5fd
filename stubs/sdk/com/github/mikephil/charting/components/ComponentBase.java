// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

/** What every part of a chart has: whether it shows, and its text colour and size. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSize = 24f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}

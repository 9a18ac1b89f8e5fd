/*
 * A state list that shows the same drawable in every state and tints it with tintColor using
 * SRC_ATOP while selected; tintColor is read only on state changes.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 功能：选中时改变图标的颜色
 */
public class SelectedTintDrawable extends StateListDrawable {
    public int tintColor;

    public SelectedTintDrawable(Drawable drawable, int tintColor) {
        this.tintColor = tintColor;
        addState(new int[]{android.R.attr.state_selected}, drawable);
        addState(new int[]{}, drawable);//default
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean state = false;
        // Scans the whole state set for state_selected, so an empty set counts as not selected and
        // clears the filter.
        for (int state_selected : stateSet) {
            state |= (state_selected == android.R.attr.state_selected);
        }
        if (state) {
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(stateSet);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}

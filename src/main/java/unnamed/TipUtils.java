/*
 * Builds each tip in code: white text with 8 dp padding on a rounded, translucent dark background,
 * in a content-sized popup dropped below the anchor by the pixel offsets. show and dismiss share
 * the static popup field, so show closes the previous tip first.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** One floating tip at a time, shown below an anchor view; a touch outside it closes it. */
public class TipUtils {
    /**
     * Stays set after an outside touch closes the popup, so dismiss checks isShowing before
     * closing it.
     */
    private static PopupWindow popup;

    public static void show(Activity activity, View anchor, String text, int xOff, int yOff) {
        dismiss();
        float density = activity.getResources().getDisplayMetrics().density;
        // At density 2.0 this is 16 px.
        int padding = Math.round(8 * density);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(4 * density);
        textView.setBackground(background);

        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor, xOff, yOff);
    }

    public static void dismiss() {
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            popup = null;
        }
    }
}

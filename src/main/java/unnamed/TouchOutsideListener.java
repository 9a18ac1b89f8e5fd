/*
 * Turns taps outside a dialog's content area into the dialog's own outside-touch event, so the
 * dialog applies its usual outside-touch behaviour. It works out the content bounds from the
 * content view's position plus the given insets and lets touches inside those bounds continue as
 * normal. For touches outside, it sends the dialog a copied event that the dialog treats as
 * outside, using a different form of event on releases before Android P.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;
    /**
     * Left and top insets that offset the content view's position within the touched view,
     * captured once at construction.
     */
    public final int left;
    public final int top;
    /**
     * Window touch slop in pixels, scaled to the display density of the dialog's context.
     */
    public final int touchSlop;

    public TouchOutsideListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        left = insets.left;
        top = insets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Bounds are recomputed on each touch from the content view's current position, so they
        // track layout changes.
        View view = v.findViewById(android.R.id.content);
        RectF rectF = new RectF(
                left + view.getLeft(),
                top + view.getTop(),
                left + view.getLeft() + view.getWidth(),
                top + view.getTop() + view.getHeight());
        // Returning false on inside touches leaves the event to the normal dispatch path.
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // The event is copied so that the original, which is still being dispatched, is left
        // unchanged.
        MotionEvent motionEvent = MotionEvent.obtain(event);
        motionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        // Below Android P the dialog's outside check relies on a DOWN event located beyond the
        // window edge by more than the touch slop; for a slop of 16 the event is placed at (-17,
        // -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            motionEvent.setAction(MotionEvent.ACTION_DOWN);
            motionEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Triggers the click handling of the touched view before the dialog gets the event.
        v.performClick();
        // The dialog's onTouchEvent decides whether to react, for example by cancelling when
        // outside-touch cancelling is enabled, and its result becomes this listener's return
        // value.
        return dialog.onTouchEvent(motionEvent);
    }
}

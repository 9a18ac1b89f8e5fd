/*
 * Static helpers over the action and source fields of a MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventCompat {
    @Deprecated
    public static int getMaskedAction(MotionEvent event) {
        return event.getActionMasked();
    }

    public static boolean hasSource(MotionEvent event, int source) {
        // Matches only when every bit of source is set. Example: source 0x1002 against an event
        // source of 0x5002 matches.
        return (event.getSource() & source) == source;
    }
}

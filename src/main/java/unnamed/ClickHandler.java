package unnamed;

import android.view.View;

/**
 * The click callback of the binding classes: a click on the view is passed to the binding's
 * onClick together with the number the binding gave this handler, so one method serves every
 * clickable view of a layout.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickListener listener;
    public final int sourceId;

    /**
     * listener must not be null, since onClick calls it without a check.
     */
    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id lets one listener tell the views apart, and the clicked view is passed along too.
        listener.onClick(sourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }

    /** The same callback under the name some bindings use. */
    public interface Listener extends ClickListener {
    }
}

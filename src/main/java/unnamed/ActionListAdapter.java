package unnamed;

import java.util.List;

/** The action pictures of a lesson; a tap on one goes to the listener with its position. */
public class ActionListAdapter extends PositionBindingAdapter {

    /**
     * All arguments go unchanged to PositionBindingAdapter.
     */
    public ActionListAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        super(list, layoutId, variableId, clicker);
    }

    /** Replaces the pictures; null empties the list. */
    public void setData(List<?> data) {
        setList(data);
    }
}

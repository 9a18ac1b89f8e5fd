package unnamed;

import java.util.List;

/**
 * The ranking list: one data-bound row per ranked user.
 */
public class RankAdapter extends BindingAdapter {

    public RankAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        // No context is passed to the base adapter.
        super(null, list, layoutId, variableId, clicker);
    }

    /**
     * Replaces all rows; addData appends after the present ones.
     */
    public void setNewData(List<?> items) {
        setList(items);
    }

    public void addData(List<?> items) {
        addList(items);
    }
}

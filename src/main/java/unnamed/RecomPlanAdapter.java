package unnamed;

import java.util.List;

/** Rows of recommended plans (PlanSysBean); taps go to the screen's click listener. */
public class RecomPlanAdapter extends CommonBindingAdapter {

    public RecomPlanAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        super(list, layoutId, variableId, clicker);
    }

    /**
     * The base adapter's list as getList returns it.
     */
    public List<Object> getData() {
        return getList();
    }

    /**
     * Replaces all rows; addData appends after the present ones.
     */
    public void setData(List<?> items) {
        setList(items);
    }

    public void addData(List<?> items) {
        addList(items);
    }
}

package unnamed;

import android.content.Context;

import java.util.List;

/** Rows of the days of a recommended plan, each with its courses. */
public class RecomPlanDayAdapter extends PlanDateAdapter {

    /**
     * childLayoutId is the layout of each course row inside a day.
     */
    public RecomPlanDayAdapter(Context context, List<?> list, int layoutId, int variableId, int childLayoutId, Object clicker) {
        super(context, list, layoutId, variableId, childLayoutId, clicker);
    }
}

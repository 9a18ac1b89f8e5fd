package unnamed;

import java.util.List;

/** The weekday names over a calendar grid. */
public class WeekdayAdapter extends CommonBindingAdapter {

    public WeekdayAdapter(List<?> list, int layoutId, int variableId) {
        // Weekday labels always pass null as the base's fourth argument.
        super(list, layoutId, variableId, null);
    }
}

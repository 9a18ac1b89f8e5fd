package unnamed;

import java.util.List;

/**
 * The medal grid: one data-bound cell per medal.
 */
public class MedalAdapter extends BindingAdapter {

    public MedalAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        // No context is passed, so the base adapter gets null for it.
        super(null, list, layoutId, variableId, clicker);
    }

    public void setNewData(List<?> items) {
        setList(items);
    }
}

package unnamed;

import java.util.List;

/** Rows of target levels (RecommendTargetBean); taps go to the screen's listener. */
public class TargetGearAdapter extends CommonBindingAdapter {

    public TargetGearAdapter(List<?> list, int layoutId, int variableId, Object listener) {
        // The items are untyped here, so the layout's binding must accept the beans it is given.
        super(list, layoutId, variableId, listener);
    }
}

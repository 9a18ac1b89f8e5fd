package unnamed;

import java.util.List;

/** A BindingAdapter whose rows need no context. */
public class CommonBindingAdapter extends BindingAdapter {

    public CommonBindingAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        // No context is passed up, so rows bound by this adapter must not need one.
        super(null, list, layoutId, variableId, clicker);
    }
}

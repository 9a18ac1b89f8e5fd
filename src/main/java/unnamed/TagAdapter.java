package unnamed;

import java.util.List;

/**
 * A list of search tags, one data-bound option each.
 */
public class TagAdapter extends BindingAdapter {

    public TagAdapter(List<String> list, int layoutId, int variableId, Object clicker) {
        // The tags are plain strings; no activity is passed to BindingAdapter.
        super(null, list, layoutId, variableId, clicker);
    }
}

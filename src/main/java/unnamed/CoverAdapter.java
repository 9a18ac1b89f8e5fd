package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A list of pictures, one data-bound row per cover.
 */
public class CoverAdapter extends BindingAdapter {

    public CoverAdapter(Context context, List<?> list, int layoutId, int variableId) {
        super(context, list, layoutId, variableId, null);
    }

    /** Replaces all pictures; null empties the list. */
    public void setData(List<?> items) {
        setList(items);
    }
}

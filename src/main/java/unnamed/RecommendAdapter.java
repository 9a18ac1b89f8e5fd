package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A list of recommendations for one data-bound item layout; a click goes to the given
 * HomeViewModel.RecommendClickHandler.
 */
public class RecommendAdapter extends BindingAdapter {

    /**
     * Unlike RankAdapter, this passes the context through to BindingAdapter.
     */
    public RecommendAdapter(Context context, List<?> list, int layoutId, int variableId, Object clicker) {
        super(context, list, layoutId, variableId, clicker);
    }

    /** Replaces the items; null empties the list. */
    public void setData(List<?> data) {
        // Any existing rows are dropped.
        setList(data);
    }

    /** Appends the items after the present ones. */
    public void addData(List<?> data) {
        addList(data);
    }
}

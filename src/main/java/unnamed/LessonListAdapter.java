package unnamed;

import android.content.Context;

import java.util.List;

/** Rows of lessons for one data-bound item layout; a tap goes to the given opener. */
public class LessonListAdapter extends BindingAdapter {

    /**
     * Every argument passes straight to BindingAdapter; layoutId and variableId must match the
     * item layout.
     */
    public LessonListAdapter(Context context, List<?> list, int layoutId, int variableId, Object clicker) {
        super(context, list, layoutId, variableId, clicker);
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<?> data) {
        setList(data);
    }

    /** Appends a further page of rows. */
    public void appendData(List<?> data) {
        addList(data);
    }

    /**
     * Same as appendData: appends rather than replacing.
     */
    public void addData(List<?> data) {
        addList(data);
    }
}

package unnamed;

import android.content.Context;

import java.util.List;

/** Rows of lessons (a teacher's lessons, the favourites); a tap goes to the given opener. */
public class LessonAdapter extends BindingAdapter {

    /**
     * Every argument passes straight to BindingAdapter; layoutId and variableId must match the
     * item layout.
     */
    public LessonAdapter(Context context, List<?> list, int layoutId, int variableId, Object clicker) {
        super(context, list, layoutId, variableId, clicker);
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<?> data) {
        setList(data);
    }

    /**
     * Same as setData: replaces the rows rather than appending them.
     */
    public void setNewData(List<?> data) {
        setList(data);
    }

    /** Appends a further page of rows. */
    public void addData(List<?> data) {
        addList(data);
    }
}

package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * One row of filter tags; each tag is told its group (the row) and its position, so a tap reports
 * both to the clicker.
 */
public class FilterTagAdapter extends PositionBindingAdapter {
    /** Binding variable id of "type", the group of the tag. */
    public static final int VARIABLE_TYPE = 80;

    public final int group;

    public FilterTagAdapter(List<String> tags, int layoutId, int variableId, int group, Object clicker) {
        super(tags, layoutId, variableId, clicker);
        this.group = group;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setVariable(VARIABLE_TYPE, group);
        super.onBindViewHolder(holder, position);
    }
}

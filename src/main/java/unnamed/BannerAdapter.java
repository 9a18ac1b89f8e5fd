package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** A horizontal list of banner pictures for one data-bound item layout. */
public class BannerAdapter extends CommonBindingAdapter {

    public BannerAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        super(list, layoutId, variableId, clicker);
    }

    /** Replaces the pictures; null empties the list. */
    public void setData(List<?> data) {
        setList(data);
    }

    /** Each picture also gets its position, for a tap that opens it large. */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position is set before super binds the item, so it is in place with the item's data.
        holder.binding.setVariable(PositionBindingAdapter.VARIABLE_POSITION, position);
        super.onBindViewHolder(holder, position);
    }
}

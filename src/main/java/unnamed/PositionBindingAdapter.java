package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/** A BindingAdapter whose rows also get their position, for clicks that report it. */
public class PositionBindingAdapter extends CommonBindingAdapter {
    /** Binding variable id of "position", as the item bindings number it. */
    public static final int VARIABLE_POSITION = 56;

    public PositionBindingAdapter(List<?> list, int layoutId, int variableId, Object clicker) {
        super(list, layoutId, variableId, clicker);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The position goes in ahead of the base binding, so a row rebound at another index gets
        // its new number.
        holder.binding.setVariable(VARIABLE_POSITION, position);
        super.onBindViewHolder(holder, position);
    }
}

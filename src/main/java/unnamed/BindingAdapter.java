package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for one data-bound item layout: each row's binding gets its item under the
 * variable id the screen names, the screen's click handler as "clicker" and, when given, the
 * context as "context". A layout without one of these variables ignores it.
 */
public class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.Holder> {
    /** Binding variable ids of "clicker" and "context", as the item bindings number them. */
    public static final int VARIABLE_CLICKER = 13;
    public static final int VARIABLE_CONTEXT = 17;

    public final Context context;
    /**
     * This is a copy of the rows. The list passed to the constructor is never kept.
     */
    public final List<Object> list = new ArrayList<>();
    public final int layoutId;
    public final int variableId;
    public final Object clicker;

    public BindingAdapter(Context context, List<?> list, int layoutId, int variableId, Object clicker) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.clicker = clicker;
    }

    /**
     * This returns the live list. Changes made through it need a notify call to show.
     */
    public List<Object> getList() {
        return list;
    }

    /** Replaces all rows; null empties the list. */
    public void setList(List<?> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends rows after the present ones. */
    public void addList(List<?> items) {
        // Null or empty input changes nothing and notifies nothing.
        if (items == null || items.isEmpty()) {
            return;
        }
        // start is read before appending. With 3 rows and 2 new ones, positions 3 and 4 are
        // notified.
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Redraws the row that holds item, if there is one. */
    public void updateItem(Object item) {
        // indexOf uses equals. The first equal row is redrawn, which may not be the same instance.
        int index = list.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setVariable(variableId, list.get(position));
        holder.binding.setVariable(VARIABLE_CLICKER, clicker);
        // With a null context, the context variable is never set on the row.
        if (context != null) {
            holder.binding.setVariable(VARIABLE_CONTEXT, context);
        }
        // This binds at once rather than on the next frame, so the row shows its item before it is
        // drawn.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Adapter whose list holds one List per day. Binding a row sets the day's first entry as the row
 * variable, wires the row's move icon to the click handler's lesson picker, then finds the first
 * RecyclerView inside the row and gives it a new BindingAdapter over the whole day list with the
 * child layout. The outer and inner adapters share the same variable id and clicker, so both
 * layouts must use that id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

import java.util.List;

/**
 * Rows of plan days: each row is one day's list of course entries, shown under the row's own
 * RecyclerView with the child layout.
 */
public class PlanDateAdapter extends BindingAdapter {
    public final int childLayoutId;

    public PlanDateAdapter(Context context, List<?> list, int layoutId, int variableId, int childLayoutId, Object clicker) {
        super(context, list, layoutId, variableId, clicker);
        this.childLayoutId = childLayoutId;
    }

    public List<Object> getData() {
        return getList();
    }

    public void setData(List<?> items) {
        setList(items);
    }

    /**
     * Appends to the backing list and notifies only the new last position; the item should itself
     * be a List, because onBindViewHolder casts every entry to one.
     */
    public void addItem(Object item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // the row's first entry carries the day (date or day number)
        List<?> day = (List<?>) list.get(position);
        // An empty day binds null, so the row layout has to tolerate a null variable.
        holder.binding.setVariable(variableId, day.isEmpty() ? null : day.get(0));
        holder.binding.setVariable(VARIABLE_CLICKER, clicker);
        holder.binding.executePendingBindings();
        // the row's icon picks a lesson for its day
        View choose = holder.binding.getRoot().findViewById(R.id.moveIV);
        // The listener is set only when all three checks pass; a recycled row that fails them
        // keeps the listener from its earlier bind. The first entry is cast to
        // PlanSysBean.AdditionalProp only at tap time.
        if (choose != null && clicker instanceof ExerciseViewModel.ExerciseClickHandler && !day.isEmpty()) {
            choose.setOnClickListener(v -> ((ExerciseViewModel.ExerciseClickHandler) clicker).onChooseLesson((PlanSysBean.AdditionalProp) day.get(0)));
        }
        // A new layout manager and adapter are made on each bind. The child adapter gets the whole
        // day, so the first entry shown as the row's day also appears as a course row.
        RecyclerView courses = findRecyclerView(holder.binding.getRoot());
        if (courses != null) {
            courses.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            courses.setAdapter(new BindingAdapter(context, day, childLayoutId, variableId, clicker));
        }
    }

    /**
     * Depth-first search: returns the view itself if it is a RecyclerView, otherwise the first
     * match among the children in index order, or null when there is none.
     */
    static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

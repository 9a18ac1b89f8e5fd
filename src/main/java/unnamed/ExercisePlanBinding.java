package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sellevan.fitness.ui.exercise.ExercisePlanActivity;

/**
 * Views and variable of the plan screen (activity_exercise_plan).
 */
public abstract class ExercisePlanBinding extends ViewDataBinding {
    public final ImageView ivAddDay;
    public final RecyclerView recyclerView;
    public final TextView actionText;
    public ExercisePlanActivity mActivity;

    public ExercisePlanBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivAddDay, RecyclerView recyclerView, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.ivAddDay = ivAddDay;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
    }

    public abstract void setActivity(ExercisePlanActivity activity);
}

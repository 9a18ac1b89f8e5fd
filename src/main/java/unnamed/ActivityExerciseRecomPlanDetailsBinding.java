/*
 * Abstract data-binding base for the plan details screen. It keeps seven view references handed to
 * its constructor, plus two bindable variables: the hosting activity and an ExerciseViewModel.
 * Storing those two variables is left to the subclass's setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sellevan.fitness.ui.exercise.ExerciseRecomPlanDetailsActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

/**
 * Views and variables of the recommended plan details screen (activity_plan_details).
 */
public abstract class ActivityExerciseRecomPlanDetailsBinding extends ViewDataBinding {
    public final ImageView object_order_head;
    public final RecyclerView rvPlanDays;
    public final TextView tvDays;
    public final TextView tvName;
    public final TextView tvText;
    public final TextView tvText2;
    public final TextView tvTitle;
    public ExerciseRecomPlanDetailsActivity activity;
    public ExerciseViewModel viewModel;

    /**
     * The views arrive already resolved and are kept in final fields, so they stay fixed for the
     * binding's lifetime. localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityExerciseRecomPlanDetailsBinding(Object bindingComponent, View root, int localFieldCount, ImageView object_order_head, RecyclerView rvPlanDays, TextView tvDays, TextView tvName, TextView tvText, TextView tvText2, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.object_order_head = object_order_head;
        this.rvPlanDays = rvPlanDays;
        this.tvDays = tvDays;
        this.tvName = tvName;
        this.tvText = tvText;
        this.tvText2 = tvText2;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so each concrete subclass decides how the activity and view model are stored and
     * rebound.
     */
    public abstract void setActivity(ExerciseRecomPlanDetailsActivity activity);

    public abstract void setViewModel(ExerciseViewModel viewModel);
}

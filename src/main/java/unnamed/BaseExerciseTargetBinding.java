/*
 * Binding base of the monthly target screen. It holds the previous and next month arrows, the
 * target image and its layout, the title and day-count texts and two lists. Only the activity is
 * bound, through the abstract setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sellevan.fitness.ui.exercise.ExerciseTargetActivity;

/**
 * Views and variable of the monthly target screen (activity_exercise_target).
 */
public abstract class BaseExerciseTargetBinding extends ViewDataBinding {
    public final ImageView targetSetImage;
    public final ImageView ivNextMonth;
    public final ImageView ivPrevMonth;
    public final LinearLayout layoutTarget;
    /**
     * rvCalendar and rvWeek are separate RecyclerViews. Each needs its own adapter and layout
     * manager before it shows anything.
     */
    public final RecyclerView rvCalendar;
    public final RecyclerView rvWeek;
    public final TextView tvDays;
    public final TextView tvTitle;
    public ExerciseTargetActivity mActivity;

    /**
     * Stores all eight views as given.
     */
    public BaseExerciseTargetBinding(Object bindingComponent, View root, int localFieldCount, ImageView targetSetImage, ImageView ivNextMonth, ImageView ivPrevMonth, LinearLayout layoutTarget, RecyclerView rvCalendar, RecyclerView rvWeek, TextView tvDays, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.targetSetImage = targetSetImage;
        this.ivNextMonth = ivNextMonth;
        this.ivPrevMonth = ivPrevMonth;
        this.layoutTarget = layoutTarget;
        this.rvCalendar = rvCalendar;
        this.rvWeek = rvWeek;
        this.tvDays = tvDays;
        this.tvTitle = tvTitle;
    }

    /**
     * There is no view model variable here; layout expressions can reach only the activity.
     */
    public abstract void setActivity(ExerciseTargetActivity activity);
}

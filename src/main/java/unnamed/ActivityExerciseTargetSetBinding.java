/*
 * Abstract data-binding base for the exercise target screen. Its constructor stores the root, the
 * two tab images, a LinearLayout, RecyclerView and value TextView each for duration, calorie and
 * step, the title, the confirm text and the three mboundView views. One variable, the hosting
 * activity, is left for a subclass to set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sellevan.fitness.ui.exercise.ExerciseTargetSetActivity;

/**
 * Views and variable of the target setting screen (activity_exercise_target_set).
 */
public abstract class ActivityExerciseTargetSetBinding extends ViewDataBinding {
    /**
     * layoutRoot is passed like any other view; ViewDataBinding receives the root separately as
     * root.
     */
    public final ConstraintLayout layoutRoot;
    public final ImageView ivCalorieTab;
    public final ImageView ivDurationTab;
    public final ImageView mboundView2;
    public final LinearLayout layoutCalorie;
    public final LinearLayout layoutDuration;
    public final LinearLayout layoutStep;
    public final RecyclerView rvCalorie;
    public final RecyclerView rvDuration;
    public final RecyclerView rvStep;
    public final TextView txtValueDuration;
    public final TextView tvTargetTitle;
    public final TextView txtConfirm;
    public final TextView mboundView3;
    public final TextView txtValueCalorie;
    public final TextView mboundView1;
    public final TextView txtValueStep;
    /**
     * Not final and null until assigned; it is filled through setActivity, not through the
     * constructor.
     */
    public ExerciseTargetSetActivity mActivity;

    /**
     * Every view argument is copied into a final field, so a view reference cannot be swapped
     * after construction; only mActivity changes later.
     */
    public ActivityExerciseTargetSetBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutRoot, ImageView ivCalorieTab, ImageView ivDurationTab, ImageView mboundView2, LinearLayout layoutCalorie, LinearLayout layoutDuration, LinearLayout layoutStep, RecyclerView rvCalorie, RecyclerView rvDuration, RecyclerView rvStep, TextView txtValueDuration, TextView tvTargetTitle, TextView txtConfirm, TextView mboundView3, TextView txtValueCalorie, TextView mboundView1, TextView txtValueStep) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.ivCalorieTab = ivCalorieTab;
        this.ivDurationTab = ivDurationTab;
        this.mboundView2 = mboundView2;
        this.layoutCalorie = layoutCalorie;
        this.layoutDuration = layoutDuration;
        this.layoutStep = layoutStep;
        this.rvCalorie = rvCalorie;
        this.rvDuration = rvDuration;
        this.rvStep = rvStep;
        this.txtValueDuration = txtValueDuration;
        this.tvTargetTitle = tvTargetTitle;
        this.txtConfirm = txtConfirm;
        this.mboundView3 = mboundView3;
        this.txtValueCalorie = txtValueCalorie;
        this.mboundView1 = mboundView1;
        this.txtValueStep = txtValueStep;
    }

    /**
     * Abstract: storing the activity into mActivity, and any rebind that follows, is up to the
     * implementing class.
     */
    public abstract void setActivity(ExerciseTargetSetActivity activity);
}

/*
 * Binding base of the exercise data screen. It holds a line chart, three seekbars, eleven numbered
 * labels and the named figure texts. It also has fields for the two bound variables, the activity
 * and the ExerciseViewModel, and each has its own abstract setter. The class has no logic of its
 * own: it only exposes views that code holding the binding fills in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.ui.exercise.ExerciseDataActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;
import com.sellevan.fitness.widget.BrokenLineChart;
import com.sellevan.fitness.widget.NoTouchSeekbar;

/**
 * Views and variables of the exercise data screen (activity_exercise_data).
 */
public abstract class BaseExerciseDataBinding extends ViewDataBinding {
    /**
     * The screen's only chart view, of the app's own BrokenLineChart type.
     */
    public final BrokenLineChart chartView;
    /**
     * One NoTouchSeekbar for each figure: calories, duration and steps.
     */
    public final NoTouchSeekbar seekbarCalories;
    public final NoTouchSeekbar seekbarDuration;
    public final NoTouchSeekbar seekbarSteps;
    /**
     * text1 to text11 have no descriptive names. Check the layout for which label each one is
     * before reusing it.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    public final TextView text10;
    public final TextView text11;
    public final TextView tvCalorie;
    /**
     * Each tvCompletion field sits beside a same-named value field, such as tvCompletionCalories
     * beside tvCalorie. Set the intended one of the pair.
     */
    public final TextView tvCompletionCalories;
    public final TextView tvCompletionDuration;
    public final TextView tvCompletionSteps;
    public final TextView tvContinuousDays;
    /**
     * Two data-type labels, numbered 0 and 1.
     */
    public final TextView tvDataType0;
    public final TextView tvDataType1;
    public final TextView tvDuration;
    public final TextView tvHistory;
    public final TextView tvSteps;
    public final TextView tvTotalDays;
    public final TextView tvTotalDuration;
    /**
     * Two separate variables. Setting the activity leaves the view model field untouched, and the
     * reverse, so a layout needing both must receive both.
     */
    public ExerciseDataActivity mActivity;
    public ExerciseViewModel mViewModel;

    /**
     * Takes all 27 views in field order and stores each one unchanged. 23 of them are TextViews,
     * so the argument order must match the subclass's call exactly, or labels end up swapped
     * without any compile error.
     */
    public BaseExerciseDataBinding(Object bindingComponent, View root, int localFieldCount, BrokenLineChart chartView, NoTouchSeekbar seekbarCalories, NoTouchSeekbar seekbarDuration, NoTouchSeekbar seekbarSteps, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8, TextView text9, TextView text10, TextView text11, TextView tvCalorie, TextView tvCompletionCalories, TextView tvCompletionDuration, TextView tvCompletionSteps, TextView tvContinuousDays, TextView tvDataType0, TextView tvDataType1, TextView tvDuration, TextView tvHistory, TextView tvSteps, TextView tvTotalDays, TextView tvTotalDuration) {
        super(bindingComponent, root, localFieldCount);
        this.chartView = chartView;
        this.seekbarCalories = seekbarCalories;
        this.seekbarDuration = seekbarDuration;
        this.seekbarSteps = seekbarSteps;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.tvCalorie = tvCalorie;
        this.tvCompletionCalories = tvCompletionCalories;
        this.tvCompletionDuration = tvCompletionDuration;
        this.tvCompletionSteps = tvCompletionSteps;
        this.tvContinuousDays = tvContinuousDays;
        this.tvDataType0 = tvDataType0;
        this.tvDataType1 = tvDataType1;
        this.tvDuration = tvDuration;
        this.tvHistory = tvHistory;
        this.tvSteps = tvSteps;
        this.tvTotalDays = tvTotalDays;
        this.tvTotalDuration = tvTotalDuration;
    }

    public abstract void setActivity(ExerciseDataActivity activity);

    public abstract void setViewModel(ExerciseViewModel viewModel);
}

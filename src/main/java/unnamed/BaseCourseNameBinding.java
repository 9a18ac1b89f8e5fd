/*
 * Holds the two text views of a plan day's course row and fields for the bound course and click
 * handler. A concrete subclass implements both setters, and that is where the row's data and taps
 * are wired.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

/**
 * Views and variables of a course row of a plan day (item_exercise_plan_lesson).
 */
public abstract class BaseCourseNameBinding extends ViewDataBinding {
    public final TextView tvCourseName;
    public final TextView tvEnterCourse;
    /**
     * Both variable fields stay null until they are assigned.
     */
    public PlanSysBean.AdditionalProp mCourse;
    public ExerciseViewModel.ExerciseClickHandler mClicker;

    public BaseCourseNameBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCourseName, TextView tvEnterCourse) {
        super(bindingComponent, root, localFieldCount);
        this.tvCourseName = tvCourseName;
        this.tvEnterCourse = tvEnterCourse;
    }

    public abstract void setCourse(PlanSysBean.AdditionalProp course);

    public abstract void setClicker(ExerciseViewModel.ExerciseClickHandler clicker);
}

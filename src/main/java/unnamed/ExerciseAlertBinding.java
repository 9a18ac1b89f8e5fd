/*
 * Abstract binding of the exercise reminder screen, keeping one text per weekday plus the reminder
 * time and save texts as fixed fields. The weekday parameters arrive in alphabetical order, Friday
 * first, and the constructor copies each to the field of the same name. setActivity is left to the
 * subclass to attach the screen.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.ui.exercise.ExerciseAlertActivity;

/**
 * Views and variable of the exercise reminder screen (activity_exercise_alert).
 */
public abstract class ExerciseAlertBinding extends ViewDataBinding {
    public final TextView dayFriday;
    public final TextView dayMonday;
    public final TextView daySaturday;
    public final TextView daySunday;
    public final TextView dayThursday;
    public final TextView dayTuesday;
    public final TextView dayWednesday;
    public final TextView tvRemindTime;
    public final TextView tvSave;
    /**
     * Null in this class; only a subclass's setActivity can set it.
     */
    public ExerciseAlertActivity mActivity;

    /**
     * All nine views are TextViews, so the compiler cannot catch a subclass passing days out of
     * order; position alone decides which day each field gets.
     */
    public ExerciseAlertBinding(Object bindingComponent, View root, int localFieldCount, TextView dayFriday, TextView dayMonday, TextView daySaturday, TextView daySunday, TextView dayThursday, TextView dayTuesday, TextView dayWednesday, TextView tvRemindTime, TextView tvSave) {
        super(bindingComponent, root, localFieldCount);
        this.dayFriday = dayFriday;
        this.dayMonday = dayMonday;
        this.daySaturday = daySaturday;
        this.daySunday = daySunday;
        this.dayThursday = dayThursday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.tvRemindTime = tvRemindTime;
        this.tvSave = tvSave;
    }

    public abstract void setActivity(ExerciseAlertActivity activity);
}

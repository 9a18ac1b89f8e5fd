/*
 * Abstract binding of one reminder row: it keeps the date and week texts, and leaves setBean and
 * setClicker to the subclass, which holds the row's data and its click handler.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.bean.ExerciseAlertBean;

/**
 * Views and variables of a reminder row (item_exercise_alert).
 */
public abstract class ExerciseAlertBindingBase extends ViewDataBinding {
    public final TextView dateView;
    public final TextView weekView;
    /**
     * Neither bean nor clicker is written here; the subclass setters are where they get their
     * values.
     */
    public ExerciseAlertBean bean;
    public ClickerHolder.Clicker clicker;

    public ExerciseAlertBindingBase(Object bindingComponent, View root, int localFieldCount, TextView dateView, TextView weekView) {
        super(bindingComponent, root, localFieldCount);
        this.dateView = dateView;
        this.weekView = weekView;
    }

    public abstract void setBean(ExerciseAlertBean bean);

    public abstract void setClicker(ClickerHolder.Clicker clicker);
}

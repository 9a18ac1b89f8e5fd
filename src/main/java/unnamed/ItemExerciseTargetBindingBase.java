/*
 * Abstract data binding for a target row: it keeps the choose icon and number text handed in
 * through the constructor, plus bean and listener fields, with abstract setters that subclasses
 * must implement.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.bean.RecommendTargetBean;
import com.sellevan.fitness.ui.exercise.ExerciseTargetSetActivity;

/**
 * Views and variables of a target level row (item_exercise_target).
 */
public abstract class ItemExerciseTargetBindingBase extends ViewDataBinding {
    public final ImageView chooseView;
    public final TextView numView;
    /**
     * Both start null; this class never assigns them.
     */
    public RecommendTargetBean bean;
    public ExerciseTargetSetActivity.TargetClickListener listener;

    public ItemExerciseTargetBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView chooseView, TextView numView) {
        super(bindingComponent, root, localFieldCount);
        this.chooseView = chooseView;
        this.numView = numView;
    }

    public abstract void setBean(RecommendTargetBean bean);

    public abstract void setListener(ExerciseTargetSetActivity.TargetClickListener listener);
}

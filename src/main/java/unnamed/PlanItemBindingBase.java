/*
 * Abstract data-binding base for a recommended plan course row. It declares the course entry and
 * the click handler as fields and leaves both setters to the generated subclass, so a caller binds
 * a row by calling both.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

/**
 * Variables of a recommended plan course row.
 */
public abstract class PlanItemBindingBase extends ViewDataBinding {
    public PlanSysBean.AdditionalProp mAdditionalProp;
    public ExerciseViewModel.ExerciseClickHandler mClicker;

    public PlanItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAdditionalProp(PlanSysBean.AdditionalProp additionalProp);

    public abstract void setClicker(ExerciseViewModel.ExerciseClickHandler clicker);
}

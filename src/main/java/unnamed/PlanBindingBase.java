/*
 * Abstract data-binding base for a plan day row. The generated subclass passes in the move icon
 * and the nested course list from the inflated layout, and implements setAdditionalProp for the
 * day's entry.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sellevan.fitness.bean.PlanSysBean;

/**
 * Views and variable of a plan day row with its courses (item_plan_arrange).
 */
public abstract class PlanBindingBase extends ViewDataBinding {
    public final ImageView ivMove;
    public final RecyclerView recyclerView;
    /**
     * Declared here without a setter of its own; only the abstract setAdditionalProp below is
     * provided for changing it.
     */
    public PlanSysBean.AdditionalProp additionalProp;

    public PlanBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivMove, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ivMove = ivMove;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdditionalProp(PlanSysBean.AdditionalProp additionalProp);
}

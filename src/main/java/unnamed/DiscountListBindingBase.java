/*
 * Abstract binding of the discount list screen that keeps the goods RecyclerView as a fixed field;
 * setActivity is left to the subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.discount.DiscountListActivity;

/**
 * Base of the discount list binding: the goods grid.
 */
public abstract class DiscountListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public DiscountListActivity mActivity;

    public DiscountListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(DiscountListActivity activity);
}

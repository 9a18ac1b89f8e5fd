/*
 * Abstract data-binding base whose constructor passes the binding arguments to ViewDataBinding and
 * keeps the given RecyclerView in a final field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BleBindingBase extends ViewDataBinding {

    public BleBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView actionPlanRv) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = actionPlanRv;
    }
    public final RecyclerView recyclerView;
}

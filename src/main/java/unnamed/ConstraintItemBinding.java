/*
 * Data-binding base that exposes a ConstraintViewModel for a layout containing a ConstraintLayout.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBinding extends ViewDataBinding {
    public ConstraintViewModel viewModel;

    public ConstraintItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ConstraintViewModel viewModel);
}

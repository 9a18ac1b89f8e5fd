package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_child_stamina_else, one filter tag of the children's stamina screen; the
 * bindings are those of ChildrenStaminaBinding.
 */
public class ItemChildStaminaElseBinding extends ChildrenStaminaBinding {

    public ItemChildStaminaElseBinding(DataBindingComponent bindingComponent, View root) {
        // Only the layout differs; views, variables and rebinding are all
        // ChildrenStaminaBinding's.
        super(bindingComponent, root);
    }
}

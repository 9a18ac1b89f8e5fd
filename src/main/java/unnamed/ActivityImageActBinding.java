/*
 * Binds a layout with no variables or bound values: the constructor keeps the root view, and every
 * binding method is a no-op. The one exception is invalidateAll, which still requests a rebind
 * whose execution does nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_image_act; the layout has no bound values.
 */
public class ActivityImageActBinding extends ViewDataBinding {
    public final View rootView;

    public ActivityImageActBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no includes or id map: only the root is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public ActivityImageActBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since there are no flags to track.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}

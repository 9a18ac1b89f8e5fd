/*
 * Maps the group dialog's five views out of the inflated tree into fields and otherwise does
 * nothing for data binding: it takes no variables, watches no fields and never schedules a rebind.
 * The views are found by their binding tags alone, since mapBindings gets neither included layouts
 * nor an id table.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_toggle_rank_group: the three height groups and a close button; the dialog
 * fills them.
 */
public class DialogToggleRankGroupBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView groupOneText;
    public final TextView groupTwoText;
    public final TextView groupThreeText;
    public final TextView closeText;

    public DialogToggleRankGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is the root layout and 1 to 4 the texts, in the order the second
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public DialogToggleRankGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange is never handed a
        // real field.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupOneText = (TextView) bindings[1];
        this.groupOneText.setTag(null);
        this.groupTwoText = (TextView) bindings[2];
        this.groupTwoText.setTag(null);
        this.groupThreeText = (TextView) bindings[3];
        this.groupThreeText.setTag(null);
        this.closeText = (TextView) bindings[4];
        this.closeText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later; no
        // invalidateAll follows, because executeBindings has nothing to write.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work to do.
        return false;
    }

    @Override
    public void invalidateAll() {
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

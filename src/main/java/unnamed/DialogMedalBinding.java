/*
 * Keeps the five views of a medal dialog layout: the root LinearLayout, icon, name, description
 * and close. All are found by tag and then untagged. The binding keeps no dirty state and never
 * calls requestRebind, so any content must be set on the views directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_medal: the medal's icon, name, description and a close button; the dialog
 * fills them.
 */
public class DialogMedalBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView descText;
    public final TextView closeText;

    public DialogMedalBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots with a null id table: each of the five views must carry a tag in the layout
        // for mapBindings to place it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public DialogMedalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.closeText = (TextView) bindings[4];
        this.closeText.setTag(null);
        // Unlike the other bindings here, the constructor stops after setRootTag and requests no
        // rebind.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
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

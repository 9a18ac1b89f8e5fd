package com.sellevan.fitness.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the older screens' bindings: each holds the views of its layout that its screen
 * uses, looked up once; they bind no variables.
 */
public abstract class DcBinding extends ViewDataBinding {

    protected DcBinding(View root) {
        // No component and zero observed fields, so nothing is watched for changes.
        super(null, root, 0);
        // Tags root with this binding, so DataBindingUtil.getBinding(root) returns it instead of
        // null.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * False for every id: these bindings take no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}

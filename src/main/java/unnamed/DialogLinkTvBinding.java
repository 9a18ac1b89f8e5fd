/*
 * Holds a dialog layout's root LinearLayout plus title and close TextViews located by id. The
 * public constructors map the three views and store them, then tie the binding to the root and
 * mark it dirty. No variables or fields are bound, so each rebind only zeroes the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;

/**
 * Binding of dialog_link_tv: the dialog listing screens to cast to, with its title and close button.
 */
public class DialogLinkTvBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the title id at slot 1 and the close id at slot 2; the constructor's casts rely on this
     * order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_tv_title, 1);
        sViewsWithIds.put(R.id.link_tv_close, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView closeText;
    public long dirtyFlags = -1L;

    public DialogLinkTvBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots match the root plus the two ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DialogLinkTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.closeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock; true from invalidateAll until executeBindings sets the flag to
            // 0.
            return this.dirtyFlags != 0;
        }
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

/*
 * Holds a share list dialog's root LinearLayout and its RecyclerView, the latter found by id. The
 * public constructor maps two views. The other constructor stores them, untags the root, attaches
 * the binding and invalidates. No variables exist, so executeBindings only resets the dirty flag
 * to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;

/** Binding of dialog_share_img_list (the list of pictures to share); it has no variables. */
public class DialogShareImgListBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list view's id goes to slot 1, where the constructor casts it to RecyclerView.
        sViewsWithIds.put(R.id.shareImgList, 1);
    }

    public final LinearLayout mboundView0;
    public final RecyclerView shareImgList;
    public long mDirtyFlags = -1L;

    public DialogShareImgListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged root at 0 and the id-mapped list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DialogShareImgListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareImgList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From the starting -1 the flag becomes 1, which marks a full rebind as pending until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
            mDirtyFlags = 0;
        }
    }
}

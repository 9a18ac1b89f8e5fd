/*
 * Binds a goods item layout that has one image view. It accepts a CoverInfo under variable id 38
 * and watches one local field whose changes set bit 0x1. executeBindings only clears the flags, so
 * no view is written from here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.CoverInfo;

public class ItemDisGoodsDetailBinding extends ItemDisGoodsDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The image view takes slot 1 of the 2-slot bindings array; the root takes slot 0.
        viewIdMap.put(R.id.iv_goods, 1);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemDisGoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    public ItemDisGoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, separate from the field-change bit 0x1; either one
            // makes hasPendingBindings return true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 38 returns false so the caller knows this binding lacks that variable.
        if (38 == variableId) {
            setInfo((CoverInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(CoverInfo info) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelInfo((CoverInfo) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelInfo(CoverInfo ViewModelInfo, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit; other property ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets every bit under the lock, whatever set it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

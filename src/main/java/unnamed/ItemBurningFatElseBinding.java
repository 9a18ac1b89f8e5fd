/*
 * Binds one filter tag view. The setters store count, total, label or clicker in fields of
 * BurningFatBinding, set a dirty bit and request a rebind. executeBindings then writes the label
 * text and, on a full rebind only, attaches the click callback. A tap routes through ClickHandler
 * to onClick, which reads total and count at that moment and passes them to the clicker.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.lesson.BurningFatActivity;

/**
 * Binding of one filter tag of the fat-burning screen (item_burning_fat_else): the label; a tap
 * reports the tag's group (total) and position (count) to the clicker.
 */
public class ItemBurningFatElseBinding extends BurningFatBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mCallback1;
    /**
     * Bits 0x1 to 0x8 follow the four setters and 0x10 means a full rebind; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ItemBurningFatElseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemBurningFatElseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.titleView.setTag(null);
        setRootTag(root);
        // Created once with source id 1, so the same listener instance is reattached on every full
        // rebind.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Each case id matches the one its setter passes to notifyPropertyChanged; any other
            // id is refused with false.
            case 56:
                // A value of the wrong type makes these casts throw ClassCastException.
                setCount((Integer) variable);
                return true;
            case 80:
                setTotal((Integer) variable);
                return true;
            case 52:
                setLabel((String) variable);
                return true;
            case 13:
                setClicker((BurningFatActivity.FilterClickListener) variable);
                return true;
        }
        return false;
    }

    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setTotal(Integer total) {
        this.total = total;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setClicker(BurningFatActivity.FilterClickListener clicker) {
        this.clicker = clicker;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        // The listener is attached only on a full rebind; it reads the fields when tapped, so a
        // new clicker needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
        // 0x14 covers a label change (0x4) or a full rebind (0x10); count, total and clicker
        // changes alone leave the text untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, label);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BurningFatActivity.FilterClickListener clicker = this.clicker;
        if (clicker != null) {
            // safeUnbox turns a null total or count into 0, so a tap before both are set reports
            // 0; the arguments go total first, then count.
            clicker.onItemClick(callbackArg_0, safeUnbox(total), safeUnbox(count));
        }
    }

    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): total
        flag 2 (0x4L): label
        flag 3 (0x8L): clicker
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds one search tag: the tag string fills the root text view, and a tap hands the tag to the
 * clicker. setVariable stores the value, sets its dirty bit, notifies with the same variable id
 * and requests a rebind. executeBindings clears the bits and refreshes the text or the listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellevan.fitness.ui.discount.DiscountSearchActivity;

/**
 * Binding of item_search_option: one search tag; a tap goes to the clicker. Dirty bits: 1 tag, 2
 * clicker, 4 full rebind.
 */
public class ItemSearchOptionBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    public final TextView tagText;
    public final View.OnClickListener clickListener;
    public String tag;
    public DiscountSearchActivity.TagClickListener clicker;
    public long mDirtyFlags = -1L;

    public ItemSearchOptionBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root itself is the text view, so bindings[0] is both the root and tagText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public ItemSearchOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tagText = (TextView) bindings[0];
        this.tagText.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (52 == variableId) {
            // A null tag clears the text; a non-String value fails the cast.
            this.tag = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (13 == variableId) {
            this.clicker = (DiscountSearchActivity.TagClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        } else {
            return false;
        }
        // Reached only for ids 52 and 13, so the notification id always names the variable just
        // stored.
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 is tag (1) or full rebind (4); a clicker change alone (2) refreshes nothing.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(tagText, tag);
        }
        if ((dirtyFlags & 4L) != 0) {
            tagText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is ignored, since the only listener is the one made with id 1; a tap with no
        // clicker does nothing.
        if (clicker != null) {
            clicker.onItemClick(tag);
        }
    }
}

/*
 * Binds a discount list screen. The constructor maps three views, makes one click handler and
 * marks a full rebind; executeBindings then attaches that handler to the search text, and a click
 * calls the activity's openSearch. No LiveData is observed, so onFieldChange never accepts a
 * change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.discount.DiscountListActivity;

/**
 * Binding of activity_discount_list: the search box opens the search screen of the activity.
 */
public class ActivityDiscountListBinding extends DiscountListBindingBase implements ClickHandler.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list is found by id into slot 2, and slots 0 and 1 are read as the root layout and
        // the search text.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView searchText;
    public final View.OnClickListener searchClickListener;
    public long mDirtyFlags = -1L;

    public ActivityDiscountListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ActivityDiscountListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchText = (TextView) bindings[1];
        this.searchText.setTag(null);
        setRootTag(root);
        searchClickListener = new ClickHandler(this, 1);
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
            // Bit 2 is the full rebind; setActivity uses bit 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setActivity((DiscountListActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(DiscountListActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings because the listener does not depend on the
            // activity: onClick reads mActivity at the moment of the click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so there is nothing to observe and every change is
        // reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2L) != 0) {
            searchText.setOnClickListener(searchClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        DiscountListActivity activity = mActivity;
        // A click before setActivity, or after the activity is set to null, is dropped.
        if (activity != null) {
            activity.openSearch();
        }
    }
}

/*
 * Binds the goods detail layout: the title goes to the included title bar, and one click listener
 * on the link text calls the activity's openLink. Each setter marks a dirty bit and requests a
 * rebind. executeBindings then pushes what its bits select and always executes the title bar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.discount.GoodsDetailActivity;

/**
 * Binding of activity_goods_detail: the title goes to the included title bar, the buy button opens
 * the goods link. Dirty bits: 1 title, 2 activity, 4 full rebind.
 */
public class ActivityGoodsDetailBinding extends GoodsDetailBindingBase implements ClickHandler.ClickListener {
    /**
     * Four slots: 0 root layout, 1 included title, 2 link text, 3 the list located by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        // The list is found by R.id.recyclerView and stored in slot 3, from where the constructor
        // hands it to the base.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LinearLayout rootLayout;
    public final TextView linkText;
    public final View.OnClickListener linkClickListener;
    public long mDirtyFlags = -1L;

    public ActivityGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityGoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ItemTitleBinding) bindings[1], (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkText = (TextView) bindings[2];
        this.linkText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one used here, so onClick does not need to check it.
        linkClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set; it makes executeBindings both push the title and attach the
            // listener.
            mDirtyFlags = 4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 78 and 2 select title and activity; any other id returns false so the caller knows
        // it was not consumed.
        if (78 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (2 == variableId) {
            setActivity((GoodsDetailActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setActivity(GoodsDetailActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
        // Mask 5 is bits 1 and 4. For example, flags 1 (title changed) give 1&5 = 1 and the title
        // is pushed, while flags 2 (activity only) give 0 and nothing is pushed.
        if ((dirtyFlags & 5L) != 0) {
            titleBar.setTitle(mTitle);
        }
        // The listener is attached only on a full rebind. It reads mActivity at click time, so
        // changing the activity later needs no new listener.
        if ((dirtyFlags & 4L) != 0) {
            linkText.setOnClickListener(linkClickListener);
        }
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        GoodsDetailActivity activity = mActivity;
        // Clicks before an activity is set are ignored.
        if (activity != null) {
            activity.openLink();
        }
    }
}

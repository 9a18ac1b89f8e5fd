/*
 * Wires the messages screen. The refresh layout and list are found by id and exposed for the
 * activity to configure; the only binding work is putting a ClickHandler on the clear-all text.
 * The handler reaches onClick, which looks up mActivity at click time and calls deleteAll, so
 * setting the activity never requires setting the listener again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.MessagesActivity;

/** Binding of activity_messages: the paged list in a refresh layout and the "clear all" action. */
public class ActivityMessagesBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.messagesRefreshLayout, 2);
        sViewsWithIds.put(R.id.messagesRecyclerView, 3);
    }

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView clearView;
    public MessagesActivity mActivity;
    public final View.OnClickListener mCallback1;
    // flag 0 (0x1L): activity, flag 1 (0x2L): invalidate all
    public long mDirtyFlags = -1L;

    public ActivityMessagesBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the tagged clear text at 1, and the two views mapped by id at
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.clearView = (TextView) bindings[1];
        this.clearView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings finds it ready to attach.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setActivity((MessagesActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(MessagesActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        // The listener is attached only on the full-rebind bit 0x2. A later setActivity sets only
        // 0x1, which needs no view change because onClick reads mActivity when tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not checked because this binding has one callback. A tap before setActivity,
        // or after the activity is set to null, does nothing.
        MessagesActivity activity = this.mActivity;
        if (activity != null) {
            activity.deleteAll();
        }
    }
}

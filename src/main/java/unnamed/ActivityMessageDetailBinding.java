/*
 * Shows one message record taken from the activity's messageData LiveData. setActivity marks the
 * binding dirty; executeBindings then reads that LiveData, observes it in field slot 0 and writes
 * the record's title, push time and content into three text views. When the LiveData value
 * changes, onFieldChange sets bit 0x1 and the base class schedules another executeBindings, so the
 * texts follow the current record. LiveData changes arrive only after a lifecycle owner is set on
 * the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.ui.my.MessageDetailActivity;

/** Binding of activity_message_detail: title, push time and text of the activity's message. */
public class ActivityMessageDetailBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final TextView titleView;
    public final TextView timeView;
    public final TextView contentView;
    public MessageDetailActivity mActivity;
    // flag 0 (0x1L): activity.messageData, flag 1 (0x2L): activity, flag 2 (0x4L): invalidate all
    public long mDirtyFlags = -1L;

    public ActivityMessageDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, used for the messageData LiveData.
        super(bindingComponent, root, 1);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only variable id 1 is accepted, and any other id returns false. A value that is not a
        // MessageDetailActivity throws ClassCastException from the cast.
        if (1 == variableId) {
            setActivity((MessageDetailActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(MessageDetailActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the whole LiveData value changed; returning true makes the base class
        // request a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageDetailActivity activity = this.mActivity;
        String title = null;
        String time = null;
        String content = null;
        // The mask covers all three bits, so a new activity, a new LiveData value or invalidateAll
        // each rewrite all three views. For example, after the constructor and setActivity the
        // flags are 0x4 | 0x2 = 0x6, and 0x6 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<MsgDataBean.RecordsDTO> messageData = activity != null ? activity.messageData : null;
            // Points slot 0 at the current LiveData, or stops observing when the activity or its
            // field is null.
            updateLiveDataRegistration(0, messageData);
            MsgDataBean.RecordsDTO message = messageData != null ? messageData.getValue() : null;
            if (message != null) {
                title = message.getTitle();
                time = message.getPushTime();
                content = message.getContent();
            }
            // With no activity, no LiveData or a null value, all three strings stay null and the
            // views are emptied.
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.contentView, content);
        }
    }
}

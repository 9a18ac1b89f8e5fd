/*
 * Binds one message row. setItem and setClicker store their value in fields of MessageItemBinding,
 * set a dirty bit and request a rebind. executeBindings fills the picture, title, time and content
 * from the item and, on a full rebind, attaches two click listeners. Both listeners route through
 * ClickHandler into onClick, where the source id picks the handler method: 1 for the whole row, 2
 * for the text in slot 5.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.ui.my.MessagesActivity;

/** Binding of item_message: a click on the row opens the message, "mark read" marks it read. */
public class ItemMessageBinding extends MessageItemBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View mboundView0;
    public final TextView mboundView5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    // flag 0 (0x1L): item, flag 1 (0x2L): clicker, flag 2 (0x4L): invalidate all
    public long mDirtyFlags = -1L;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the row, 1 the avatar, 2 to 4 the title, time and content texts, and 5
        // the second clickable text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 let the single onClick tell the two views apart.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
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
        // 22 and 13 are the ids the setters send to notifyPropertyChanged; other ids return false.
        if (22 == variableId) {
            setItem((MsgDataBean.RecordsDTO) variable);
        } else if (13 == variableId) {
            setClicker((MessagesActivity.MessageItemHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(MsgDataBean.RecordsDTO item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setClicker(MessagesActivity.MessageItemHandler clicker) {
        this.mClickListener = clicker;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
        MsgDataBean.RecordsDTO item = this.mItem;
        // Mask 5 is an item change (1) or a full rebind (4); a clicker change alone skips this
        // block.
        if ((dirtyFlags & 0x5L) != 0) {
            String title = null;
            String time = null;
            String content = null;
            String imageUrl = null;
            // With a null item all four values stay null, so the texts are cleared and the loader
            // gets a null URL.
            if (item != null) {
                title = item.getTitle();
                time = item.getPushTime();
                content = item.getContent();
                // Only the first resource is used: with resources [a, b] the picture is a's URL; a
                // null or empty list, or a null first entry, leaves imageUrl null.
                if (item.getResources() != null && !item.getResources().isEmpty()) {
                    CoverInfo resource = item.getResources().get(0);
                    imageUrl = resource != null ? resource.getUrl() : null;
                }
            }
            ImageLoader2.loadImage(this.avatar, imageUrl);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.timeView, time);
            TextViewBindingAdapter.setText(this.contentView, content);
        }
        // Listeners are attached only on a full rebind; onClick reads item and clicker at tap
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MessagesActivity.MessageItemHandler clicker = this.mClickListener;
        MsgDataBean.RecordsDTO item = this.mItem;
        // Nothing happens without a clicker; the item may be null and is passed on unchecked.
        if (clicker == null) {
            return;
        }
        // Source 1 is the row (mCallback1) and opens the detail; any other id, here 2 from
        // mboundView5, calls deleteMessage.
        if (sourceId == 1) {
            clicker.openDetail(item);
        } else {
            clicker.deleteMessage(item);
        }
    }
}

/*
 * Binds one cast device row. setServiceInfo and setClicker store their value in fields of
 * ScreenDeviceBinding, set a dirty bit and request a rebind. executeBindings writes the device
 * name and, on a full rebind, attaches the row's click listener. A tap reaches onClick through
 * ClickHandler and passes the current service info to the clicker. setVariable refuses every id,
 * so these values can be set only by calling the setters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.sellevan.fitness.R;

/**
 * Binding of item_lelink_device: one cast screen's name; a tap goes to the clicker. Dirty bit 0
 * is the screen, bit 1 the clicker, bit 2 a full rebind.
 */
public class ItemLelinkDeviceBinding extends ScreenDeviceBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the screen icon id at slot 1, so mapBindings puts that view there and the
        // constructor hands it to the super constructor.
        sViewsWithIds.put(R.id.screen_icon, 1);
    }

    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public ItemLelinkDeviceBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the icon, 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemLelinkDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void setServiceInfo(LelinkServiceInfo serviceInfo) {
        this.mServiceInfo = serviceInfo;
        synchronized (this) {
            // These setters do not call notifyPropertyChanged, so property observers of this
            // binding are not told of the change.
            this.dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void setClicker(ScreenDeviceAdapter.Clicker clicker) {
        this.mClicker = clicker;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 5 is a service info change (1) or a full rebind (4); a null service info clears the
        // name.
        if ((flags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, mServiceInfo != null ? mServiceInfo.getName() : null);
        }
        if ((flags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (mClicker != null) {
            // mServiceInfo may still be null when the row is tapped; it is passed on as is.
            mClicker.onScreenClick(mServiceInfo);
        }
    }
}

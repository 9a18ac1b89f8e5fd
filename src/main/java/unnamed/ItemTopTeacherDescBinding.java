/*
 * Binds one image item of a teacher page. A cover, a position and a click handler arrive through
 * setVariable or the setters, and each one marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits and loads the cover's URL into the image when the
 * cover changed or a full rebind is pending. It attaches the click listener only on a full rebind.
 * A click goes through ClickHandler into onClick, which passes the current position to the
 * clicker's showBigImage, and the cover is watched as field 0 so its own changes also mark it
 * dirty.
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

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.ui.teacher.TopTeacherActivity;

public class ItemTopTeacherDescBinding extends ItemTopTeacherDescBindingBase implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 cover, 0x2 position, 0x4 clicker, 0x8 full rebind. The value starts at -1 until
     * the constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemTopTeacherDescBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemTopTeacherDescBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable-field slot, which the cover uses as local field 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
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
            // Leaves only the full-rebind bit, which both reloads the image and reattaches the
            // listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeCover((CoverInfo) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoverInfo item_cover = this.mCover;
        String item_cover_getUrl = null;

        // 0x9 means the cover changed or a full rebind is pending. A change to position or clicker
        // alone skips the image, because those are only read at click time.
        if ((dirtyFlags & 0x9L) != 0) {
            // item != null
            if (item_cover != null) {
                item_cover_getUrl = item_cover.getUrl();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x9L) != 0) {
            // A null cover passes a null URL to the loader.
            ImageLoader2.loadImage(this.mboundView1, item_cover_getUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        Integer position = mPosition;
        TopTeacherActivity.BigImageClickHandler clicker = mClicker;

        // With no clicker set the click is ignored; the position is passed as an Integer and may
        // be null.
        boolean clicker_showBigImage = (clicker != null);
        // clicker != null
        if (clicker_showBigImage) {
            // read clicker.showBigImage(position)
            clicker.showBigImage(position);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids: 56 is the position, 19 the cover and 13 the clicker; anything else returns false.
        if (56 == variableId) {
            setPosition((Integer) variable);
        } else if (19 == variableId) {
            setCover((CoverInfo) variable);
        } else if (13 == variableId) {
            setClicker((TopTeacherActivity.BigImageClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeCover(CoverInfo mCover, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public void setCover(@Nullable CoverInfo cover) {
        // Moves the field-0 observation to the new cover before storing it, so notifications from
        // the old cover stop marking this binding dirty.
        updateRegistration(0, cover);
        this.mCover = cover;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // No step in executeBindings tests bit 0x2; onClick reads the position directly when
            // the image is clicked.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setClicker(@Nullable TopTeacherActivity.BigImageClickHandler clicker) {
        this.mClicker = clicker;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}

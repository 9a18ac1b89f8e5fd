/*
 * Binds one banner picture by loading the cover's URL into the root image view. The cover is
 * registered as observed field 0, so both setCover and a change notification from the cover set
 * bit 1 and lead to a reload. The clicker is stored with bit 2, but no view reads it here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;

/** Binding of one teacher banner picture (item_top_teacher_banner): the cover's image. */
public class ItemTopTeacherBannerBinding extends CoverBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ImageView mboundView0;
    public long mDirtyFlags = -1L;

    public ItemTopTeacherBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemTopTeacherBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer slot in which setCover registers the cover.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a field id 0 notification on slot 0 marks the cover dirty; a notification for any
        // other property id returns false and reloads nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setCover((CoverInfo) variable);
        } else if (13 == variableId) {
            setClicker((HomeViewModel2.MasterClickCallback) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setCover(CoverInfo cover) {
        // Registering first moves the observer from the old cover to the new one, so later
        // notifications come from the cover now shown.
        updateRegistration(0, cover);
        this.mCover = cover;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClicker(HomeViewModel2.MasterClickCallback clicker) {
        this.mClicker = clicker;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        CoverInfo cover = mCover;
        // Mask 5 is cover (1) or full rebind (4); a null cover passes a null URL.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader2.loadRecommendCover(mboundView0, cover == null ? null : cover.getUrl());
        }
    }

    /* flag mapping
        flag 0 (0x1L): cover
        flag 1 (0x2L): clicker
        flag 2 (0x4L): null
    flag mapping end*/
}

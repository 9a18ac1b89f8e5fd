/*
 * Binds a discount header screen. The constructor maps the root, the header image and the list,
 * then marks a full rebind; executeBindings watches the activity's imageUrl LiveData in slot 0 and
 * passes each non-null URL to ImageLoader2. setActivity and URL changes set dirty bits, which make
 * the next pass refresh the image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.discount.DiscountMajorActivity;

/**
 * Binding of activity_discount_major: the header image follows the activity's imageUrl. Dirty
 * bits: 1 imageUrl, 2 activity, 4 full rebind.
 */
public class ActivityDiscountMajorBinding extends DiscountMajorBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityDiscountMajorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ActivityDiscountMajorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the bindings array is the header image and slot 2, found by id, is the list;
        // localFieldCount 1 reserves LiveData slot 0 for the image URL.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerImage.setTag(null);
        setRootTag(root);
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
        if (2 == variableId) {
            setActivity((DiscountMajorActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(DiscountMajorActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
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
        DiscountMajorActivity activity = mActivity;
        // Mask 7 takes any of the three bits, so a URL change, a new activity or a full rebind all
        // reload the image.
        if ((dirtyFlags & 7L) != 0) {
            MutableLiveData<String> imageUrl = activity != null ? activity.imageUrl : null;
            // Re-registering keeps one observer on whichever LiveData the current activity exposes
            // and drops the observer of a replaced activity.
            updateLiveDataRegistration(0, imageUrl);
            String url = imageUrl != null ? imageUrl.getValue() : null;
            // A null URL, including the case of no activity, skips the load, so the image shown
            // before stays in place.
            if (url != null) {
                ImageLoader2.loadImage(headerImage, url);
            }
        }
    }
}

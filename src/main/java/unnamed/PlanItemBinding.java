/*
 * Data-binding class for a plan list item that shows a course cover image and opens the lesson
 * when the image is tapped. Setters and the observed cover object set bits in mDirtyFlags, and
 * requestRebind leads to executeBindings, which reads and clears those bits and updates only the
 * affected views. The constructor maps the two views, builds the click callback and calls
 * invalidateAll, so the first pass binds everything. Clicks come back through onClick, which reads
 * the current prop and clicker fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

public class PlanItemBinding extends PlanItemBindingBase implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: course cover, bit 1: additional prop, bit 2: clicker, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;
    /**
     * Wraps this binding with callback id 1, so taps on the image reach onClick below. It is
     * final, so it is attached only once, on the full-rebind pass.
     */
    public final View.OnClickListener mCallback2;

    public PlanItemBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the root and its one tagged child in the inflated view tree, two bound views in
        // all, and passes them on as the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, but 8 is inside both checks in
            // executeBindings, so every view is still refreshed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the CoverInfo registered in executeBindings. No other observed field
        // exists, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeCourseCover((CoverInfo) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Both values are read when the tap happens, so the latest prop and clicker set are used.
        // If either is null, the tap does nothing.
        PlanSysBean.AdditionalProp item = this.mAdditionalProp;
        ExerciseViewModel.ExerciseClickHandler clicker = this.mClicker;
        boolean callBackNotNull = true;
        boolean additionalPropNotNull = item != null;
        if (clicker == null) {
            callBackNotNull = false;
        }
        if (callBackNotNull && additionalPropNotNull) {
            clicker.onOpenLesson(item.getCourseId());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 19 and 13 match the ones the setters pass to notifyPropertyChanged. An unknown
        // id returns false and stores nothing.
        if (19 == variableId) {
            setAdditionalProp((PlanSysBean.AdditionalProp) variable);
        } else if (13 == variableId) {
            setClicker((ExerciseViewModel.ExerciseClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        String courseCoverUrl = null;
        long dirtyFlags;
        CoverInfo courseCover = null;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being bound sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlanSysBean.AdditionalProp additionalProp = this.mAdditionalProp;
        // 11 is 1|2|8. A cover change, a new prop or a full rebind reloads the image. A change to
        // the clicker alone (4) skips this.
        if ((11 & dirtyFlags) != 0) {
            if (additionalProp != null) {
                courseCover = additionalProp.getCourseCoverUrl();
            }
            // Moves the observer to the current cover, or to none when the prop or its cover is
            // null. In that case the image loader gets a null URL.
            updateRegistration(0, courseCover);
            if (courseCover != null) {
                courseCoverUrl = courseCover.getUrl();
            }
        }
        if ((11 & dirtyFlags) != 0) {
            ImageLoader2.loadImage(this.mboundView1, courseCoverUrl);
        }
        if ((dirtyFlags & 8) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback2);
        }
    }

    public final boolean onChangeCourseCover(CoverInfo courseCover, int fieldId) {
        // Only field id 0 marks the cover dirty. Returning true reports the change as relevant;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setAdditionalProp(PlanSysBean.AdditionalProp additionalProp) {
        this.mAdditionalProp = additionalProp;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClicker(ExerciseViewModel.ExerciseClickHandler clicker) {
        this.mClicker = clicker;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public PlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field slot, id 0, used by updateRegistration.
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This is created before invalidateAll, so the first executeBindings has a non-null
        // listener to attach.
        this.mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }
}

/*
 * Binds one course row: the course name fills the only text view, and a tap on that view asks the
 * clicker to open that course's lesson for its plan date. Setters store a variable, mark its dirty
 * bit and request a rebind. executeBindings then takes and clears the bits and updates only the
 * views they select.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

/**
 * Binding of one course of a plan day: its name; a tap opens the lesson.
 */
public class ItemPlanArrangeImageBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView tvCourseName;
    @Nullable
    public PlanSysBean.AdditionalProp course;
    @Nullable
    public ExerciseViewModel.ExerciseClickHandler clicker;
    public final View.OnClickListener mCallback1;
    /** Bits: 1 course, 2 clicker; 4 = all. */
    public long mDirtyFlags = -1L;

    public ItemPlanArrangeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root and index 1 the course name view, found by its binding
        // tag because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPlanArrangeImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvCourseName = (TextView) bindings[1];
        this.tvCourseName.setTag(null);
        setRootTag(root);
        // Source id 1 sends taps back to onClick; the listener is attached only on a full rebind.
        mCallback1 = new ClickHandler(this, 1);
        // Narrows the initial all-ones flags to bit 4, so the first pass sets both the text and
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows this layout lacks that variable; a value
        // of the wrong type fails the cast.
        if (19 == variableId) {
            setCourse((PlanSysBean.AdditionalProp) variable);
        } else if (13 == variableId) {
            setClicker((ExerciseViewModel.ExerciseClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }


    public void setCourse(@Nullable PlanSysBean.AdditionalProp course) {
        this.course = course;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }


    public void setClicker(@Nullable ExerciseViewModel.ExerciseClickHandler clicker) {
        this.clicker = clicker;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy, then zero, under the lock: a bit that a setter sets while binding runs
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 is course (1) or full rebind (4). After setCourse alone, 1 & 5 = 1 refreshes the
        // text while 1 & 4 = 0 leaves the listener. Bit 2 selects nothing, because onClick reads
        // the clicker at tap time.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCourseName, course == null ? null : course.getCourseName());
        }
        if ((dirtyFlags & 4L) != 0) {
            this.tvCourseName.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // Course and clicker are read at tap time; with either one null, the tap does
                // nothing.
                if (clicker != null && course != null) clicker.onOpenLessonDetail(course.getCourseId(), course.getPlanDate());
                break;
            default:
                break;
        }
    }
}

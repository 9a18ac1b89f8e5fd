/*
 * Binds a lesson row with a name text and an add-to-plan button. setLesson and setClicker store
 * their value, set bit 1 or 2 and request a rebind. executeBindings writes the lesson name and, on
 * a full rebind, attaches the button's listener. A tap on the button goes through ClickHandler
 * with source 1 into onClick, which hands the current lesson to the clicker's onChoose.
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
import com.sellevan.fitness.bean.LessonListBean;

/**
 * Binding of one lesson that can be put on a plan day: its name; a tap chooses it.
 */
public class ItemExercisePlanBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView tvLessonName;
    @NonNull
    public final TextView tvAddToPlan;
    @Nullable
    public LessonListBean.ListDTO lesson;
    @Nullable
    public LessonListFragment.LessonClicker clicker;
    public final View.OnClickListener mCallback1;
    /** Bits: 1 lesson, 2 clicker; 4 = all. */
    public long mDirtyFlags = -1L;

    public ItemExercisePlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped; the name and button views come from slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExercisePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvLessonName = (TextView) bindings[1];
        this.tvLessonName.setTag(null);
        this.tvAddToPlan = (TextView) bindings[2];
        this.tvAddToPlan.setTag(null);
        setRootTag(root);
        // Made before invalidateAll so the first binding pass has a listener to attach.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, which turns on both branches of executeBindings.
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
        // 19 and 13 are the ids setLesson and setClicker send to notifyPropertyChanged; other ids
        // return false.
        if (19 == variableId) {
            setLesson((LessonListBean.ListDTO) variable);
        } else if (13 == variableId) {
            setClicker((LessonListFragment.LessonClicker) variable);
        } else {
            return false;
        }
        return true;
    }


    public void setLesson(@Nullable LessonListBean.ListDTO lesson) {
        this.lesson = lesson;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }


    public void setClicker(@Nullable LessonListFragment.LessonClicker clicker) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 5 is a lesson change (1) or a full rebind (4); a null lesson clears the name text.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.tvLessonName, lesson == null ? null : lesson.getName());
        }
        // Attached only on a full rebind; the listener reads lesson and clicker when tapped, so
        // later changes to them need no re-attach.
        if ((dirtyFlags & 4L) != 0) {
            this.tvAddToPlan.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // Both must be set; a tap with no lesson or no clicker does nothing.
                if (clicker != null && lesson != null) clicker.onChoose(lesson);
                break;
            default:
                break;
        }
    }
}

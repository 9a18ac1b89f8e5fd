/*
 * Binds the lesson list screen: the base receives the refresh layout and the list, and this class
 * stores the title and activity variables, marking a dirty bit for each. On execution it forwards
 * the title as the included title bar's subtitle. The included title is invalidated, checked,
 * given the lifecycle owner and executed together with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.lesson.LessonListActivity;

/**
 * Binding of the lesson list screen: the title row shows the title variable above the refreshable
 * list.
 */
public class ActivityLessonListBinding extends LessonListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (0) holds the included title (1); the refresh layout (2) and the list (3) are
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.lesson_list, 3);
    }
    public final LinearLayout mboundView0;
    public final ItemTitleBinding mboundView1;
    public long mDirtyFlags = -1;

    public ActivityLessonListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityLessonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list from slot 3 and the refresh layout from slot 2 go to the base in that argument
        // order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.mboundView1 = (ItemTitleBinding) bindings[1];
        // Registers the title as a child binding so its rebinds go through this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-rebind bit; with it set, the title is pushed on the first pass
            // even if setTitle was never called.
            mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView1.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 78 is the title id and 2 the activity id; other ids return false.
        if (78 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setActivity((LessonListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(LessonListActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x2 marks the activity; a change to it alone leaves the title as it is on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x1 marks the title so the next pass pushes it to the title bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        String title = mTitle;
        // Mask 0x5 is bits 0x1 and 0x4, so a title change or a full rebind pushes the title. For
        // example, flags 0x2 give 0x2&0x5 = 0 and skip it. A null title is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView1.setSubtitle(title);
        }
        // Runs the include's pending bindings after its subtitle is set.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Concrete binding for the fat-burning lesson screen, spread over ten slots. The constructor casts
 * the three "all" texts, the three filter lists, the lesson list and the refresh layout into the
 * base class, then wraps the included title. executeBindings copies the title variable into the
 * included title's subtitle when the title changes or on a full rebind. A full rebind also
 * attaches three click handlers whose ids 1 to 3 choose which activity reset runs in onClick.
 * Setting the activity only marks 0x2; clicks read mActivity when they happen.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.lesson.BurningFatActivity;

/**
 * Binding of the fat-burning screen: the title row shows the title variable, and each "all"
 * button resets its filter row (1 category, 2 duration, 3 target).
 */
public class ActivityBurningFatBinding extends ActivityBurningfatBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 is the root and slot 1 is the included item_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        // The filter lists take slots 5 to 7, the refresh layout 8 and the lesson list 9. Slots 2
        // to 4, the "all" texts, are found by binding tags instead.
        sViewsWithIds.put(R.id.category_list, 5);
        sViewsWithIds.put(R.id.duration_list, 6);
        sViewsWithIds.put(R.id.target_list, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.lesson_list, 9);
    }
    public final LinearLayout mboundView0;
    public final ItemTitleBinding mboundView1;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags = -1;

    public ActivityBurningFatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityBurningFatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base-class constructor's order, which is why slot 9 (the lesson
        // list) comes before slot 8 (the refresh layout).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[9]
                , (SmartRefreshLayout) bindings[8]
        );
        this.mboundView1 = (ItemTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that let mapBindings locate slots 2 to 4.
        this.categoryAll.setTag(null);
        this.durationAll.setTag(null);
        this.targetAll.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 become onClick's sourceId and select the category, duration or target
        // reset.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full rebind; it also satisfies the title check, so the subtitle is
            // applied on the first pass.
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
        // Also reports pending when only the included title has outstanding work.
        return mboundView1.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 78 is the title and 2 is the activity; any other id returns false.
        if (78 == variableId) {
            setTitle((String) variable);
        } else if (2 == variableId) {
            setActivity((BurningFatActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(BurningFatActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x2 only records the change; no view depends on the activity during binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x1 makes the next pass copy the title into the included title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title gets the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is marked dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing the bits under the lock keeps changes made during
            // this pass for the next one.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Mask 0x5 is a title change or a full rebind. A null title is passed on as well.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView1.setSubtitle(title);
        }
        // The click listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            categoryAll.setOnClickListener(mCallback1);
            durationAll.setOnClickListener(mCallback2);
            targetAll.setOnClickListener(mCallback3);
        }
        // Runs the title's pending bindings so the subtitle shows in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BurningFatActivity activity = mActivity;
        // Clicks before an activity is set are ignored.
        if (activity == null) {
            return;
        }
        // Each id maps to one reset call; any id other than 1 to 3 does nothing.
        switch (sourceId) {
            case 1:
                activity.resetCategory(true);
                break;
            case 2:
                activity.resetDuration(true);
                break;
            case 3:
                activity.resetTarget(true);
                break;
        }
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}

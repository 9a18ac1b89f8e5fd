/*
 * Binds the exercise plan screen to an ExercisePlanActivity with no observed data. A full pass
 * sets the included title's subtitle and attaches two click listeners; later passes only run the
 * include's bindings. Clicks go through onClick, which reads mActivity at click time, so a new
 * activity takes effect without updating any view.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.exercise.ExercisePlanActivity;

public class ActivityExercisePlanBinding extends ExercisePlanBinding implements ClickHandler.ClickListener {

    /**
     * Slot 3 of the 6-slot view array holds the item_title include; the two ids map to slots 4 and
     * 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Registered with setContainedBinding so it takes part in this binding's passes.
     */
    public final ItemTitleBinding includedTitle;

    public final ConstraintLayout rootLayout;

    public final LinearLayout listLayout;

    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    /**
     * Bit 0x1 comes from setActivity and 0x2 from invalidateAll; the constructor's invalidateAll
     * reduces the initial all-set value to 0x2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctl_exercise, 4);
        sViewsWithIds.put(R.id.rv_exercise, 5);
    }

    public ActivityExercisePlanBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityExercisePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 given to super matches onFieldChange, which reports no change for any id.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
                (RecyclerView) bindings[4], (TextView) bindings[2]);
        this.includedTitle = (ItemTitleBinding) bindings[3];
        setContainedBinding(includedTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout = (LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values onClick switches on: 2 opens the lesson and 1 adds a
        // day.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, the only bit executeBindings tests, and invalidates the include.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i2) {
        return false;
    }

    /**
     * A click does nothing when no activity has been set; unknown ids are ignored.
     */
    @Override
    public final void onClick(int sourceId, View callerView) {
        ExercisePlanActivity activity;
        switch (sourceId) {
            case 1: {

                activity = mActivity;
                boolean activityJavaLangObjectNull = false;
                if (activity != null) {
                    activityJavaLangObjectNull = true;
                }
                if (activityJavaLangObjectNull) {

                    activity.addDay();
                }
                break;
            }
            case 2: {

                activity = mActivity;
                boolean activityJavaLangObjectNull1 = false;
                if (activity != null) {
                    activityJavaLangObjectNull1 = true;
                }
                if (activityJavaLangObjectNull1) {
                    activity.openLesson();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 2 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((ExercisePlanActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Listeners and subtitle are set once per full invalidation, while the include is executed on
     * every pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2) != 0) {

            this.includedTitle.setSubtitle(getRoot().getResources().getString(R.string.exercise_plan_title));
            listLayout.setOnClickListener(secondClickListener);
            actionText.setOnClickListener(firstClickListener);
        }

        ViewDataBinding.executeBindingsOn(includedTitle);
    }

    /**
     * Bit 0x1 forces a pass but changes no view here; the new activity is picked up on the next
     * click.
     */
    @Override
    public void setActivity(ExercisePlanActivity activity) {

        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}

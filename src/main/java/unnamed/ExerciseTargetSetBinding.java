/*
 * Binds the target-setting screen's layout to an ExerciseTargetSetActivity. It places the layout's
 * views into numbered slots, observes the activity's three LiveData values for steps, minutes and
 * kilocalories, and formats each value into its text view. Changes are recorded as bits in
 * mDirtyFlags, and executeBindings later reads and clears those bits so it redoes only the
 * affected work. Clicks on seven views go through ClickHandler objects that report a source id to
 * onClick, which forwards to the activity's tab or confirm handlers. An included title layout gets
 * invalidation, lifecycle owner and rebinds together with this binding.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.exercise.ExerciseTargetSetActivity;

public class ExerciseTargetSetBinding extends ActivityExerciseTargetSetBinding implements ClickHandler.ClickListener {

    /**
     * Describes the 19 binding slots: slot 0, the root layout, holds one include of item_title,
     * whose binding lands in slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{8}, new int[]{R.layout.item_title});
        // Maps the ids of views that have no binding expressions to slots 9 to 18, so mapBindings
        // can place those views in the array the super constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tgset_layout_root, 9);
        sViewsWithIds.put(R.id.tgset_txt_value_step, 10);
        sViewsWithIds.put(R.id.tgset_txt_value_calorie, 11);
        sViewsWithIds.put(R.id.tgset_txt_confirm, 12);
        sViewsWithIds.put(R.id.tgset_layout_step, 13);
        sViewsWithIds.put(R.id.tgset_rv_step, 14);
        sViewsWithIds.put(R.id.tgset_layout_duration, 15);
        sViewsWithIds.put(R.id.tgset_rv_duration, 16);
        sViewsWithIds.put(R.id.tgset_layout_calorie, 17);
        sViewsWithIds.put(R.id.tgset_rv_calorie, 18);
    }

    /**
     * Bit set of pending work: 0x1, 0x2 and 0x4 mean the steps, calorie or duration LiveData
     * changed, 0x8 means a new activity was set, and 0x10 means everything must be rebound. It
     * starts with all bits set and is reset to 0x10 by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;
    public final ItemTitleBinding mActivityMboundView1;
    // views
    public final ConstraintLayout mboundView0;

    /**
     * Each ClickHandler reports its own id, from 1 to 7, to onClick, which picks the action from
     * that id.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;

    public ExerciseTargetSetBinding(DataBindingComponent bindingComponent, View root) {
        // The library walks the view tree and collects views and the included binding into a
        // 19-element array indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ExerciseTargetSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable local fields it tracks, here the three
        // LiveData registrations.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[9], (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[2],
                (LinearLayout) bindings[17], (LinearLayout) bindings[15], (LinearLayout) bindings[13], (RecyclerView) bindings[18],
                (RecyclerView) bindings[16], (RecyclerView) bindings[14], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[12],
                (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[1], (TextView) bindings[10]);
        // Clears the tags the layout uses to mark bound views, now that the views have been
        // captured.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mActivityMboundView1 = (ItemTitleBinding) bindings[8];
        // Registers the title binding as a child so the base class manages it along with this
        // binding.
        setContainedBinding(this.mActivityMboundView1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtConfirm.setTag(null);
        this.txtValueCalorie.setTag(null);
        this.txtValueDuration.setTag(null);
        this.txtValueStep.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        mCallback8 = new ClickHandler(this, 7);
        mCallback6 = new ClickHandler(this, 5);
        mCallback4 = new ClickHandler(this, 3);
        mCallback7 = new ClickHandler(this, 6);
        mCallback5 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 2);
        // Schedules the first full bind, which attaches the listeners and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 already selects every branch in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        mActivityMboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout also counts, so callers that wait on bindings
        // cover both.
        if (mActivityMboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the title binding's observations follow the same lifecycle.
        mActivityMboundView1.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the activity variable
        if (2 == variableId) {
            setActivity((ExerciseTargetSetActivity) variable);
        }
        else {
            // Any other id is not handled here and is reported back as unset.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(ExerciseTargetSetActivity Activity) {
        // Bit 0x8 marks all three texts for recomputation against the new activity's LiveData.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of variable id 2, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // steps, 1 calories, 2 duration. Unknown slots return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeActivitySelectedStep((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeActivitySelectedCalorie((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeActivitySelectedDuration((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActivitySelectedStep(MutableLiveData<Integer> ActivitySelectedStep, int fieldId) {
        // Only fieldId 0, the id a LiveData value change arrives with, marks steps dirty;
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeActivitySelectedCalorie(MutableLiveData<Integer> ActivitySelectedCalorie, int fieldId) {
        // Same rule as for steps, setting the calorie bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeActivitySelectedDuration(MutableLiveData<Integer> ActivitySelectedDuration, int fieldId) {
        // Same rule as for steps, setting the duration bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExerciseTargetSetActivity activity = mActivity;
        String activitySelectedStepText;
        String activitySelectedDurationText;
        String activitySelectedCalorieText;

        // 0x1f is any of the five bits, and each mask below joins one field's bit with 0x8 and
        // 0x10. Example: only the steps LiveData changed, so the flags are 0x1. Then 0x1 & 0x19 is
        // nonzero and the steps text is rebuilt, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the
        // calorie and duration texts are neither recomputed nor written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData activitySelectedStep;
                if (activity != null) {
                    // read activity.selectedStep
                    activitySelectedStep = activity.stepLiveData;
                } else {
                    activitySelectedStep = null;
                }
                // Observes this LiveData in slot 0 and replaces any earlier registration there;
                // with no activity, null is passed and slot 0 stops observing.
                updateLiveDataRegistration(0, activitySelectedStep);
                // A missing activity or an unset value passes null as the format argument.
                Integer activitySelectedStepGetValue = activitySelectedStep != null ? (Integer) activitySelectedStep.getValue() : null;
                activitySelectedStepText = txtValueStep.getResources().getString(R.string.steps_format, activitySelectedStepGetValue);
            } else {
                activitySelectedStepText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData activitySelectedCalorie;
                if (activity != null) {
                    // read activity.selectedCalorie
                    activitySelectedCalorie = activity.kCalLiveData;
                } else {
                    activitySelectedCalorie = null;
                }
                updateLiveDataRegistration(1, activitySelectedCalorie);
                Integer activitySelectedCalorieGetValue = activitySelectedCalorie != null ? (Integer) activitySelectedCalorie.getValue() : null;
                activitySelectedCalorieText = txtValueCalorie.getResources().getString(R.string.calorie_kcal_format, activitySelectedCalorieGetValue);
            } else {
                activitySelectedCalorieText = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData activitySelectedDuration;
                if (activity != null) {
                    // read activity.selectedDuration
                    activitySelectedDuration = activity.minuteLiveData;
                } else {
                    activitySelectedDuration = null;
                }
                updateLiveDataRegistration(2, activitySelectedDuration);
                Integer activitySelectedDurationGetValue = activitySelectedDuration != null ? (Integer) activitySelectedDuration.getValue() : null;
                activitySelectedDurationText = txtValueDuration.getResources().getString(R.string.duration_min_format, activitySelectedDurationGetValue);
            } else {
                activitySelectedDurationText = null;
            }
        } else {
            activitySelectedDurationText = null;
            activitySelectedStepText = null;
            activitySelectedCalorieText = null;
        }
        // Listeners and the title are set only on a full invalidate, since they stay fixed after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            // mboundView1, mboundView2 and mboundView3 get ids 6, 4 and 2, so they share the
            // calorie, duration and steps actions with the value texts, which get ids 5, 3 and 1.
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mActivityMboundView1.setTitle(getRoot().getResources().getString(R.string.target_set_title));
            this.txtConfirm.setOnClickListener(mCallback8);
            this.txtValueCalorie.setOnClickListener(mCallback6);
            this.txtValueDuration.setOnClickListener(mCallback4);
            this.txtValueStep.setOnClickListener(mCallback2);
        }
        // Uses the same masks as above, so a text is written only when it was recomputed in this
        // pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.txtValueCalorie, activitySelectedCalorieText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.txtValueDuration, activitySelectedDurationText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.txtValueStep, activitySelectedStepText);
        }
        // Runs the title binding's pending work after this binding's own, on the same thread.
        ViewDataBinding.executeBindingsOn(mActivityMboundView1);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            // Reads mActivity once into a local, so a click while no activity is set does nothing.
            case 1:
            case 2: {
                ExerciseTargetSetActivity activity = mActivity;
                if (activity != null) {
                    activity.onStepTabClick();
                }
                break;
            }
            case 3:
            case 4: {
                ExerciseTargetSetActivity activity = mActivity;
                if (activity != null) {
                    activity.onDurationTabClick();
                }
                break;
            }
            case 5:
            case 6: {
                ExerciseTargetSetActivity activity = mActivity;
                if (activity != null) {
                    activity.onCalorieTabClick();
                }
                break;
            }
            // Only the confirm text sends id 7.
            case 7: {
                ExerciseTargetSetActivity activity = mActivity;
                if (activity != null) {
                    activity.onConfirm();
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}

/*
 * Binds an exercise-data screen to an ExerciseViewModel and an ExerciseDataActivity. The view
 * model's planTarget LiveData supplies a PlanTargetBean whose calorie, duration, step and day
 * figures become text and seek bar progress, and the activity receives the screen's clicks.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes just the views whose masks
 * match. The included title layout has its own binding, which is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.bean.PlanTargetBean;
import com.sellevan.fitness.ui.exercise.ExerciseDataActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;
import com.sellevan.fitness.widget.BrokenLineChart;
import com.sellevan.fitness.widget.NoTouchSeekbar;

/**
 * Implements ClickHandler.ClickListener so that every numbered ClickHandler built in the
 * constructor routes its click back to onClick.
 */
public class ExerciseDataBinding extends BaseExerciseDataBinding implements ClickHandler.ClickListener {

    /**
     * Tells mapBindings that slot 19 holds the item_title layout included in the view at slot 0;
     * the 32 is the total slot count and must match the count passed to mapBindings in the
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(
                0, new String[]{"item_title"},
                new int[]{19}, new int[]{R.layout.item_title});
        // Maps ids of views without binding expressions to fixed slots 20 to 31; the second
        // constructor casts those slots by index, so a slot change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exdata_tv_total_days, 20);
        sViewsWithIds.put(R.id.exdata_tv_history, 21);
        sViewsWithIds.put(R.id.exdata_text10, 22);
        sViewsWithIds.put(R.id.exdata_text4, 23);
        sViewsWithIds.put(R.id.exdata_tv_data_type0, 24);
        sViewsWithIds.put(R.id.exdata_tv_completion_calories, 25);
        sViewsWithIds.put(R.id.exdata_tv_completion_duration, 26);
        sViewsWithIds.put(R.id.exdata_text9, 27);
        sViewsWithIds.put(R.id.exdata_text7, 28);
        sViewsWithIds.put(R.id.exdata_text3, 29);
        sViewsWithIds.put(R.id.exdata_tv_total_duration, 30);
        sViewsWithIds.put(R.id.exdata_chart_view, 31);
    }

    public final ConstraintLayout rootLayout;
    public final ItemTitleBinding itemTitleBinding;
    public final TextView tvPlanName;
    public final TextView tvPlanDetail;
    public final TextView tvPlanAction;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener6;
    /**
     * Bit set of pending work: 0x1 a new plan target object, 0x2 a new LiveData value, 0x4 the
     * view model, 0x8 the activity, 0x10 and 0x20 plan target fields 25 and 9, and 0x40 a full
     * invalidation. Starting at -1 marks everything dirty until invalidateAll replaces it with
     * 0x40, which every mask also contains.
     */
    public long mDirtyFlags = -1;

    public ExerciseDataBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of 32 views or included
        // bindings, indexed by the slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public ExerciseDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the plan target bean and field
        // 1 its LiveData, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
                , (BrokenLineChart) bindings[31]
                , (NoTouchSeekbar) bindings[15]
                , (NoTouchSeekbar) bindings[11]
                , (NoTouchSeekbar) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[29]
                , (TextView) bindings[23]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[28]
                , (TextView) bindings[12]
                , (TextView) bindings[27]
                , (TextView) bindings[22]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[24]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[21]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (TextView) bindings[30]
        );
        this.itemTitleBinding = (ItemTitleBinding) bindings[19];
        // Links the included title binding to this one as its container.
        setContainedBinding(this.itemTitleBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared because mapBindings has already used it to find the
        // view.
        this.rootLayout.setTag(null);
        this.tvPlanName = (TextView) bindings[13];
        this.tvPlanName.setTag(null);
        this.tvPlanDetail = (TextView) bindings[5];
        this.tvPlanDetail.setTag(null);
        this.tvPlanAction = (TextView) bindings[9];
        this.tvPlanAction.setTag(null);
        this.tvHistory.setTag(null);
        this.tvSteps.setTag(null);
        this.tvCompletionSteps.setTag(null);
        this.tvDataType1.setTag(null);
        this.tvDataType0.setTag(null);
        this.tvTotalDays.setTag(null);
        this.tvDuration.setTag(null);
        this.tvCompletionDuration.setTag(null);
        this.tvTotalDuration.setTag(null);
        this.seekbarCalories.setTag(null);
        this.seekbarDuration.setTag(null);
        this.seekbarSteps.setTag(null);
        this.tvCompletionCalories.setTag(null);
        this.tvCalorie.setTag(null);
        this.tvContinuousDays.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each ClickHandler forwards clicks to onClick with its number; the numbers must
        // match the switch cases there.
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        // Runs last, after the listener fields are assigned, because the pass it schedules
        // attaches those listeners through bit 0x40.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is seen.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The title binding keeps its own flags, so pending work there also counts for this
        // binding.
        if (this.itemTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 is in every mask in executeBindings, so this one bit
            // refreshes every view and also sets the title and click listeners.
            this.mDirtyFlags = 0x40L;
        }
        // The included title is invalidated separately, since its pending state is not part of
        // mDirtyFlags.
        this.itemTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; returning true means a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangePlanTarget((PlanTargetBean) object, fieldId);
            case 1:
                return onChangeLiveData((MutableLiveData<PlanTargetBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePlanTarget(PlanTargetBean planTarget, int fieldId) {
        // Field 0 means the whole bean changed, so 0x1, which is in every data mask, is set.
        // Fields 25 and 9 set narrower bits, so only the duration text (mask 0x57) or the calorie
        // text (mask 0x67) is redone. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLiveData(MutableLiveData<PlanTargetBean> liveData, int fieldId) {
        // A new value in the LiveData sets 0x2, which is in every data mask, so the new bean is
        // read and all plan values recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to the included title binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 84 and 2 are the binding variable ids for the view model and the activity; any other id
        // returns false so the caller knows the variable does not belong to this layout.
        switch (variableId) {
            case 84:
                setViewModel((ExerciseViewModel) variable);
                break;
            case 2:
                setActivity((ExerciseDataActivity) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String planCalorieString = null;
        PlanTargetBean planTarget = null;
        String contentPlanStepsString = null;
        String contentPlanDaysString = null;
        String contentPlanTimeString = null;
        int contentPlanTime = 0;
        String planDurationString = null;
        int planCalorie = 0;
        int contentPlanSteps = 0;
        LiveData<PlanTargetBean> planTargetLiveData = null;
        String carryPlanTimeString = null;
        int planDuration = 0;
        String contentPlanCaloriesString = null;
        int contentPlanCalories = 0;
        int planSteps = 0;
        String planStepsString = null;
        int contentPlanDays = 0;
        int planDays = 0;
        String planDaysString = null;
        int planTime = 0;
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; changes arriving during the pass set new
        // bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExerciseViewModel viewModel = this.mViewModel;

        // 0x77 covers every bit except 0x8, so a change of the activity alone skips all plan data
        // work.
        if ((dirtyFlags & 0x77L) != 0) {

            if (viewModel != null) {
                planTargetLiveData = viewModel.planTarget;
            }

            // Re-registered on each data pass so the binding observes the current view model's
            // LiveData; a null view model registers null and drops the earlier observation.
            updateLiveDataRegistration(1, planTargetLiveData);


            if (planTargetLiveData != null) {
                planTarget = planTargetLiveData.getValue();
            }
            // Also observes the bean itself, so its property changes reach onChangePlanTarget as
            // local field 0.
            updateRegistration(0, planTarget);

            // Example: a change of plan target field 9 sets 0x20; 0x20 & 0x67 is nonzero, so the
            // calorie text is rebuilt, while 0x20 & 0x47 and 0x20 & 0x57 are zero, so nothing else
            // is.
            if ((dirtyFlags & 0x67L) != 0) {
                // With no plan target the values stay 0 and are still formatted, so the views show
                // zeros instead of keeping old text.
                if (planTarget != null) {
                    planCalorie = planTarget.getCalorie();
                }
                planCalorieString = tvCalorie.getResources().getString(R.string.calorie_kcal_format, planCalorie);
            }
            if ((dirtyFlags & 0x47L) != 0) {
                if (planTarget != null) {
                    contentPlanDays = planTarget.getContinuousDays();
                    contentPlanSteps = planTarget.getCompletionSteps();
                    contentPlanTime = planTarget.getCompletionDuration();
                    planDuration = planTarget.getTotalDuration();
                    planSteps = planTarget.getSteps();
                    contentPlanCalories = planTarget.getCompletionCalories();
                    planDays = planTarget.getTotalDays();
                }
                contentPlanDaysString = tvContinuousDays.getResources().getString(R.string.days_format, contentPlanDays);
                // Completion figures are shown as bare numbers, while planned steps and days go
                // through format strings.
                contentPlanStepsString = String.valueOf(contentPlanSteps);
                contentPlanTimeString = String.valueOf(contentPlanTime);
                planDurationString = String.valueOf(planDuration);
                planStepsString = tvSteps.getResources().getString(R.string.steps_format, planSteps);
                contentPlanCaloriesString = String.valueOf(contentPlanCalories);
                planDaysString = tvTotalDays.getResources().getString(R.string.days_format, planDays);
            }
            // 0x57 adds bit 0x10 (plan target field 25) to the shared bits, so a change of that
            // field refreshes only the planned duration text.
            if ((dirtyFlags & 0x57L) != 0) {
                if (planTarget != null) {
                    planTime = planTarget.getDuration();
                }
                carryPlanTimeString = tvDuration.getResources().getString(R.string.duration_min_format, planTime);
            }
        }
        // Bit 0x40 is set only by invalidateAll, so the title text and click listeners are applied
        // once per full invalidation, not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.itemTitleBinding.setTitle(getRoot().getResources().getString(R.string.exercise_data_title));
            this.tvPlanName.setOnClickListener(this.clickListener4);
            this.tvPlanDetail.setOnClickListener(this.clickListener2);
            this.tvPlanAction.setOnClickListener(this.clickListener3);
            this.tvHistory.setOnClickListener(this.clickListener1);
            this.tvDataType1.setOnClickListener(this.clickListener6);
            this.tvDataType0.setOnClickListener(this.clickListener5);
        }
        // 0x47 is a subset of 0x77, so whenever this block runs the values it writes were computed
        // in the data block above.
        if ((dirtyFlags & 0x47L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekbarCalories, contentPlanCalories);
            SeekBarBindingAdapter.setProgress(this.seekbarDuration, contentPlanTime);
            SeekBarBindingAdapter.setProgress(this.seekbarSteps, contentPlanSteps);
            TextViewBindingAdapter.setText(this.tvCompletionCalories, contentPlanCaloriesString);
            TextViewBindingAdapter.setText(this.tvContinuousDays, contentPlanDaysString);
            TextViewBindingAdapter.setText(this.tvCompletionDuration, contentPlanTimeString);
            TextViewBindingAdapter.setText(this.tvTotalDuration, planDurationString);
            TextViewBindingAdapter.setText(this.tvSteps, planStepsString);
            TextViewBindingAdapter.setText(this.tvCompletionSteps, contentPlanStepsString);
            TextViewBindingAdapter.setText(this.tvTotalDays, planDaysString);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            TextViewBindingAdapter.setText(this.tvCalorie, planCalorieString);
        }
        if ((dirtyFlags & 0x57L) != 0) {
            TextViewBindingAdapter.setText(this.tvDuration, carryPlanTimeString);
        }
        // The included title runs its own pending bindings after this layout's views are updated.
        ViewDataBinding.executeBindingsOn(this.itemTitleBinding);
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings tests, so this only triggers a rebind pass;
     * the new activity is used only by onClick.
     */
    @Override
    public void setActivity(ExerciseDataActivity ActivityHandler) {
        this.mActivity = ActivityHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExerciseViewModel viewModel) {
        // 0x4 is in every data mask, so a new view model re-registers its LiveData and recomputes
        // all plan values; the title and listeners, tied only to 0x40, are left as they are.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        boolean viewModelNotNull = false;
        // The activity is read once, so each case works with one reference even if setActivity
        // runs meanwhile.
        ExerciseDataActivity activityHandler = this.mActivity;
        switch (sourceId) {
            case 1: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.openHistory();
                }
                break;
            }
            case 2: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.openTargetSet(0);
                }
                break;
            }
            case 3: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.openTargetSet(1);
                }
                break;
            }
            case 4: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.openTargetSet(2);
                }
                break;
            }
            case 5: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.switchDataType(0);
                }
                break;
            }
            case 6: {
                viewModelNotNull = (activityHandler != null);
                if (viewModelNotNull) {
                    activityHandler.switchDataType(1);
                }
                break;
            }
        }
    }
}

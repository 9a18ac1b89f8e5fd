/*
 * Keeps the exercise screen's views in step with two bound variables: an actions object whose
 * editMode LiveData picks which of two layouts is shown, and a view model whose planTarget
 * LiveData supplies a count, calories and durations that are formatted into four text views.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and recomputes only the views whose masks they touch.
 * Observers are re-registered inside executeBindings, so a value swapped in by a setter is watched
 * from the next pass on.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.R;
import com.sellevan.fitness.bean.PlanTargetBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;
import com.sellevan.fitness.widget.RoundProgress;

/**
 * Binds the exercise screen. It mirrors the edit mode of a SecondTabFragment and the plan target of an
 * ExerciseViewModel into views, and routes twelve click ids to SecondTabFragment actions.
 */
public class FragExerciseBinding extends ExerciseBindingBase implements ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills in the bindings array; this table
     * covers slots 19 to 39, and the constructor reads its views back by these slot numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_training, 19);
        sViewsWithIds.put(R.id.clockwise_layout, 20);
        sViewsWithIds.put(R.id.bg_clockwise, 21);
        sViewsWithIds.put(R.id.bg_count_down, 28);
        sViewsWithIds.put(R.id.progress_clockwise, 22);
        sViewsWithIds.put(R.id.tag_clockwise_time, 23);
        sViewsWithIds.put(R.id.tv_clockwise_time, 24);
        sViewsWithIds.put(R.id.tag_clockwise_unit, 25);
        sViewsWithIds.put(R.id.tv_clockwise_unit, 26);
        sViewsWithIds.put(R.id.counter_clockwise, 27);
        sViewsWithIds.put(R.id.rv_Instruction, 29);
        sViewsWithIds.put(R.id.tag_Instruction, 30);
        sViewsWithIds.put(R.id.rv_tips, 31);
        sViewsWithIds.put(R.id.iv_clip, 32);
        sViewsWithIds.put(R.id.camera_layout, 33);
        sViewsWithIds.put(R.id.capture, 34);
        sViewsWithIds.put(R.id.reset_camera, 35);
        sViewsWithIds.put(R.id.exercise_extra_text_one, 36);
        sViewsWithIds.put(R.id.exercise_extra_image, 37);
        sViewsWithIds.put(R.id.exercise_extra_text_two, 38);
        sViewsWithIds.put(R.id.exercise_extra_list, 39);
    }

    /**
     * The root view (slot 0) and the plan cover image (slot 14) are held here rather than passed
     * to the base class; bgPlanCover is also one of the twelve clickable views.
     */
    public final NestedScrollView scrollView;
    public final ImageView bgPlanCover;
    /**
     * Each is a ClickHandler built in the constructor with its own id; the ids, not the field
     * names, decide the action in onClick.
     */
    public final View.OnClickListener clickListenerFive;
    public final View.OnClickListener clickListenerOne;
    public final View.OnClickListener clickListenerNine;
    public final View.OnClickListener clickListenerSix;
    public final View.OnClickListener clickListenerTwo;
    public final View.OnClickListener clickListenerTen;
    public final View.OnClickListener clickListenerSeven;
    public final View.OnClickListener clickListenerThree;
    public final View.OnClickListener clickListenerEleven;
    public final View.OnClickListener clickListenerEight;
    public final View.OnClickListener clickListenerFour;
    public final View.OnClickListener clickListenerTwelve;
    /**
     * Pending-change bits: 0x1 bean property 0, 0x2 editMode value, 0x4 planTarget value, 0x8
     * actions set, 0x10 view model set, 0x20 property 25 on the bean or planTarget, 0x40 property
     * 9 on the bean, 0x80 full rebind. It starts at -1 so every bit is set until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;

    public FragExerciseBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 40 bound views under root and hands them to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    public FragExerciseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots, matching the three cases in onFieldChange; each
        // cast takes a view from the slot mapBindings put it in.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[35]
                , (ConstraintLayout) bindings[33]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[21]
                , (ImageView) bindings[28]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ImageView) bindings[37]
                , (LinearLayout) bindings[18]
                , (RoundProgress) bindings[31]
                , (RecyclerView) bindings[29]
                , (RecyclerView) bindings[39]
                , (SmartRefreshLayout) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextView) bindings[4]
                , (TextView) bindings[27]
                , (TextView) bindings[5]
                , (TextView) bindings[22]
                , (TextView) bindings[36]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[32]
                , (TextView) bindings[30]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[23]
                , (TextView) bindings[3]
                , (TextView) bindings[38]
        );
        this.normalLayout.setTag(null);
        this.editLayout.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.layoutFive.setTag(null);
        this.layoutSix.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bgPlanCover = (ImageView) bindings[14];
        this.bgPlanCover.setTag(null);
        this.layoutSeven.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.planTime.setTag(null);
        this.textBodyPart.setTag(null);
        this.targetTime.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.iconSix.setTag(null);
        this.tvExerciseTime.setTag(null);
        // Marks root as belonging to this binding, so a lookup of the binding from that root view
        // finds this instance.
        setRootTag(root);
        // Each handler carries the id that onClick switches on. The view a handler lands on
        // is chosen in executeBindings, not by the field name.
        this.clickListenerFive = new ClickHandler(this, 5);
        this.clickListenerOne = new ClickHandler(this, 1);
        this.clickListenerNine = new ClickHandler(this, 9);
        this.clickListenerSix = new ClickHandler(this, 6);
        this.clickListenerTwo = new ClickHandler(this, 2);
        this.clickListenerTen = new ClickHandler(this, 10);
        this.clickListenerSeven = new ClickHandler(this, 7);
        this.clickListenerThree = new ClickHandler(this, 3);
        this.clickListenerEleven = new ClickHandler(this, 11);
        this.clickListenerEight = new ClickHandler(this, 8);
        this.clickListenerFour = new ClickHandler(this, 4);
        this.clickListenerTwelve = new ClickHandler(this, 12);
        // Sets the full-rebind bit and schedules the first pass, which is also the pass that
        // attaches the click handlers.
        invalidateAll();
    }

    /**
     * True while any change bit still waits for executeBindings; it locks on this, as does every
     * writer of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 0x80 alone is enough because every mask tested in
            // executeBindings contains it.
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Routes a variable by its generated id: 33 goes to setActions and 84 to setViewModel, the
     * same ids those setters pass to notifyPropertyChanged. Any other id returns false and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setActions((SecondTabFragment) variable);
        } else if (84 == variableId) {
            setViewModel((ExerciseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Recomputes only the values whose masks overlap the bits collected since the last pass, then
     * writes them to views in a second phase; each mask is the union of the bits that feed that
     * value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and zeroes the bits under the lock, so a change that arrives while this pass runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SecondTabFragment actions = this.actions;
        ExerciseViewModel viewModel = this.viewModel;

        // 0 and 8 are View.VISIBLE and View.GONE.
        int editVisibility = 0;
        int normalVisibility = 0;

        String planTimeStr = null;
        String textBodyPartStr = null;
        String targetTimeStr = null;
        String tvExerciseTimeStr = null;
        LiveData<Boolean> editMode = null;

        // 0x8a is full rebind, actions replaced or editMode changed: the only inputs to the two
        // layout visibilities.
        if ((dirtyFlags & 0x8aL) != 0) {
            if (actions != null) {
                editMode = actions.editMode;

            }
            // Observes the current editMode in slot 1 in place of whatever was observed there
            // before; with null actions slot 1 is left empty. Later value changes arrive through
            // onFinishedChanged.
            updateLiveDataRegistration(1, editMode);

            // safeUnbox turns a missing LiveData or a null value into false, so with no actions
            // the normal layout shows and the edit layout is gone.
            final boolean boolEditMode = ViewDataBinding.safeUnbox(editMode != null ? editMode.getValue() : null);
            if ((dirtyFlags & 0x8aL) != 0) {
                if (boolEditMode) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // Exactly one of the two layouts is visible: editMode true gives edit 0 and normal 8,
            // false gives the reverse.
            if (boolEditMode) {
                editVisibility = 0;
            } else {
                editVisibility = 8;
            }
            if (boolEditMode) {
                normalVisibility = 8;
            } else {
                normalVisibility = 0;
            }
        }
        LiveData<PlanTargetBean> planTarget = null;

        // 0xf5 covers every bit that can change a plan text: full rebind, view model set,
        // planTarget value, and bean properties 0, 25 and 9.
        if ((dirtyFlags & 0xf5L) != 0) {
            if (viewModel != null) {
                planTarget = viewModel.planTarget;
            }
            // Slot 2 watches the view model's planTarget LiveData; a new value arrives through
            // onTargetDataChanged.
            updateLiveDataRegistration(2, planTarget);

            PlanTargetBean planTargetBean = planTarget != null ? planTarget.getValue() : null;
            // Slot 0 watches the bean itself, so property changes on it reach onTargetBeanChanged
            // even when the LiveData keeps the same value.
            updateRegistration(0, planTargetBean);

            // 0x95 leaves out 0x20 and 0x40, so properties 25 and 9 never reformat this text.
            if ((dirtyFlags & 0x95L) != 0) {
                int times = 0;
                // With no bean the count stays 0 and is still formatted, rather than the text
                // being skipped.
                if (planTargetBean != null) {
                    // read planTarget.times
                    times = planTargetBean.getTimes();
                }

                textBodyPartStr = textBodyPart.getResources().getString(R.string.format_times, times);
            }
            // 0xd5 adds 0x40, so property 9 on the bean refreshes only this calorie text.
            if ((dirtyFlags & 0xd5L) != 0) {
                int calorie = 0;
                if (planTargetBean != null) {
                    // read planTarget.calorie
                    calorie = planTargetBean.getCalorie();
                }

                planTimeStr = planTime.getResources().getString(R.string.calorie_kcal_format, calorie);
            }
            // 0xb5 adds 0x20, so property 25, from the bean or the LiveData, refreshes both
            // duration texts.
            if ((dirtyFlags & 0xb5L) != 0) {
                int minutes = 0;
                int dayMinutes = 0;
                if (planTargetBean != null) {
                    // read planTarget.duration
                    dayMinutes = planTargetBean.getDuration();
                    // read planTarget.targetDuration
                    minutes = planTargetBean.getTargetDuration();
                }

                // Example: duration 20 and targetDuration 30 go to format_duration_target in that
                // order, while tvExerciseTime gets 20 alone; with no bean both get 0.
                targetTimeStr = targetTime.getResources().getString(R.string.format_duration_target, dayMinutes, minutes);
                tvExerciseTimeStr = tvExerciseTime.getResources().getString(R.string.duration_min_format, dayMinutes);
            }
        }
        // Each write reuses its compute mask, so a view is written only on the passes that
        // computed a new value for it.
        if ((dirtyFlags & 0x8aL) != 0) {

            this.normalLayout.setVisibility(normalVisibility);
            this.editLayout.setVisibility(editVisibility);
        }
        // Listeners depend on no variable, so they are attached only on a full rebind; onClick
        // reads actions at click time, so a later setActions needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            // With these ids, start is reached from layoutFour and iconFour, pause from layoutFive
            // and iconFive, and toggle from bgPlanCover and layoutSeven.
            this.layoutThree.setOnClickListener(this.clickListenerFive);
            this.layoutFour.setOnClickListener(this.clickListenerTwo);
            this.layoutFive.setOnClickListener(this.clickListenerThree);
            this.layoutSix.setOnClickListener(this.clickListenerTwelve);
            this.bgPlanCover.setOnClickListener(this.clickListenerNine);
            this.layoutSeven.setOnClickListener(this.clickListenerEight);
            this.iconOne.setOnClickListener(this.clickListenerTen);
            this.iconTwo.setOnClickListener(this.clickListenerEleven);
            this.iconThree.setOnClickListener(this.clickListenerSeven);
            this.iconFour.setOnClickListener(this.clickListenerOne);
            this.iconFive.setOnClickListener(this.clickListenerFour);
            this.iconSix.setOnClickListener(this.clickListenerSix);
        }
        if ((dirtyFlags & 0xd5L) != 0) {

            TextViewBindingAdapter.setText(this.planTime, planTimeStr);
        }
        if ((dirtyFlags & 0x95L) != 0) {

            TextViewBindingAdapter.setText(this.textBodyPart, textBodyPartStr);
        }
        if ((dirtyFlags & 0xb5L) != 0) {

            TextViewBindingAdapter.setText(this.targetTime, targetTimeStr);
            TextViewBindingAdapter.setText(this.tvExerciseTime, tvExerciseTimeStr);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot reports a change: slot 0 is the bean, 1 the editMode
        // LiveData and 2 the planTarget LiveData, as registered in executeBindings. A true result
        // means a bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0:
                return onTargetBeanChanged((PlanTargetBean) object, fieldId);
            case 1:
                return onFinishedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onTargetDataChanged((MutableLiveData<PlanTargetBean>) object, fieldId);
        }
        return false;
    }

    /**
     * A value change (id 0) on the editMode LiveData sets 0x2, which only the visibility mask
     * contains; other ids are ignored.
     */
    public final boolean onFinishedChanged(MutableLiveData<Boolean> planFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new planTarget value (id 0) sets 0x4 and refreshes all four texts; id 25 sets 0x20 and
     * refreshes only the duration texts.
     */
    public final boolean onTargetDataChanged(MutableLiveData<PlanTargetBean> planTarget, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bean changes: id 0 sets 0x1 and refreshes every text, id 25 sets 0x20 for the duration
     * texts, id 9 sets 0x40 for the calorie text; any other id returns false and triggers nothing.
     */
    public final boolean onTargetBeanChanged(PlanTargetBean target, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the new actions and sets 0x8, which only the visibility mask contains, so the texts
     * are not recomputed; the click handlers use the new object on their next click.
     */
    @Override
    public void setActions(@Nullable SecondTabFragment actions) {
        this.actions = actions;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Sets 0x10, present in every text mask, so the next pass re-registers slots 0 and 2 against
     * the new view model and reformats all four texts.
     */
    @Override
    public void setViewModel(@Nullable ExerciseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Runs with the id its ClickHandler was built with; each branch reads actions at call time and
     * does nothing while it is null, so clicks before setActions are dropped.
     */
    @Override
    public final void onClick(int viewId, View self) {
        switch (viewId) {
            case 1: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onStartClick();
                }
                break;
            }

            // Ids 1 and 2, 3 and 4, and 8 and 9 each lead to the same action, so two views trigger
            // each of these.
            case 2: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onStartClick();
                }
                break;
            }

            case 3: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onPauseClick();
                }
                break;
            }

            case 4: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onPauseClick();
                }
                break;
            }

            // Skip is reached only from layoutThree, and finish, id 6, only from iconSix.
            case 5: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onSkipClick();
                }
                break;
            }

            case 6: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onFinishClick();
                }
                break;
            }

            case 7: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onRestartClick();
                }
                break;
            }

            case 8: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onToggleClick();
                }
                break;
            }

            case 9: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onToggleClick();
                }
                break;
            }

            // Add comes only from iconOne; delete, id 11, comes only from iconTwo.
            case 10: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onAddClick();
                }
                break;
            }

            case 11: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onDeleteClick();
                }
                break;
            }

            // Share is reached only from layoutSix.
            case 12: {
                SecondTabFragment actions = this.actions;
                final boolean hasActions = actions != null;
                if (hasActions) {
                    actions.onShareClick();
                }
                break;
            }
        }
    }
}

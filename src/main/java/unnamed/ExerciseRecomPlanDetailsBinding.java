/*
 * Binds the plan-details layout to an ExerciseViewModel and an activity as a data-binding
 * implementation. Setting either variable, or a change reported by the observed live data, plan or
 * cover, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits. It follows viewModel.planSysDetail to the plan and its cover and updates only
 * the views tied to changed bits: cover image, included title, intro text and the click listener.
 * A click calls the activity's startPlan when an activity is set.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.PlanSysBean;
import com.sellevan.fitness.ui.exercise.ExerciseRecomPlanDetailsActivity;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

public class ExerciseRecomPlanDetailsBinding extends ActivityExerciseRecomPlanDetailsBinding implements ClickHandler.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback;
    // 1: cover, 2: plan, 4: plan live data, 8: view model, 16: activity, 32: rebind all
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final ItemTitleBinding titleBinding;

    static {
        // Nine binding slots; the root in slot 0 includes item_title, whose binding is placed in
        // slot 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        // Maps view ids to slots 5 to 8 so mapBindings can put those views into the bindings
        // array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363075, 5);
        sparseIntArray.put(2131363069, 6);
        sparseIntArray.put(2131363070, 7);
        sparseIntArray.put(2131362647, 8);
    }

    public ExerciseRecomPlanDetailsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public ExerciseRecomPlanDetailsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 3 is the number of observable local fields (cover, plan, live data), matching the ids
        // handled in onFieldChange; each view argument is read from its mapped slot.
        super(dataBindingComponent, view, 3, (ImageView) bindings[1], (RecyclerView) bindings[8], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.object_order_head.setTag(null);
        ItemTitleBinding itemTitleBinding = (ItemTitleBinding) bindings[4];
        this.titleBinding = itemTitleBinding;
        setContainedBinding(itemTitleBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.tvText.setTag(null);
        this.tvText2.setTag(null);
        setRootTag(view);
        // Source id 1 comes back to onClick, which ignores it because tvText is the only view
        // given this callback.
        this.mCallback = new ClickHandler(this, 1);
        // Replaces the -1 set above with the rebind-all bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Only field id 0 marks the plan dirty; any other field id returns false and requests no
     * rebind.
     */
    public final boolean onChangePlan(PlanSysBean planSysBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePlanCover(CoverInfo coverInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData(MutableLiveData<PlanSysBean> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in both masks used by executeBindings and also gates the click listener,
            // so every view is rebound.
            this.mDirtyFlags = 32L;
        }
        // The included title binding is invalidated too, since its title is set from this binding.
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending when the included title binding has work of its own.
        return this.titleBinding.hasPendingBindings();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ExerciseRecomPlanDetailsActivity exerciseRecomPlanDetailsActivity = this.activity;
        boolean hasActivity = exerciseRecomPlanDetailsActivity != null;
        if (hasActivity) {
            exerciseRecomPlanDetailsActivity.startPlan();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots in executeBindings: 0 cover, 1 plan, 2 live
        // data; an unknown id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelLiveData((MutableLiveData) object, fieldId);
            }
            return onChangePlan((PlanSysBean) object, fieldId);
        }
        return onChangePlanCover((CoverInfo) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 84 goes to setViewModel and 2 to setActivity, the same ids those setters
        // pass to notifyPropertyChanged; any other id is rejected with false.
        if (84 == variableId) {
            setViewModel((ExerciseViewModel) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setActivity((ExerciseRecomPlanDetailsActivity) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        LiveData<PlanSysBean> liveData;
        PlanSysBean planSysBean;
        String intro;
        String name;
        CoverInfo coverInfo;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during the bind sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExerciseViewModel exerciseViewModel = this.viewModel;
        String coverUrl = null;
        // 47 covers bits 32, 8, 4, 2 and 1, so any change on the path from view model to cover
        // reloads the image. Bit 16 is in neither mask; the click handler reads the activity field
        // at click time.
        long planDirty = 47 & dirtyFlags;
        if (planDirty != 0) {
            if (exerciseViewModel != null) {
                liveData = exerciseViewModel.planSysDetail;
            } else {
                liveData = null;
            }
            // Each registration moves the observer to the current object in its slot, so a
            // replaced plan or cover is no longer heard; a null value leaves that slot unobserved.
            updateLiveDataRegistration(2, liveData);
            if (liveData != null) {
                planSysBean = liveData.getValue();
            } else {
                planSysBean = null;
            }
            updateRegistration(1, planSysBean);
            if (planSysBean != null) {
                coverInfo = planSysBean.getCoverUrl();
            } else {
                coverInfo = null;
            }
            updateRegistration(0, coverInfo);
            if (coverInfo != null) {
                coverUrl = coverInfo.getUrl();
            }
            // 46 leaves out only the cover bit: if dirtyFlags is 1, planDirty is 1 and the image
            // reloads, but 1 & 46 is 0, so title and intro are left alone.
            if ((dirtyFlags & 46) != 0) {
                if (planSysBean != null) {
                    intro = planSysBean.getIntro();
                    name = planSysBean.getName();
                } else {
                    intro = null;
                    name = null;
                }
            } else {
                name = null;
                intro = null;
            }
        } else {
            intro = null;
            name = null;
        }
        if (planDirty != 0) {
            // coverUrl stays null when any link in the chain is null, and that null is passed to
            // the loader.
            ImageLoader2.loadImage(this.object_order_head, coverUrl);
        }
        if ((dirtyFlags & 46) != 0) {
            this.titleBinding.setTitle(name);
            TextViewBindingAdapter.setText(this.tvText2, intro);
        }
        // The listener is attached only on a full rebind, because mCallback is final and never
        // changes.
        if ((dirtyFlags & 32) != 0) {
            this.tvText.setOnClickListener(this.mCallback);
        }
        // Runs the included title binding last so the title set above is applied in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }

    @Override
    public void setActivity(ExerciseRecomPlanDetailsActivity exerciseRecomPlanDetailsActivity) {
        this.activity = exerciseRecomPlanDetailsActivity;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Reports the change under the same id that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExerciseViewModel exerciseViewModel) {
        this.viewModel = exerciseViewModel;
        synchronized (this) {
            // Bit 8 is in both masks, so a new view model re-resolves planSysDetail and rebinds
            // the image, title and intro.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
}

/*
 * Binds one recommended-plan row: the plan's name and intro fill two text views, and a tap on the
 * name view hands the whole plan to the clicker. Each setter stores its variable, sets a dirty bit
 * and requests a rebind; executeBindings consumes the bits to decide which views change. onClick
 * reads the fields when the tap happens, so it sees a new plan or clicker without a rebind.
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
import com.sellevan.fitness.ui.exercise.ExerciseRecomPlanActivity;

/**
 * Binding of one recommended plan: its name and intro; a tap opens the plan.
 */
public class ItemPlanListBinding extends ViewDataBinding implements ClickHandler.ClickListener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvPlanIntro;
    @Nullable
    public PlanSysBean plan;
    @Nullable
    public ExerciseRecomPlanActivity.PlanItemClickListener clicker;
    public final View.OnClickListener mCallback1;
    /** Bits: 1 plan, 2 clicker; 4 = all. */
    public long mDirtyFlags = -1L;

    public ItemPlanListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the name view and 2 the intro view, each located by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPlanListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPlanName = (TextView) bindings[1];
        this.tvPlanName.setTag(null);
        this.tvPlanIntro = (TextView) bindings[2];
        this.tvPlanIntro.setTag(null);
        setRootTag(root);
        // Only the name view is given this listener; the intro view gets none here.
        mCallback1 = new ClickHandler(this, 1);
        // Overwrites the initial -1 with 4 (full rebind), so the first pass sets both texts and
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
        if (19 == variableId) {
            setPlan((PlanSysBean) variable);
        } else if (13 == variableId) {
            setClicker((ExerciseRecomPlanActivity.PlanItemClickListener) variable);
        } else {
            return false;
        }
        return true;
    }


    public void setPlan(@Nullable PlanSysBean plan) {
        this.plan = plan;
        synchronized (this) {
            // Bits accumulate until the next pass. setPlan then setClicker leaves 3, and that pass
            // reads 3 & 5 = 1 and refreshes both texts.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }


    public void setClicker(@Nullable ExerciseRecomPlanActivity.PlanItemClickListener clicker) {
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
        // Both texts hang on the same mask 5, plan (1) or full (4), and a null plan clears them. A
        // clicker change (bit 2) alone refreshes no view.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlanName, plan == null ? null : plan.getName());
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlanIntro, plan == null ? null : plan.getIntro());
        }
        if ((dirtyFlags & 4L) != 0) {
            // Set only on full rebinds (bit 4), since mCallback1 never changes.
            this.tvPlanName.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // A null plan is passed on as is; with no clicker, the tap does nothing.
                if (clicker != null) clicker.onItemClick(plan);
                break;
            default:
                break;
        }
    }
}

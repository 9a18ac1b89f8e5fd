/*
 * Binds a plan item row whose only bound content is a formatted day number. The move icon and the
 * list view are found by id and passed to the base class, but nothing is bound to them here.
 * setAdditionalProp stores the prop, sets dirty bit 1 and requests a rebind. executeBindings
 * copies and clears the bits under the lock and rewrites the day text when bit 1 or the
 * full-invalidation bit 2 is set.
 */
package unnamed;

import com.sellevan.fitness.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.bean.PlanSysBean;

public class ItemPlanArrangeBinding extends PlanBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and placed in slots 2 and 3, the slots the
     * constructor casts to ImageView and RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.moveIV, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Bit 1 marks a new prop and bit 2 a full invalidation. The starting value of -1 keeps the row
     * dirty until the first rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView dayNumView;

    public ItemPlanArrangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemPlanArrangeBinding(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // The 0 means no observed objects, so changes inside the prop are not tracked; a changed
        // prop must be set again to refresh the text.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayNumView = (TextView) bindings[1];
        this.dayNumView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is part of mask 3 in executeBindings, so a full invalidation reformats the day
            // text.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int variableId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0L;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlanSysBean.AdditionalProp additionalProp = this.additionalProp;
        Object day = null;
        // Mask 3 is 1|2: the text is rebuilt when the prop is replaced or everything is
        // invalidated.
        long dayFlag = dirty & 3;
        String daySuffix = null;
        if (dayFlag != 0) {
            if (additionalProp != null) {
                // With a null prop, day stays null and is still passed to the format string, so
                // the view always receives some text.
                day = additionalProp.getDaynum();
            }

            // Formatting goes through the view's own resources, so the result follows the view's
            // current locale and configuration.
            daySuffix = this.dayNumView.getResources().getString(R.string.plan_day_format, day);
        }
        if (dayFlag != 0) {
            TextViewBindingAdapter.setText(this.dayNumView, daySuffix);
        }
    }

    public void setAdditionalProp(@Nullable final PlanSysBean.AdditionalProp additionalProp) {
        this.additionalProp = additionalProp;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean retVal = true;
        // 19 is the prop's variable id. Any other id returns false because it is not a variable of
        // this layout.
        if (19 == variableId) {
            this.setAdditionalProp(((PlanSysBean.AdditionalProp) object));
        } else {
            retVal = false;
        }

        return retVal;
    }
}

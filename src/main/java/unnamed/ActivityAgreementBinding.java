/*
 * Concrete binding for the agreement layout, spread over three slots: the root, the web container
 * and the included title. The constructor wraps the title and calls invalidateAll. The next
 * executeBindings then sets the title's subtitle from a string resource and runs the title's own
 * bindings. Bit 0x1 records that an activity was set; only the full-rebind bit 0x2 changes any
 * view here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.AgreementActivity;

/**
 * Binding of activity_agreement: slot 0 is the root, 1 the web container, 2 the included title.
 */
public class ActivityAgreementBinding extends AgreementBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The included item_title binding occupies slot 2 inside the root at slot 0.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{2}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        // Only the web container is found by id; it goes into slot 1.
        sViewsWithIds.put(R.id.webContainer, 1);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityAgreementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, the title from slot 2 and the container from slot 1 to the
        // base class, whose fields are then used as includedTitle.
        super(bindingComponent, root, 0, (ItemTitleBinding) bindings[2], (LinearLayout) bindings[1]);
        // Lets the included title follow this binding's rebinds and lifecycle owner.
        setContainedBinding(includedTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind; the subtitle is set again on the next pass.
            mDirtyFlags = 0x2L;
        }
        includedTitle.invalidateAll();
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
        return includedTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the activity and is routed through initStatusBar; other ids return
        // false.
        if (1 == variableId) {
            initStatusBar((AgreementActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void initStatusBar(AgreementActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Records the new activity in bit 0x1 and requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The subtitle is set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            includedTitle.setSubtitle(getRoot().getResources().getString(R.string.agreement_title));
        }
        // Runs the title's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(includedTitle);
    }
}

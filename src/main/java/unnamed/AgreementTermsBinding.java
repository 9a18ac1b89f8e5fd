/*
 * Binds the agreement-terms screen: it takes five ConstraintLayouts and a switch from the mapped
 * view array, wires in an included title binding, and routes clicks on those views to the
 * AgreementTermsActivity given through setActivity. mapBindings builds the view array once. The
 * click handlers are created with ids 1 to 5, which match the cases in onClick. Dirty flags hold
 * the pending work: invalidateAll marks 0x2, which makes executeBindings set the title text and
 * attach every listener. setActivity marks 0x1, which needs no view update because onClick reads
 * the current activity on each click.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.my.AgreementTermsActivity;

public class AgreementTermsBinding extends AgreementTermsBindingBase implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // Seven slots, indices 0 to 6, matching the size passed to mapBindings. The title layout
        // included in the root (index 0) goes to slot 6 and is bound with R.layout.item_title.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
                0,
                new String[]{"item_title"},
                new int[]{6},
                new int[]{R.layout.item_title}
        );
        // No views are looked up by id, so every bound view comes from its tagged slot.
        viewsWithIds = null;
    }

    public final ItemTitleBinding incTitle;

    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final ConstraintLayout mboundView2;
    public final ConstraintLayout mboundView3;
    public final ConstraintLayout mboundView4;

    public final View.OnClickListener clickHandler1;
    public final View.OnClickListener clickHandler2;
    public final View.OnClickListener clickHandler3;
    public final View.OnClickListener clickHandler4;
    public final View.OnClickListener clickHandler5;

    public long dirtyFlags;

    public AgreementTermsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root views and returns a 7-element array in slot order for the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public AgreementTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; this binding observes none, so
        // onFieldChange always returns false. Slot 5 becomes the base class's requireSwitch.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[5]);

        dirtyFlags = -1;

        incTitle = (ItemTitleBinding) bindings[6];
        // Registers incTitle as a child binding, so its rebind requests go through this binding.
        setContainedBinding(incTitle);

        mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings has already read from the
        // layout.
        mboundView0.setTag(null);

        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);

        mboundView2 = (ConstraintLayout) bindings[2];
        mboundView2.setTag(null);

        mboundView3 = (ConstraintLayout) bindings[3];
        mboundView3.setTag(null);

        mboundView4 = (ConstraintLayout) bindings[4];
        mboundView4.setTag(null);

        requireSwitch.setTag(null);

        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);

        clickHandler5 = new ClickHandler(this, 5);
        clickHandler3 = new ClickHandler(this, 3);
        clickHandler4 = new ClickHandler(this, 4);
        clickHandler1 = new ClickHandler(this, 1);
        clickHandler2 = new ClickHandler(this, 2);
        // Marks a full bind, so the first executeBindings sets the title and attaches all five
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only variable id 1 (the activity) is accepted; returning false for any other id tells
        // the caller the variable was not used here.
        if (1 == variableId) {
            setActivity((AgreementTermsActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActivity(AgreementTermsActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x1 records the activity change, but executeBindings never tests it, because the
            // click cases read mActivity at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no work pending here, the answer depends on the included title binding.
        return incTitle.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 already triggers the complete bind, and the 0x1 bit is
            // not read, so clearing it loses nothing.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are rebound in the same pass.
        incTitle.invalidateAll();

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a flag set by another thread after this
            // point waits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation rebinds. For example, flags of 0x1 alone (activity just set)
        // skip this block and go straight to the child.
        if ((dirtyFlags & 0x2L) != 0) {

            incTitle.setTitle(getRoot().getResources().getString(R.string.my_inform_terms_agreement_title));
            mboundView1.setOnClickListener(clickHandler1);
            mboundView2.setOnClickListener(clickHandler2);
            mboundView3.setOnClickListener(clickHandler3);
            mboundView4.setOnClickListener(clickHandler4);
            requireSwitch.setOnClickListener(clickHandler5);
        }
        // Runs the child's pending bindings on every pass, whether or not the block above ran.
        ViewDataBinding.executeBindingsOn(incTitle);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids map to views: 1 to 4 to mboundView1 to mboundView4, and 5 to requireSwitch. Each
        // case copies mActivity once and does nothing while no activity is set.
        switch (sourceId) {
            case 1: {
                AgreementTermsActivity activity = mActivity;
                if ((activity != null)) {

                    activity.onDisclaimerClick();
                }
                return;
            }
            case 2: {
                AgreementTermsActivity activity = mActivity;
                if ((activity != null)) {

                    activity.onLessonNoticeClick();
                }
                return;
            }
            case 3: {
                AgreementTermsActivity activity = mActivity;
                if ((activity != null)) {

                    activity.onPrivacyClick();
                }
                return;
            }
            case 4: {
                AgreementTermsActivity activity = mActivity;
                if ((activity != null)) {

                    activity.onRiskClick();
                }
                return;
            }
            case 5: {
                AgreementTermsActivity activity = mActivity;
                if ((activity != null)) {

                    activity.onAgreeClick();
                }
                return;
            }
        }
    }

}

/*
 * Keeps the legal documents screen's switch and a field for its activity. A concrete subclass
 * implements setActivity, and initStatusBar only forwards to it, so either call hands the same
 * activity to the layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.AgreementTermsActivity;

/**
 * Base of the legal documents screen's binding (layout activity_agreement_terms).
 */
public abstract class AgreementTermsBindingBase extends ViewDataBinding {
    public final SwitchCompat requireSwitch;
    public AgreementTermsActivity mActivity;

    public AgreementTermsBindingBase(Object bindingComponent, View root, int localFieldCount, SwitchCompat requireSwitch) {
        super(bindingComponent, root, localFieldCount);
        // The switch is stored as given and never replaced, because the field is final.
        this.requireSwitch = requireSwitch;
    }

    public abstract void setActivity(AgreementTermsActivity activity);

    /** Hands the activity to the layout. */
    public void initStatusBar(AgreementTermsActivity activity) {
        // Delegates to the abstract setter, so whatever the subclass does on binding also happens
        // here.
        setActivity(activity);
    }
}

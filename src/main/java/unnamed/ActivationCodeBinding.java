/*
 * Abstract base of the activation-code binding. It keeps the five character boxes in order, from
 * codeText1 to codeText5, and leaves setActivity to the concrete binding. initStatusBar simply
 * forwards to setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.ActivationCodeActivity;

/**
 * Base of the activation code screen's binding (layout activity_activation_code): one box per
 * character of the five-character code.
 */
public abstract class ActivationCodeBinding extends ViewDataBinding {
    /**
     * The boxes are numbered left to right as the constructor receives them; a subclass supplies
     * each from its own binding slots.
     */
    public final TextView codeText1;
    public final TextView codeText2;
    public final TextView codeText3;
    public final TextView codeText4;
    public final TextView codeText5;
    /**
     * Assigned by the concrete setActivity.
     */
    public ActivationCodeActivity mActivity;

    public ActivationCodeBinding(Object bindingComponent, View root, int localFieldCount, TextView codeText1,
                                 TextView codeText2, TextView codeText3, TextView codeText4, TextView codeText5) {
        super(bindingComponent, root, localFieldCount);
        this.codeText1 = codeText1;
        this.codeText2 = codeText2;
        this.codeText3 = codeText3;
        this.codeText4 = codeText4;
        this.codeText5 = codeText5;
    }

    public abstract void setActivity(ActivationCodeActivity activity);

    /** Hands the activity to the layout. */
    public void initStatusBar(ActivationCodeActivity activity) {
        setActivity(activity);
    }
}

/*
 * Declares the four views of a finish dialog, a handler field, and a handler type with one method;
 * subclasses must implement setEventHandler.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the competition finish dialog binding.
 */
public abstract class DialogCompetFinishBindingBase extends ViewDataBinding {
    public final ConstraintLayout clDialog;
    public final ImageView ivFinish;
    public final TextView tvContent;
    public final TextView tvAction;
    public FinishEventHandler mEventHandler;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, and keeps the
     * four views the subclass supplies.
     */
    public DialogCompetFinishBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clDialog,
                                         ImageView ivFinish, TextView tvContent, TextView tvAction) {
        super(bindingComponent, root, localFieldCount);
        this.clDialog = clDialog;
        this.ivFinish = ivFinish;
        this.tvContent = tvContent;
        this.tvAction = tvAction;
    }

    public abstract void setEventHandler(FinishEventHandler eventHandler);

    /** What the dialog's action button does. */
    public interface FinishEventHandler {
        /**
         * Takes no arguments and returns nothing, so the implementer must get any state it needs
         * elsewhere.
         */
        void handleClick();
    }
}

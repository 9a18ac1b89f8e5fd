package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of the loading dialog (view_tips_loading): the line of text under the spinner. */
public abstract class LoadingDialogBinding extends ViewDataBinding {
    public final TextView messageText;

    /**
     * The text view comes from the concrete binding; set its text to change the message under the
     * spinner.
     */
    public LoadingDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}

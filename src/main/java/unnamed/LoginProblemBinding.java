package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the login-problem binding: the help text with its contact link.
 */
public abstract class LoginProblemBinding extends ViewDataBinding {
    public final TextView contentText;

    /**
     * The help text view comes from the concrete binding; this base keeps it and sets nothing on
     * it.
     */
    public LoginProblemBinding(Object bindingComponent, View root, int localFieldCount, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
    }
}

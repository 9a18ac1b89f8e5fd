package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of the share sheet (dialog_share): the row of share targets, the title and the
 * targets that are found by id.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
    public final LinearLayout panelForOption3;
    public final LinearLayout panelForOption0;
    public final LinearLayout optionRow;
    public final TextView titleText;
    public ShareDialog shareDialog;

    /**
     * Arguments are positional and three share the type LinearLayout, so a swapped pair compiles
     * but keeps the wrong panels.
     */
    public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout panelForOption3,
                             LinearLayout panelForOption0, LinearLayout optionRow, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.panelForOption3 = panelForOption3;
        this.panelForOption0 = panelForOption0;
        this.optionRow = optionRow;
        this.titleText = titleText;
    }

    /**
     * The concrete binding implements this; the base only declares the shareDialog field.
     */
    public abstract void setShareDialog(ShareDialog shareDialog);
}

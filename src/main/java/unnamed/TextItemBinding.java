/*
 * Binding for a single-text row that holds its title, icon resource, tint resource and click
 * listener alongside the one TextView; the listener is set through an abstract method.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public String mTitle;
    public DetailViewModel.ClickListener mClicker;
    public final TextView textView;
    public Integer mIconRes;
    public Integer mTintRes;

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setClicker(DetailViewModel.ClickListener clicker);

}

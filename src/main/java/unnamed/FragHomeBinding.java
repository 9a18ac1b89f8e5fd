package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of frag_home, as the mapper names it; the views and clicks are ScreenBinding's. */
public class FragHomeBinding extends ScreenBinding {

    public FragHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

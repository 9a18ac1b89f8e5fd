package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.discount.GoodsDetailActivity;

/**
 * Base of the goods detail binding: the title bar and the list of detail pictures.
 */
public abstract class GoodsDetailBindingBase extends ViewDataBinding {
    public final ItemTitleBinding titleBar;
    public final RecyclerView recyclerView;
    public String mTitle;
    public GoodsDetailActivity mActivity;

    public GoodsDetailBindingBase(Object bindingComponent, View root, int localFieldCount, ItemTitleBinding titleBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registering the included title bar as a contained binding lets its rebinds go through
        // this binding.
        setContainedBinding(this.titleBar);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(String title);

    public abstract void setActivity(GoodsDetailActivity activity);
}

/*
 * Abstract data binding that holds the single goods picture view of a detail row, handed in
 * through the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the goods detail picture row.
 */
public abstract class ItemDisGoodsDetailBindingBase extends ViewDataBinding {
    public final ImageView ivGoods;

    public ItemDisGoodsDetailBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivGoods) {
        super(bindingComponent, root, localFieldCount);
        this.ivGoods = ivGoods;
    }
}

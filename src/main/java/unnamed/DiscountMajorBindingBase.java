/*
 * Abstract binding of the professional equipment screen that keeps the header image and the goods
 * RecyclerView as fixed fields; setActivity is left to the subclass to attach the activity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.discount.DiscountMajorActivity;

/**
 * Base of the professional equipment binding: the header image and the goods grid.
 */
public abstract class DiscountMajorBindingBase extends ViewDataBinding {
    public final ImageView headerImage;
    public final RecyclerView recyclerView;
    /**
     * Null in this class; it gets a value only from a subclass's setActivity.
     */
    public DiscountMajorActivity mActivity;

    public DiscountMajorBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView headerImage, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(DiscountMajorActivity activity);
}

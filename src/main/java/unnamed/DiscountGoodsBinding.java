/*
 * Binds a discount goods detail screen whose only bound values are the text and back icon of the
 * included title binding. setTitle stores the text, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock, pushes the
 * title when bit 1 or 4 is set and the icon only under bit 4, then runs the include's pass. No
 * fields are observed, so onFieldChange never asks for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sellevan.fitness.R;
import com.sellevan.fitness.ui.discount.DiscountGoodsDetailsActivity;

public class DiscountGoodsBinding extends DiscountGoodsBindingBase  {
    /**
     * Pending-update bits guarded by synchronized(this): 1 is the title and 4 is a full refresh.
     * It starts at -1 so all bits are set until invalidateAll replaces it.
     */
    public long dirtyFlags = -1;
    /**
     * Holds eleven slots; item_title is included in the root and stored at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Views without binding expressions, mapped to slots 2 to 10 so that mapBindings collects
     * them.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ItemTitleBinding titleItem;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DiscountGoodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the include has its own work.
        if (titleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 makes the next pass set both the title and the icon.
            dirtyFlags = 4;
        }
        titleItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 78 sets the title and id 2 the activity; other ids return false.
        if (78 == variableId) {
            setTitle((String) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setActivity((DiscountGoodsDetailsActivity) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title1 = title;
        // Mask 5 is bits 1 and 4, so the title reaches the include after setTitle or
        // invalidateAll. A null title is passed on as is.
        if ((dirtyFlags & 5) != 0) {
            titleItem.setTitle(title1);
        }
        if ((dirtyFlags & 4) != 0) {
            titleItem.setIcon(DrawableHelper.getDrawable(getRoot().getContext(), R.drawable.ic_dis_goods_back));
        }
        // Runs the include's pass so the title and icon appear in this same pass.
        ViewDataBinding.executeBindingsOn(titleItem);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1;
        }
        // Notifies id 78, the same id that setVariable uses for the title.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setActivity(DiscountGoodsDetailsActivity activity) {
    }

    public DiscountGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local slots; slot 0 is the root and the other views come from
        // slots 2 to 10.
        super(bindingComponent, root, 0
                , (com.to.aboomy.pager2banner.Banner) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[8]);
        this.titleItem = (ItemTitleBinding) bindings[1];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.titleItem);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 4, so the title and icon are both set.
        invalidateAll();
    }

    static {
        includes.setIncludes(0, new String[]{"item_title"}, new int[]{1}, new int[]{R.layout.item_title});
        viewIds.put(R.id.bannerDiscountGoods, 2);
        viewIds.put(R.id.goodsInfoLayout, 3);
        viewIds.put(R.id.singleGoodsInfo, 4);
        viewIds.put(R.id.singleGoodsName, 5);
        viewIds.put(R.id.singleGoodsPrice, 6);
        viewIds.put(R.id.singleGoodsOriginPrice, 7);
        viewIds.put(R.id.singleBuyStore, 8);
        viewIds.put(R.id.recommendList, 9);
        viewIds.put(R.id.goodsIntroduce, 10);
    }
}

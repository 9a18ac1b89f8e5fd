/*
 * Abstract binding of the discount goods details screen. A subclass hands the banner, the goods
 * info layout, the recommend list and six goods texts to the constructor, which stores them in
 * fixed fields. setTitle and setActivity are left to the subclass, which decides how the title and
 * the details activity reach the layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.discount.DiscountGoodsDetailsActivity;
import com.to.aboomy.pager2banner.Banner;

/**
 * Base of the discount goods binding: banner, goods info texts and the recommend list.
 */
public abstract class DiscountGoodsBindingBase extends ViewDataBinding {
    public final Banner banner;
    public final ConstraintLayout goodsInfoLayout;
    public final RecyclerView recyclerView;
    public final TextView goodsIntroduce;
    public final TextView singleGoodsOriginPrice;
    public final TextView singleGoodsName;
    public final TextView singleGoodsPrice;
    public final TextView singleGoodsInfo;
    public final TextView singleBuyStore;
    /**
     * This class never writes title; it holds a value only if the subclass's setTitle stores one
     * here.
     */
    public String title;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observables the subclass watches.
     * The views arrive already found in the inflated layout, and the parameters must come in this
     * order: same-typed TextViews swapped by a subclass would still compile.
     */
    public DiscountGoodsBindingBase(Object bindingComponent, View root, int localFieldCount, Banner banner,
                                    ConstraintLayout goodsInfoLayout, RecyclerView recyclerView, TextView goodsIntroduce,
                                    TextView singleGoodsOriginPrice, TextView singleGoodsName, TextView singleGoodsPrice,
                                    TextView singleGoodsInfo, TextView singleBuyStore) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.goodsInfoLayout = goodsInfoLayout;
        this.recyclerView = recyclerView;
        this.goodsIntroduce = goodsIntroduce;
        this.singleGoodsOriginPrice = singleGoodsOriginPrice;
        this.singleGoodsName = singleGoodsName;
        this.singleGoodsPrice = singleGoodsPrice;
        this.singleGoodsInfo = singleGoodsInfo;
        this.singleBuyStore = singleBuyStore;
    }

    public abstract void setTitle(String title);

    public abstract void setActivity(DiscountGoodsDetailsActivity activity);
}

/*
 * Abstract binding of the discount search screen. The constructor receives the keyword input, its
 * clear icon, the hot-tag, history-tag and goods result lists and three texts, and keeps each in a
 * fixed field. setActivity is left to the subclass, which links the search activity to the layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellevan.fitness.ui.discount.DiscountSearchActivity;

/**
 * Base of the discount search binding: the keyword input, the tag lists and the goods results.
 */
public abstract class DiscountSearchBindingBase extends ViewDataBinding {
    public final EditText responseSearchInput;
    public final ImageView clearSearchInputIcon;
    public final ImageView discountCenter;
    public final RecyclerView hotTagRecyclerView;
    public final RecyclerView goodsRecyclerView;
    public final RecyclerView historyTagRecyclerView;
    public final TextView submit;
    public final TextView searchInputLayout;
    public final TextView resultText;
    /**
     * Left null here; it is filled only by a subclass's setActivity.
     */
    public DiscountSearchActivity mActivity;

    /**
     * The parameters follow the field declaration order. The three RecyclerViews and the three
     * TextViews share types, so a subclass that passes two of them swapped still compiles and
     * binds the wrong view to a field.
     */
    public DiscountSearchBindingBase(Object bindingComponent, View root, int localFieldCount, EditText responseSearchInput,
                                     ImageView clearSearchInputIcon, ImageView discountCenter, RecyclerView hotTagRecyclerView,
                                     RecyclerView goodsRecyclerView, RecyclerView historyTagRecyclerView, TextView submit,
                                     TextView searchInputLayout, TextView resultText) {
        super(bindingComponent, root, localFieldCount);
        this.responseSearchInput = responseSearchInput;
        this.clearSearchInputIcon = clearSearchInputIcon;
        this.discountCenter = discountCenter;
        this.hotTagRecyclerView = hotTagRecyclerView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.historyTagRecyclerView = historyTagRecyclerView;
        this.submit = submit;
        this.searchInputLayout = searchInputLayout;
        this.resultText = resultText;
    }

    public abstract void setActivity(DiscountSearchActivity activity);
}

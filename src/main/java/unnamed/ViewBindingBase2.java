/*
 * Holds the card's six views in final fields set once by the constructor, plus three plain
 * variables, context, recommendation and clicker, that start null. Only clicker has an abstract
 * setter here, so a subclass supplies its handling; the other two are assigned directly, if at
 * all.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

/** A recommendation card with its cover thumbnail and five text views. */
public abstract class ViewBindingBase2 extends ViewDataBinding {
    public final ImageView thumbView;
    public final TextView rightTop;
    public final TextView coinNum;
    public final TextView desc;
    public final TextView title;
    public final TextView tvRank;
    public Context context;
    public HomeRecommendBean.RecommDTO recommendation;
    /**
     * ThirdTabFragment creates one handler of this type and passes it to its goods adapter for
     * item_home_recommend rows.
     */
    public HomeViewModel.RecommendClickHandler clicker;

    public ViewBindingBase2(Object bindingComponent, View root, int localFieldCount, ImageView thumbView, TextView rightTop, TextView coinNum, TextView desc, TextView title, TextView tvRank) {
        super(bindingComponent, root, localFieldCount);
        this.thumbView = thumbView;
        this.rightTop = rightTop;
        this.coinNum = coinNum;
        this.desc = desc;
        this.title = title;
        this.tvRank = tvRank;
    }

    public abstract void setClicker(HomeViewModel.RecommendClickHandler clicker);
}

/*
 * Abstract data-binding base for a recommendation item like RecommendItemBinding but with no view
 * fields. It carries the context, the RecommDTO being shown and the click handler, and subclasses
 * implement setClicker.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

public abstract class RecommendItemBinding2 extends ViewDataBinding {
    public RecommendItemBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClicker(HomeViewModel.RecommendClickHandler clicker);

    public Context context;
    public HomeRecommendBean.RecommDTO recommend;
    public HomeViewModel.RecommendClickHandler clicker;

}

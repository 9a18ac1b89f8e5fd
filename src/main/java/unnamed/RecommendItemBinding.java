package unnamed;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

/**
 * context, recommend and clicker are plain public fields. setClicker is left to the concrete
 * subclass.
 */
public abstract class RecommendItemBinding extends ViewDataBinding {
    public RecommendItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClicker(HomeViewModel.RecommendClickHandler clicker);
    public Context context;
    public HomeRecommendBean.RecommDTO recommend;
    public HomeViewModel.RecommendClickHandler clicker;

}

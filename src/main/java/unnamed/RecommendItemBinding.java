/*
 * Abstract data-binding base for a recommendation list item. Subclasses implement setClicker, and
 * the public fields hold the context, the RecommDTO being shown and the click handler. The longer
 * constructor keeps the cover ImageView in imageView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

public abstract class RecommendItemBinding extends ViewDataBinding {
    public final ImageView imageView;

    public RecommendItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // There is no cover view here, so imageView stays null.
        imageView = null;
    }

    public RecommendItemBinding(Object component, View root, int index, ImageView cover, TextView type, TextView title, TextView source, TextView share, TextView capacity) {
        super(component, root, index);
        imageView = cover;
    }

    public abstract void setClicker(HomeViewModel.RecommendClickHandler clicker);
    public Context context;
    public HomeRecommendBean.RecommDTO recommend;
    public HomeViewModel.RecommendClickHandler clicker;

}

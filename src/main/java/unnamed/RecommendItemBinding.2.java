package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

/**
 * Data-binding base for a home recommendation item. It keeps the cover image view, the context,
 * the click handler and the recommendation bean used by the layout.
 */
public abstract class RecommendItemBinding extends ViewDataBinding {
    public final ImageView imageView;
    public Context context;
    public HomeViewModel.RecommendClickHandler clicker;
    public HomeRecommendBean.RecommDTO recommend;

    public RecommendItemBinding(Object component, View root, int index, ImageView cover, TextView type, TextView title, TextView source, TextView share, TextView capacity) {
        super(component, root, index);
        imageView = cover;
    }

    public abstract void setClicker(HomeViewModel.RecommendClickHandler clicker);
}

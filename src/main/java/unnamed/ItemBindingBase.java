/*
 * Abstract data binding that holds the seven views of a recommendation row along with context,
 * recommendation and click handler fields; subclasses supply the views through the constructor and
 * implement setClicker.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;
import com.sellevan.fitness.viewmodel.HomeViewModel;

/** A recommendation row (item_home_recommend): cover, name, level, duration and calories of the lesson. */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView coverImage;
    public final TextView consumeText;
    public final TextView durationText;
    public final TextView typeText;
    public final TextView nameText;
    public final TextView levelText;
    /**
     * This constructor does not set context, recommend or clicker, so they start null.
     */
    public Context context;
    public HomeRecommendBean.RecommDTO recommend;
    public HomeViewModel.RecommendClickHandler clicker;

    /**
     * The views arrive already looked up, in the order the parameters list them; localFieldCount
     * goes straight to ViewDataBinding.
     */
    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView coverImage, TextView consumeText, TextView durationText, TextView typeText, TextView nameText, TextView levelText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.consumeText = consumeText;
        this.durationText = durationText;
        this.typeText = typeText;
        this.nameText = nameText;
        this.levelText = levelText;
    }

    public abstract void setClicker(HomeViewModel.RecommendClickHandler clicker);
}

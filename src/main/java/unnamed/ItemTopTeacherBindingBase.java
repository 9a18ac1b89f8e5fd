package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.HomeRecommendBean;

/** Base of a teacher card (item_top_teacher): the teacher's avatar and name; a tap goes to the clicker. */
public abstract class ItemTopTeacherBindingBase extends ViewDataBinding {
    public final ImageView avatarView;
    public HomeRecommendBean.MastersDTO masters;
    public HomeViewModel2.MasterClickCallback clicker;

    /**
     * avatarView is one of the subclass's mapped views. masters and clicker start null until set.
     */
    public ItemTopTeacherBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView avatarView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
    }

    public abstract void setClicker(HomeViewModel2.MasterClickCallback clicker);
}

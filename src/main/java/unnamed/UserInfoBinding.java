package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.my.UserInfoActivity;

/**
 * Base of the profile screen's binding (layout activity_user_info): the avatar, the region text,
 * the included title bar and the activity.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final ItemTitleBinding titleBar;
    public final TextView tvRegion;
    /**
     * This holds the value given to setActivity; the generated subclass sets it.
     */
    public UserInfoActivity mActivity;

    /**
     * The generated subclass passes the views of activity_user_info; titleBar is the binding of
     * the included title bar.
     */
    public UserInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivAvatar,
                           ItemTitleBinding titleBar, TextView tvRegion) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.titleBar = titleBar;
        this.tvRegion = tvRegion;
    }

    /**
     * The generated subclass stores the activity and refreshes the bound views.
     */
    public abstract void setActivity(UserInfoActivity activity);
}

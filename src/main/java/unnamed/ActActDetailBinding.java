package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.act.ActDetailActivity;

/**
 * Base of the campaign page binding: the title bar and the container of the web page.
 */
public abstract class ActActDetailBinding extends ViewDataBinding {
    public final ItemTitleBinding titleBar;
    public final RelativeLayout webContainer;
    public String mTitle;

    /**
     * The title bar and container are only stored here; variable ids and dirty bits are left to
     * the subclass.
     */
    public ActActDetailBinding(Object bindingComponent, View root, int localFieldCount, ItemTitleBinding titleBar, RelativeLayout webContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.webContainer = webContainer;
    }

    public abstract void setActivity(ActDetailActivity activity);

    public abstract void setTitle(String title);
}

/*
 * Binding base of the top-teacher page. It holds a pager banner, two header images, two lists and
 * two "more" texts. It has no variable or setter, so the page drives each view directly through
 * these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.to.aboomy.pager2banner.Banner;

/** frag_top_teacher: a header with its banner and list, then the coaches' list. */
public abstract class BaseFragmentBinding extends ViewDataBinding {
    public final Banner banner;
    public final ImageView ivHeader;
    public final ImageView ivCoach;
    public final RecyclerView rvCoach;
    /**
     * rvBanner and rvCoach are separate RecyclerViews, each filled through its own adapter.
     */
    public final RecyclerView rvBanner;
    public final TextView tvMore;
    public final TextView tvCoachMore;

    /**
     * Stores all seven views as given. The class stays abstract with no abstract member, so only a
     * concrete subclass can be created.
     */
    public BaseFragmentBinding(Object bindingComponent, View root, int localFieldCount, Banner banner, ImageView ivHeader, ImageView ivCoach, RecyclerView rvCoach, RecyclerView rvBanner, TextView tvMore, TextView tvCoachMore) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.ivHeader = ivHeader;
        this.ivCoach = ivCoach;
        this.rvCoach = rvCoach;
        this.rvBanner = rvBanner;
        this.tvMore = tvMore;
        this.tvCoachMore = tvCoachMore;
    }
}

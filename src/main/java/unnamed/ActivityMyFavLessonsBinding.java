/*
 * Holds the list and refresh layout views passed in by a concrete subclass; it binds no data
 * itself.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base of the favourite lessons screen's binding (layout activity_fav_lessons): a refreshable list.
 */
public abstract class ActivityMyFavLessonsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ActivityMyFavLessonsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // localFieldCount sizes the base class's observed-field table; both views are stored
        // without null checks.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

/*
 * Abstract base of the medals screen binding. It holds the medal-count text, the pull-to-refresh
 * layout and the medal RecyclerView passed in by a concrete binding. The activity is kept in a
 * public field; setActivity is left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.ui.competition.CompetitionMedalsActivity;

/**
 * Base of the medals screen binding: the medal count, the refresh layout and the medal grid.
 */
public abstract class ActCompetitionMedalsBinding extends ViewDataBinding {
    public final TextView medalNumberText;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Plain field with no change notification of its own; concrete bindings assign it inside
     * setActivity.
     */
    public CompetitionMedalsActivity mActivity;

    public ActCompetitionMedalsBinding(Object bindingComponent, View root, int localFieldCount, TextView medalNumberText,
                                       SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.medalNumberText = medalNumberText;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(CompetitionMedalsActivity activity);
}

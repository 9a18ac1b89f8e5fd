/*
 * Abstract base of the ranking screen binding. It holds the refresh layout and the ranking
 * RecyclerView handed over by the concrete binding's constructor. The activity reference is stored
 * when a subclass implements setActivity.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.ui.competition.CompetitionRankActivity;

/**
 * Base of the ranking screen binding: the refresh layout and the ranking list.
 */
public abstract class ActCompetitionRankBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Public and unobserved; set by the concrete setActivity.
     */
    public CompetitionRankActivity mActivity;

    public ActCompetitionRankBinding(Object bindingComponent, View root, int localFieldCount,
                                     SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(CompetitionRankActivity activity);
}

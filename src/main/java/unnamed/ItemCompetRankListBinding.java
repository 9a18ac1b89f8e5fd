package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_compet_rank_list, the ranking row that RankItemBinding binds.
 */
public class ItemCompetRankListBinding extends RankItemBinding {

    public ItemCompetRankListBinding(DataBindingComponent bindingComponent, View root) {
        // Views and bindings are all RankItemBinding's.
        super(bindingComponent, root);
    }
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the games screen's binding (layout activity_train_play): the game list and its empty view. */
public abstract class TrainPlayBinding extends ViewDataBinding {
    public final RecyclerView gameList;
    /**
     * This view sits beside the list in the layout.
     */
    public final TextView emptyView;

    /**
     * The generated subclass passes the views of activity_train_play, which are fixed for the
     * binding's lifetime.
     */
    public TrainPlayBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView gameList, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.gameList = gameList;
        this.emptyView = emptyView;
    }
}

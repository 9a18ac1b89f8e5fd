/*
 * Holds the views of a screen with three filter rows and a pull-to-refresh lesson list, plus the
 * activity and title variables that a generated subclass binds. The constructor only stores the
 * views it is given, and the subclass implements the two setters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.ui.lesson.BurningFatActivity;

/**
 * Base of the fat-burning screen's binding (layout activity_burning_fat): three filter rows
 * (category, duration, target), each with an "all" button, above the refreshable lesson list.
 */
public abstract class ActivityBurningfatBinding extends ViewDataBinding {
    public final TextView categoryAll;
    public final TextView durationAll;
    public final TextView targetAll;
    public final RecyclerView categoryList;
    public final RecyclerView durationList;
    public final RecyclerView targetList;
    public final RecyclerView lessonList;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Null until the subclass's setActivity stores a value; this base class never assigns it.
     */
    public BurningFatActivity mActivity;
    public String mTitle;

    /**
     * Each view argument is stored once in a final field. localFieldCount is passed on to
     * ViewDataBinding and sets how many observable fields the subclass can track.
     */
    public ActivityBurningfatBinding(Object bindingComponent, View root, int localFieldCount,
            TextView categoryAll, TextView durationAll, TextView targetAll, RecyclerView categoryList,
            RecyclerView durationList, RecyclerView targetList, RecyclerView lessonList,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.categoryAll = categoryAll;
        this.durationAll = durationAll;
        this.targetAll = targetAll;
        this.categoryList = categoryList;
        this.durationList = durationList;
        this.targetList = targetList;
        this.lessonList = lessonList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setActivity(BurningFatActivity activity);

    public abstract void setTitle(String title);
}

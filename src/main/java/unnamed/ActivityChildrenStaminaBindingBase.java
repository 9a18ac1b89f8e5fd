/*
 * Holds the views of a lesson screen with three filter rows (category, age, type) over a
 * pull-to-refresh lesson list; each row has a title text, a second text and a list. The
 * constructor stores the views, and a generated subclass implements setActivity and setTitle to
 * bind the two variables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.ui.lesson.ChildrenStaminaActivity;

/**
 * Base of the children's stamina screen's binding (layout activity_children_stamina): filter rows
 * for category, age and type, each with an "all" button, above the refreshable lesson list.
 */
public abstract class ActivityChildrenStaminaBindingBase extends ViewDataBinding {
    public final ConstraintLayout actionBar;
    public final RecyclerView ageList;
    public final RecyclerView categoryList;
    public final RecyclerView lessonList;
    public final RecyclerView typeList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView age;
    public final TextView ageTitle;
    public final TextView category;
    public final TextView categoryTitle;
    public final TextView type;
    public final TextView typeTitle;
    /**
     * Null until a subclass stores a value through setActivity; this base class never reads or
     * assigns it.
     */
    public ChildrenStaminaActivity mActivity;
    public String mTitle;

    /**
     * Arguments are stored in final fields in the order given, so a subclass must pass the views
     * in exactly this sequence. localFieldCount goes to ViewDataBinding as the number of
     * observable fields the subclass tracks.
     */
    public ActivityChildrenStaminaBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout actionBar, RecyclerView ageList, RecyclerView categoryList, RecyclerView lessonList,
            RecyclerView typeList, SmartRefreshLayout refreshLayout, TextView age, TextView ageTitle,
            TextView category, TextView categoryTitle, TextView type, TextView typeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.ageList = ageList;
        this.categoryList = categoryList;
        this.lessonList = lessonList;
        this.typeList = typeList;
        this.refreshLayout = refreshLayout;
        this.age = age;
        this.ageTitle = ageTitle;
        this.category = category;
        this.categoryTitle = categoryTitle;
        this.type = type;
        this.typeTitle = typeTitle;
    }

    public abstract void setActivity(ChildrenStaminaActivity activity);

    public abstract void setTitle(String title);
}

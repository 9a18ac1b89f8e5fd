/*
 * Declares the lesson list screen's binding: a list and a refresh layout fixed at construction,
 * and an activity and a title that a subclass receives through the abstract setters.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.ui.lesson.LessonListActivity;

/**
 * Base of the lesson list screen's binding (layout activity_lesson_list): a titled, refreshable
 * list of lessons.
 */
public abstract class LessonListBinding extends ViewDataBinding {
    public final RecyclerView lessonList;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Neither field is assigned in this class, so both start as null.
     */
    public LessonListActivity mActivity;
    public String mTitle;

    /**
     * The two views are stored once and never replaced.
     */
    public LessonListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView lessonList, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.lessonList = lessonList;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implemented by a subclass, which keeps the value it is given.
     */
    public abstract void setActivity(LessonListActivity activity);

    public abstract void setTitle(String title);
}

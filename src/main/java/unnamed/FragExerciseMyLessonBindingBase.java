package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** frag_exercise_my_lesson: a lesson list in a refresh layout. */
public abstract class FragExerciseMyLessonBindingBase extends ViewDataBinding {
    public final RecyclerView tRvLesson;
    public final SmartRefreshLayout tSmartRefresh;

    public FragExerciseMyLessonBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView tRvLesson, SmartRefreshLayout tSmartRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.tRvLesson = tRvLesson;
        this.tSmartRefresh = tSmartRefresh;
    }
}

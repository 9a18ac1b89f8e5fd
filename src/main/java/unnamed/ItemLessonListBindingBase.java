/*
 * Abstract data binding for a lesson list row. It keeps the row layout handed in through the
 * constructor, plus lesson, opener and context fields, and declares an abstract setClicker for
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;

/** Base of a lesson list row (item_lesson_list): the lesson's cover; a tap opens the lesson. */
public abstract class ItemLessonListBindingBase extends ViewDataBinding {
    public final ConstraintLayout lessonLayout;
    /**
     * This class never assigns these three fields, so they start null.
     */
    public LessonListBean.ListDTO mLesson;
    public LessonViewModel.LessonItemOpener mClicker;
    public Context mContext;

    public ItemLessonListBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout lessonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.lessonLayout = lessonLayout;
    }

    public abstract void setClicker(LessonViewModel.LessonItemOpener clicker);
}

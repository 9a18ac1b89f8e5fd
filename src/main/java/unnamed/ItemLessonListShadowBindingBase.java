/*
 * Abstract data binding for a shaded lesson list row. It keeps the row layout handed in through
 * the constructor, plus lesson, opener and context fields, and declares an abstract setClicker for
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;

/** Base of a shaded lesson list row (item_lesson_list_shadow): the lesson's cover; a tap opens the lesson. */
public abstract class ItemLessonListShadowBindingBase extends ViewDataBinding {
    public final ConstraintLayout itemLayout;
    /**
     * This class never assigns these three fields, so they start null.
     */
    public LessonListBean.ListDTO lessonItem;
    public LessonViewModel.LessonItemOpener clicker;
    public Context context;

    public ItemLessonListShadowBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
    }

    public abstract void setClicker(LessonViewModel.LessonItemOpener clicker);
}

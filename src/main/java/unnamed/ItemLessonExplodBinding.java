package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_lesson_explod, one action picture of a lesson with its number; the
 * bindings are those of LessonCoverBinding.
 */
public class ItemLessonExplodBinding extends LessonCoverBinding {

    /**
     * Adds nothing; views, variables and dirty bits all come from LessonCoverBinding.
     */
    public ItemLessonExplodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

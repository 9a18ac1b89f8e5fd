package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_recomm_lesson_shadow: a recommendation row with the views and variables of item_home_recommend. */
public class ItemRecommLessonShadowBinding extends ItemHomeRecommendBinding {

    public ItemRecommLessonShadowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

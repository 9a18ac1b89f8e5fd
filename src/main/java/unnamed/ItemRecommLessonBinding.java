package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of item_recomm_lesson: a recommendation row with the views and variables of item_home_recommend. */
public class ItemRecommLessonBinding extends ItemHomeRecommendBinding {

    public ItemRecommLessonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

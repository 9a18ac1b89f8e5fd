/*
 * Data-binding base for an exercise row. It holds a click handler, a lesson entry and a title, and
 * exposes the cover and arrow image views; subclasses implement setClicker.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.ExerciseViewModel;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ExerciseViewModel.ExerciseClickHandler clicker;
    public LessonListBean.ListDTO lesson;
    public String title;
    public final ImageView coverView;
    public final ImageView arrowView;

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView cover, ImageView arrow) {
        super(bindingComponent, root, localFieldCount);
        coverView = cover;
        arrowView = arrow;
    }

    public abstract void setClicker(ExerciseViewModel.ExerciseClickHandler clicker);
}

/*
 * Base data binding for the lesson-choosing exercise screen: it keeps the TabLayout and ViewPager2
 * from the inflated layout and leaves setActivity to the generated subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sellevan.fitness.ui.exercise.ExerciseChooseLessonActivity;

public abstract class ExerciseChooseLessonBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;


    /**
     * Hands the binding component, root view and observable-field count to ViewDataBinding, then
     * keeps the two views, which stay fixed for the binding's lifetime.
     */
    public ExerciseChooseLessonBinding(Object o, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(o, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(ExerciseChooseLessonActivity activity);

}

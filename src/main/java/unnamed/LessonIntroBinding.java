/*
 * Holds the views and the activity variable of the lesson intro screen's binding. A subclass fills
 * the views once, through the constructor, and implements setActivity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.lesson.LessonIntroActivity;

/**
 * Base of the lesson intro screen's binding (layout activity_lesson_intro): the course's name,
 * type, intro, preparation and target group, each under its heading.
 */
public abstract class LessonIntroBinding extends ViewDataBinding {
    public final TextView applyToText;
    public final TextView clUnit;
    public final TextView infoText;
    public final TextView nameText;
    public final TextView tvTitle;
    public final TextView prepareText;
    public final TextView tvDescriptionTitle;
    public final TextView titleText;
    public final TextView tvPreparationTitle;
    /**
     * This class never assigns it, so it keeps Java's default of null unless a subclass's
     * setActivity sets it.
     */
    public LessonIntroActivity mActivity;

    /**
     * Each TextView argument goes into the field of the same name, so callers must pass the views
     * in exactly this order.
     */
    public LessonIntroBinding(Object bindingComponent, View root, int localFieldCount,
            TextView applyToText, TextView clUnit, TextView infoText, TextView nameText,
            TextView tvTitle, TextView prepareText, TextView tvDescriptionTitle, TextView titleText,
            TextView tvPreparationTitle) {
        // Java requires the ViewDataBinding constructor to run before any field here is stored.
        super(bindingComponent, root, localFieldCount);
        this.applyToText = applyToText;
        this.clUnit = clUnit;
        this.infoText = infoText;
        this.nameText = nameText;
        this.tvTitle = tvTitle;
        this.prepareText = prepareText;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.titleText = titleText;
        this.tvPreparationTitle = tvPreparationTitle;
    }

    /**
     * Callers hand over the activity here rather than writing mActivity directly.
     */
    public abstract void setActivity(LessonIntroActivity activity);
}

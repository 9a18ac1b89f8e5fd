package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the lesson video's finish dialog (dialog_video_finish and its landscape form): the
 * training's time, jumps and calories, and a button to leave.
 */
public abstract class VideoFinishDialogBinding extends ViewDataBinding {
    public final TextView calorieText;
    public final TextView countText;
    public final TextView doneButton;
    public final TextView timeText;

    /**
     * The text views come in alphabetical order: calorie, count, done, time. They all share one
     * type, so passing them in another order compiles and swaps what each view shows.
     */
    public VideoFinishDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView calorieText,
            TextView countText, TextView doneButton, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.calorieText = calorieText;
        this.countText = countText;
        this.doneButton = doneButton;
        this.timeText = timeText;
    }
}

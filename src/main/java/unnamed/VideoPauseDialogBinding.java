package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base of the lesson video's pause dialog (dialog_video_pause and its landscape form): go on or quit. */
public abstract class VideoPauseDialogBinding extends ViewDataBinding {
    public final TextView continueButton;
    public final TextView quitButton;

    /**
     * Both arguments are TextViews, so passing them in the other order compiles and swaps what
     * each button does.
     */
    public VideoPauseDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView continueButton, TextView quitButton) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.quitButton = quitButton;
    }
}

package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** The app's dialogs go by fading out while shrinking to 90 % size. */
public class DialogDismissAnimation extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        // All three start together, so the fade and the shrink to 0.9 scale run side by side.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f));
    }
}

package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/** The app's dialogs come in by fading in while growing from 90 % size. */
public class DialogShowAnimation extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        // All three run together over the set's duration, so the fade and the growth end at the
        // same moment.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f));
    }
}

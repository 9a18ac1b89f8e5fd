// Stand-in for FlycoDialog's animation base (com.flyco.animation.BaseAnimatorSet), which no registry serves:
// a subclass fills the AnimatorSet for a view in setAnimation(); the dialog plays it when it shows or closes.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 300;

    public abstract void setAnimation(View view);

    /** Plays the animation on the view, then runs onEnd (may be null). */
    public void playOn(View view, Runnable onEnd) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (onEnd != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animatorSet.start();
    }
}

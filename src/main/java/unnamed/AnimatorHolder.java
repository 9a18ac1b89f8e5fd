/*
 * Holds at most one Animator: start cancels any held one and keeps the new one, while clear drops
 * the reference without cancelling.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorHolder {
    public Animator animator;

    public void start(Animator animator) {
        cancel();
        this.animator = animator;
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void clear() {
        animator = null;
    }
}

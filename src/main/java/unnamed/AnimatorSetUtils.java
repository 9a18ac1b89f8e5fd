package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorSetUtils {

    /**
     * Sets up the given {@code animatorSet} to play the supplied {@code animators} together with a tail
     * (a ValueAnimator whose runtime is the largest sum of start delay and duration among the supplied
     * animators).
     */
    public static void playTogetherWithTail(AnimatorSet animatorSet, List<Animator> animators) {
        final int animatorCount = animators.size();
        long totalDuration = 0;
        for (int i = 0; i < animatorCount; i++) {
            Animator animator = animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // A 0-to-0 animator changes nothing; it only keeps the set running until the longest
        // animator ends.
        final Animator tailAnimator = ValueAnimator.ofInt(0, 0);
        tailAnimator.setDuration(totalDuration);
        // Changes the caller's list, so the list must allow adding. An empty list gives a tail of
        // duration 0.
        animators.add(0, tailAnimator);
        animatorSet.playTogether(animators);
    }
}

/*
 * Contract for one animated change of an extended floating action button. perform runs it and
 * cancel stops it, the two hooks follow the animator's start and end, and getState and isRunning
 * report progress.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.animation.MotionSpec;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public interface FabAnimationStrategy {

    AnimatorSet getAnimatorSet();
    List<Animator.AnimatorListener> getListeners();
    MotionSpec getExtendedSpec();

    void setExtendedSpec(MotionSpec spec);

    void perform();

    void addListener(ExtendedFloatingActionButton.OnChangedCallback callback);

    void cancel();

    void onAnimationStart(Animator animator);

    void onAnimationEnd();

    int getState();

    boolean isRunning();
}

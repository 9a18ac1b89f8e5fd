package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

/**
 * One animation of an extended floating action button: its animator set, its spec, and start and
 * end callbacks.
 */
public interface FabAnimationStrategy {

    AnimatorSet getAnimatorSet();
    List<Animator.AnimatorListener> getListeners();
    AnimationSpec getExtendedSpec();

    void setExtendedSpec(AnimationSpec spec);

    void perform();

    void addListener(ExtendedFloatingActionButton.h callback);

    void cancel();

    void onAnimationStart(Animator animator);

    void onAnimationEnd();

    int getState();

    boolean isRunning();
}

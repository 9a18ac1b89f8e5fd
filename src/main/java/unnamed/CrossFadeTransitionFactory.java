/*
 * Builds transitions for Drawable resources. The first resource gets an empty transition. Later
 * resources get a CrossFadeTransition around an animation transition, picked by whether the
 * resource is memory-cacheable. Each of the two wrappers is built the first time it is asked for
 * and reused after that, so one factory returns the same instance for each case. The default
 * animation is an alpha fade from 0 to 1 lasting the configured duration in milliseconds, 300
 * unless given.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class CrossFadeTransitionFactory<T extends Drawable> implements TransitionFactory<T> {
    public final AnimationTransitionFactory<T> animationFactory;
    public final int duration;
    /**
     * Null until getCrossFadeTransition first runs; after that it is returned unchanged.
     */
    public CrossFadeTransition<T> crossFadeTransition;
    public CrossFadeTransition<T> noCrossFadeTransition;

    public CrossFadeTransitionFactory() {
        this(300);
    }

    public CrossFadeTransitionFactory(int duration) {
        this(new AnimationTransitionFactory<>(new FadeAnimationFactory(duration)), duration);
    }

    public CrossFadeTransitionFactory(AnimationTransitionFactory<T> animationFactory, int duration) {
        this.animationFactory = animationFactory;
        this.duration = duration;
    }

    @Override
    public Transition<T> build(boolean isFirstResource, boolean isMemoryCacheable) {
        if (isFirstResource) {
            return EmptyTransition.get();
        }
        return isMemoryCacheable ? this.getCrossFadeTransition() : this.getNoCrossFadeTransition();
    }

    public final Transition<T> getCrossFadeTransition() {
        if (this.crossFadeTransition == null) {
            // The inner transition is built as a non-first, memory-cacheable resource, matching
            // the branch of build that leads here.
            Transition<T> transition = this.animationFactory.build(false, true);
            this.crossFadeTransition = new CrossFadeTransition<>(transition, this.duration);
        }

        return this.crossFadeTransition;
    }

    public final Transition<T> getNoCrossFadeTransition() {
        if (this.noCrossFadeTransition == null) {
            // Same as the cacheable case, but the inner transition is built with isMemoryCacheable
            // false.
            Transition<T> transition = this.animationFactory.build(false, false);
            this.noCrossFadeTransition = new CrossFadeTransition<>(transition, this.duration);
        }

        return this.noCrossFadeTransition;
    }

    public static class FadeAnimationFactory implements AnimationTransition.AnimationFactory {
        public final int duration;

        public FadeAnimationFactory(int duration) {
            this.duration = duration;
        }

        @Override
        public Animation createAnimation() {
            // Fades from fully transparent to opaque over duration milliseconds, for example 300
            // with the no-argument constructor.
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration((long)this.duration);
            return animation;
        }
    }
}

/*
 * Draws a radar-style pulse: a stack of identical ring views centred in this layout, each growing
 * to maxScale while fading out, repeated forever. init reads the RadarView attributes and builds
 * every ring and its three animators up front, so start and stop only toggle the prepared
 * AnimatorSet. Each ring's start is offset by duration / ringCount, so the pulses leave the centre
 * one after another. Ring draws itself from the outer view's radius and colors fields.
 */
package com.sellevan.fitness.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.sellevan.fitness.R;

import java.util.ArrayList;
import java.util.Iterator;

public class RadarView extends RelativeLayout {
    public int duration;
    public float radius;
    public float maxScale;
    public float ringWidth;
    public int ringCount;
    public int delay;
    public Paint paint;
    /**
     * Gradient stops for each ring are spaced evenly from centre to radius because no positions
     * are passed: the first 22 are transparent, so only the band from about 21/24 of the radius
     * outward is tinted.
     */
    public int[] colors;
    /**
     * Guards start and stop so repeated calls don't start or end the set twice.
     */
    public boolean running = false;
    public ArrayList<Ring> rings = new ArrayList<>();
    public AnimatorSet animatorSet;
    public LayoutParams layoutParams;
    public ArrayList<Animator> animators;


    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarView);
        typedArray.getColor(0, getResources().getColor(R.color.rank_like_count_active));
        ringWidth = typedArray.getDimensionPixelSize(5, AdaptScreenUtils.pt2Px(50));
        radius = typedArray.getDimensionPixelSize(2, AdaptScreenUtils.pt2Px(200));
        duration = typedArray.getInt(1, 3000);
        ringCount = typedArray.getInt(3, 6);
        maxScale = typedArray.getFloat(4, 6.f);
        typedArray.getInt(6, 0);
        typedArray.recycle();
        // Stagger between ring starts: the defaults give 3000 ms / 6 rings = 500 ms, so ring i
        // begins at i * 500 ms.
        delay = duration / ringCount;
        colors = new int[25];
        for (int i = 0; i < 22; i++) {
            colors[i] = Color.TRANSPARENT;
        }
        colors[22] = Color.parseColor("#209AA7E4");
        colors[23] = Color.parseColor("#409AA7E4");
        colors[24] = Color.parseColor("#A09AA7E4");
        paint = new Paint();
        RadialGradient shader = new RadialGradient(AdaptScreenUtils.pt2Px(540), AdaptScreenUtils.pt2Px(540), radius, new int[]{Color.RED,Color.TRANSPARENT,Color.parseColor("#9AA7E4")}, null,Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
        paint.setShader(shader);

        // Every ring shares this one square params object, with side 2 * (radius + ringWidth);
        // with the defaults that is 500 pt converted to pixels. The -1 is RelativeLayout.TRUE for
        // the centring rule.
        layoutParams = new LayoutParams((int) ((radius + ringWidth) * 2), (int) ((radius + ringWidth) * 2));
        layoutParams.addRule(CENTER_IN_PARENT, -1);
        animatorSet = new AnimatorSet();
        // The set's duration and interpolator override those of each child animator, so every
        // pulse lasts duration and eases in and out.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();
        for (int i = 0; i < ringCount; i++) {
            Ring ring = new Ring(getContext());
            addView(ring, layoutParams);
            rings.add(ring);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(ring, "ScaleX", 1.f, maxScale);
            scaleXAnim.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnim.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnim.setStartDelay(i * delay);
            animators.add(scaleXAnim);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(ring, "ScaleY", 1.f, maxScale);
            scaleYAnim.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnim.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnim.setStartDelay(i * delay);
            animators.add(scaleYAnim);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(ring, "Alpha", 1.f, 0.0f);
            alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnim.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnim.setStartDelay(i * delay);
            animators.add(alphaAnim);
        }
        animatorSet.playTogether(animators);
    }

    /**
     * One pulse layer, kept invisible until start so the rings don't show before animating.
     */
    public class Ring extends View {
        public Ring(Context context) {
            super(context);
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The circle centre (r, r) matches the gradient centre only for a square view, which
            // the shared layout params provide.
            int r = Math.min(getWidth(), getHeight()) / 2;

            // A new gradient and Paint are built on every draw. CLAMP would extend the last colour
            // past radius, but the circle itself stops at radius.
            RadialGradient shader = new RadialGradient(getWidth() / 2, getHeight() / 2, radius, colors, null, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            canvas.drawCircle((float) r, (float) r, radius, paint);
        }
    }

    public boolean  isRunning() {
        return running;
    }

    public void  start() {
        if (!isRunning()) {
            // Rings are constructed invisible, so they are revealed here before the animators run.
            Iterator<Ring> it = rings.iterator();
            while(it.hasNext()) {
                ((Ring) it.next()).setVisibility(View.VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void  stop() {
        if (isRunning()) {
            // Ending the set stops every child animator, and clearing running lets a later start
            // call run them again.
            animatorSet.end();
            running = false;
        }
    }
}

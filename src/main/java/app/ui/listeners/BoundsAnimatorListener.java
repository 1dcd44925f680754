/*
 * Animation update listener that computes a corner radius between start and end on every frame. It
 * passes that radius, together with the four edges of the fixed bounds rect, to the
 * ClippableRoundedCornerLayout stored in the helper's field c.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.e_2;

import java.util.Objects;

import animation.Interpolators;

import graphics.MathHelper;

public final class BoundsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final e_2 animationHelper;

    public final float start;

    public final float end;

    public final Rect bounds;

    public BoundsAnimatorListener(e_2 animationHelper, float start, float end, Rect bounds) {
        this.animationHelper = animationHelper;
        this.start = start;
        this.end = end;
        this.bounds = bounds;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        e_2 animationHelper = this.animationHelper;
        float start = this.start;
        float end = this.end;
        Rect rect = this.bounds;
        // requireNonNull throws NullPointerException right away if the helper, or below it the
        // layout, is null, before any layout call is made.
        Objects.requireNonNull(animationHelper);
        float animatedFraction = valueAnimator.getAnimatedFraction();
        LinearInterpolator linearInterpolator = Interpolators.LINEAR;
        // The radius comes from MathHelper.interpolate, given the end and start values, the
        // animated fraction in the range 0 to 1, and start again. It is recomputed from scratch on
        // every frame.
        float radius = MathHelper.interpolate(end, start, animatedFraction, start);
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = animationHelper.c;
        Objects.requireNonNull(clippableRoundedCornerLayout);
        clippableRoundedCornerLayout.a(rect.left, rect.top, rect.right, rect.bottom, radius);
    }
}

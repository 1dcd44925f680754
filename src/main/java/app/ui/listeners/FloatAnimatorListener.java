/*
 * Forwards each frame's animated value to a FadeThroughDrawable's progress. The animator must
 * produce Float values, as ValueAnimator.ofFloat does, or the cast on each update throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.google.android.material.internal.FadeThroughDrawable;

public final class FloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeThroughDrawable progressTarget;

    public FloatAnimatorListener(FadeThroughDrawable progressTarget) {
        this.progressTarget = progressTarget;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.progressTarget.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

/*
 * Sets a DrawerArrowDrawable's progress from each frame's animated value. The animator must
 * produce Float values, because the cast on every update fails otherwise.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawerArrowDrawable icon;

    public ProgressAnimatorListener(DrawerArrowDrawable icon) {
        this.icon = icon;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.icon.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

package app.ui.listeners;

import android.animation.ValueAnimator;

import graphics.ProgressIcon;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressIcon icon;

    public ProgressAnimatorListener(ProgressIcon icon) {
        this.icon = icon;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, for example ofFloat. Any other type throws
        // ClassCastException here.
        this.icon.setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

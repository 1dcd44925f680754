/*
 * Stand-in for the JumpingBeans library (net.frakbot:jumpingbeans), which the registry does not serve: only the
 * members the app calls. Each span lifts its character and lets it fall again, one after another, while the text shows.
 */
package net.frakbot.jumpingbeans;

import android.animation.ValueAnimator;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class JumpingBeansSpan extends SuperscriptSpan {
    private final WeakReference<TextView> textView;
    private final ValueAnimator animator;
    private int shift;

    public JumpingBeansSpan(TextView textView, int loopDuration, int position, int waveCharOffset) {
        this.textView = new WeakReference<>(textView);
        int height = (int) (textView.getPaint().ascent() / 2);
        animator = ValueAnimator.ofInt(0, height, 0);
        animator.setDuration(loopDuration);
        animator.setStartDelay((long) waveCharOffset * position);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            TextView view = this.textView.get();
            if (view == null || !view.isAttachedToWindow()) {
                teardown();
                return;
            }
            shift = (int) animation.getAnimatedValue();
            view.invalidate();
        });
        animator.start();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.baselineShift += shift;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.baselineShift += shift;
    }

    public void teardown() {
        animator.removeAllUpdateListeners();
        animator.cancel();
        shift = 0;
    }
}

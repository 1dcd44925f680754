/*
 * Wraps a target view's existing touch listener so that when a touch ends, the host and target
 * views are first passed to the logger and the event then goes on to the original listener. Both
 * views are held through weak references, so logging stops once either view has been collected.
 * The delegate is still called for every event.
 */
package app.analytics;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import app.analytics.b_2;

public final class AutoLogTouchListener implements View.OnTouchListener {
    public final WeakReference<View> targetRef;
    public final WeakReference<View> hostRef;
    public final View.OnTouchListener delegate;
    public final x4.a_2 logger;
    public boolean active;

    public AutoLogTouchListener(x4.a_2 logger, View hostView, View targetView) {
        this.logger = logger;
        this.targetRef = new WeakReference<>(targetView);
        this.hostRef = new WeakReference<>(hostView);
        x4.d_2 listenerLookup = x4.d_2.a;
        // Looked up from the target view once, at construction. It may be null, in which case
        // onTouch returns false after any logging.
        this.delegate = x4.d_2.f(targetView);
        this.active = true;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View hostView = this.hostRef.get();
        View targetView = this.targetRef.get();
        // Action 1 is ACTION_UP
        if (hostView != null && targetView != null && motionEvent.getAction() == 1) {
            b_2.a(this.logger, hostView, targetView);
        }
        View.OnTouchListener onTouchListener = this.delegate;
        return onTouchListener != null && onTouchListener.onTouch(view, motionEvent);
    }
}

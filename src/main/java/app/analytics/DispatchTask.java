/*
 * Runs one of three unrelated jobs chosen by kind, casting target and payload to whatever that job
 * needs. Kind 0 swaps the timer stored on the target for a new repeating one. Kind 1 passes the
 * payload to p on the dispatcher's receiver. Any other kind hands both objects to
 * FirebaseMessaging.i.
 */
package app.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import d8.o0_2;

import java.util.Timer;
import java.util.TimerTask;

import l6.p_2;

import app.analytics.k_2;

public final class DispatchTask implements Runnable {
    // Selects which of the bundled tasks run() performs
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                k_2 indexer = (k_2) target;
                TimerTask indexingTask = (TimerTask) payload;
                try {
                    Timer timer = indexer.c;
                    // Cancelling the previous timer first means the target never has two timers
                    // running scheduled work at once.
                    if (timer != null) {
                        timer.cancel();
                    }
                    indexer.d = null;
                    Timer newTimer = new Timer();
                    // Runs at once and then every 1000 ms. Timer throws if this task was already
                    // scheduled or cancelled; the catch swallows that, and field c is then left
                    // unset.
                    newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                    indexer.c = newTimer;
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 1:
                p_2.a_2 dispatcher = (p_2.a_2) target;
                n6.e_2 data = (n6.e_2) payload;
                p_2 receiver = dispatcher.b;
                int value = o0_2.a;
                receiver.p(data);
                return;
            default:
                FirebaseMessaging.i((FirebaseMessaging) target, (TaskCompletionSource) payload);
                return;
        }
    }
}

/*
 * Runs one of two jobs chosen by kind. Kind 0 logs a named event with a Bundle of parameters
 * through a logger built on the application context. Any other kind splits a Pair into an Integer
 * and a p_2.b_2 value, then passes both to e0 on the holder's outer instance.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.facebook.appevents.s_2;

import j6.c2_2;

import n7.p_2;

import t4.f0_2;

public final class EventDispatchTask implements Runnable {
    // Selects which of the bundled tasks run() performs
    public final int kind;
    public final Object target;
    public final Object payload;

    public EventDispatchTask(Object target, Object payload, int kind) {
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
                String eventName = (String) target;
                Bundle parameters = (Bundle) payload;
                f0_2 sdk = f0_2.a;
                Context appContext = f0_2.a();
                // A new logger is built on every run, with null as the second constructor
                // argument.
                s_2 logger = new s_2(appContext, null);
                logger.a(eventName, parameters);
                return;
            default:
                c2_2.a_2 holder = (c2_2.a_2) target;
                Pair pair = (Pair) payload;
                holder.this$0.h.e0((Integer) pair.first, (p_2.b_2) pair.second);
                return;
        }
    }
}

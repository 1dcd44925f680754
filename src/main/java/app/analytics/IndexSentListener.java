/*
 * A single shared, stateless callback that writes a fixed message under APP_EVENTS whenever a
 * request result arrives.
 */
package app.analytics;

import com.facebook.internal.p0_2;

import t4.i0_2;
import t4.o0_2;
import t4.q0_2;

import app.analytics.k_2;

public final class IndexSentListener implements i0_2.b_2 {
    public static final IndexSentListener instance = new IndexSentListener();

    @Override // t4.i0_2.b_2
    public final void b(o0_2 result) {
        p0_2.e.c(q0_2.APP_EVENTS, k_2.e, "App index sent to FB!");
    }
}

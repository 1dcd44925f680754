/*
 * Holds a Handler bound to the main looper, a MainHandlerCallback given this instance, and a
 * SerialExecutor wrapping the executor passed in.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import concurrent.SerialExecutor;

public final class MainThreadExecutor implements TaskDispatcher {
    public final Handler mainHandler;
    public final MainHandlerCallback callback;
    public final SerialExecutor dispatcher;

    public MainThreadExecutor(final Executor executor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The callback receives this before dispatcher is assigned, so it must not read dispatcher
        // while it is being constructed.
        this.callback = new MainHandlerCallback(this);
        this.dispatcher = new SerialExecutor(executor);
    }
}

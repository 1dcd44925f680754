/*
 * Suspending await for Play services Tasks. A task that is already complete is handled at once:
 * its exception is thrown first, then cancellation becomes a CancellationException, and otherwise
 * its result is returned. A pending task gets a cancellable continuation that ContinuationListener
 * resumes with the same precedence of exception over cancellation.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public final class TasksKt {
    /** Throws the given throwable without having to declare it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Returns the result of a finished task at once, otherwise suspends until the task completes. */
    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        try {
            Object result;
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception != null) {
                    // The task's own exception is rethrown unwrapped, before the cancelled flag is
                    // checked.
                    throw exception;
                }
                if (task.isCanceled()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Task ");
                    sb.append(task);
                    sb.append(" was cancelled normally.");
                    throw new CancellationException(sb.toString());
                }
                result = task.getResult();
            } else {
                // The continuation is intercepted so that resumption runs on the caller's
                // dispatcher.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
                // Cancellability must be set up before the listener is added and getResult is
                // called.
                cancellable.initCancellability();
                // DirectExecutor runs the listener on whichever thread completes the task, with no
                // extra dispatch.
                task.addOnCompleteListener(DirectExecutor.INSTANCE, new ContinuationListener(cancellable));
                // Returns the suspension marker while the task is still pending, or the value at
                // once if the listener has already resumed the continuation.
                result = cancellable.getResult();
            }
            return result;
        } catch (Throwable th) {
            // Any throwable, checked or not, reaches the caller unchanged.
            throw rethrow(th);
        }
    }
}

package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** Resumes a suspended continuation with the outcome of a Play services task. */
public final class ContinuationListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<Object> continuation;

    public ContinuationListener(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        // An exception takes precedence over cancellation. A cancelled task with no exception goes
        // to cancel(null) instead of resumeWith.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.cancel(null);
            } else {
                this.continuation.resumeWith(task.getResult());
            }
        } else {
            // The exception is wrapped by ResultKt.createFailure before it is passed to resumeWith.
            this.continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}

package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hb.i_2;
import hb.n1_2;

/** Resumes a suspended continuation with the outcome of a Play services task. */
public final class ContinuationListener<TResult> implements OnCompleteListener {
    public final i_2<Object> continuation;

    public ContinuationListener(i_2<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        // An exception takes precedence over cancellation. A cancelled task with no exception goes
        // to m(null) instead of resumeWith.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.m(null);
            } else {
                this.continuation.resumeWith(task.getResult());
            }
        } else {
            // The exception is wrapped by n1_2.c before it is passed to resumeWith.
            this.continuation.resumeWith(n1_2.c(exception));
        }
    }
}

/*
 * Removes one downloaded record from the visible file list inside a coroutine: invokeSuspend hands
 * the record to the delete method of the activity's download view model. invoke calls create for a
 * fresh copy bound to the same activity and record with a new continuation, then runs it with
 * Unit. There is no suspension point, so the body completes in one pass.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

@DebugMetadata(c = "video.master.downloader.activity.VisibleDownloadedFileListActivity$deleteDialog$2$1", f = "VisibleDownloadedFileListActivity.kt", l = {}, m = "invokeSuspend")
public final class VisibleDeleteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VisibleDownloadedFileListActivity activity;
    public final DownloadDB db;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VisibleDeleteContinuation(activity, db, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VisibleDeleteContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before anything is deleted.
        ResultKt.throwOnFailure(result);
        // Whatever delete does beyond this call belongs to the view model; the body just returns
        // Unit afterwards.
        activity.getDownloadViewModel().delete(db);
        return Unit.INSTANCE;
    }

    public VisibleDeleteContinuation(VisibleDownloadedFileListActivity visibleDownloadedFileListActivity, DownloadDB downloadDB, Continuation continuation) {
        super(2, continuation);
        activity = visibleDownloadedFileListActivity;
        db = downloadDB;
    }
}

/*
 * Deletes one record from the private file list inside a coroutine by passing it to the activity's
 * download view model. create returns a fresh copy bound to the same activity and record with a
 * new continuation. invoke builds that copy and runs it with Unit. invokeSuspend does the delete
 * in one pass with no suspension point.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

@DebugMetadata(c = "video.master.downloader.activity.PrivateFileListActivity$deleteDialog$2$3", f = "PrivateFileListActivity.kt", l = {}, m = "invokeSuspend")
public final class PrivateDeleteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateFileListActivity activity;
    public final DownloadDB db;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PrivateDeleteContinuation(activity, db, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrivateDeleteContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the delete never runs after an error.
        ResultKt.throwOnFailure(result);
        // The record object itself is handed over; any work on rows or files happens inside
        // delete, not in this body.
        activity.getDownloadViewModel().delete(db);
        return Unit.INSTANCE;
    }

    public PrivateDeleteContinuation(PrivateFileListActivity privateFileListActivity, DownloadDB downloadDB, Continuation continuation) {
        // Arity 2 tells the coroutine base class that this body takes a scope and a continuation,
        // matching invoke.
        super(2, continuation);
        activity = privateFileListActivity;
        db = downloadDB;
    }
}

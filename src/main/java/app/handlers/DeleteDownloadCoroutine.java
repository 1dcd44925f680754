/*
 * Runs the deletion of one download record as a Kotlin coroutine body. The constructor captures
 * the activity and the record. create copies them into a fresh instance bound to a new
 * continuation, and invoke chains create with invokeSuspend. The body has no suspension point, so
 * it finishes in a single call.
 */
package app.handlers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

@DebugMetadata(c = "video.master.downloader.activity.PrivateFileListActivity$deleteDialog$2$1", f = "PrivateFileListActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateFileListActivity activity;
    public final DownloadDB download;

    // The 2 passed to SuspendLambda is the lambda's arity, matching the two arguments that invoke
    // takes.
    public DeleteDownloadCoroutine(PrivateFileListActivity privateFileListActivity, DownloadDB downloadDB, Continuation<? super DeleteDownloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = privateFileListActivity;
        this.download = downloadDB;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteDownloadCoroutine(this.activity, this.download, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteDownloadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any deletion is attempted.
        ResultKt.throwOnFailure(obj);
        this.activity.getDownloadViewModel().delete(this.download);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that MainActivity2.onCreate launches on the IO dispatcher. It gets the shared
 * DownloadViewModel through MainActivity2.accessor and passes AdConstants.COMPLETED to its
 * repository's updateAllStatus. create makes a fresh instance for each start, while invoke builds
 * one and runs invokeSuspend directly. The body has no suspension points, so it finishes in a
 * single pass.
 */
package video.master.downloader.activity;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.core.AdConstants;

import video.master.downloader.viewmodel.DownloadViewModel;

// Marks every stored download with the updated status
@DebugMetadata(c = "video.master.downloader.activity.MainActivity2$updateAllDownloadedStatus$1", f = "MainActivity2.kt", l = {}, m = "invokeSuspend")
public final class UpdateAllDownloadedStatus
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public UpdateAllDownloadedStatus(Continuation<? super UpdateAllDownloadedStatus> continuation) {
        // Arity 2 matches the Function2 signature of scope plus continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateAllDownloadedStatus((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        UpdateAllDownloadedStatus updateAllDownloadedStatus = new UpdateAllDownloadedStatus(continuation);
        Unit unit = Unit.INSTANCE;
        updateAllDownloadedStatus.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        // Throws if MainActivity2 has not yet assigned its static downloadViewModel; launching
        // after that assignment keeps this from failing.
        DownloadViewModel downloadViewModel = MainActivity2.accessor.getDownloadViewModel();
        String status = AdConstants.COMPLETED;
        Intrinsics.checkNotNullParameter(status, "status");
        downloadViewModel.repository.updateAllStatus(status);
        return Unit.INSTANCE;
    }
}

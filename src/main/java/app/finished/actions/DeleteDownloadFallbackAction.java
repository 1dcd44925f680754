/*
 * Has the same body as DeleteDownloadAction: it calls delete(item) on the shared download view
 * model. DeleteFileClickListener launches it on the IO dispatcher when the resolved file does not
 * exist, so the record is removed even though there is no file to delete. invoke runs create and
 * then invokeSuspend in one step.
 */
package app.finished.actions;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "video.master.downloader.dashboardui.finished.FinishedFragment$deleteDialog$2$3", f = "FinishedFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadFallbackAction  extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DownloadDB item;

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // There is no file check here, so the record is removed whatever the state of the disk.
        MainActivity2.accessor.getDownloadViewModel().delete(this.item);
        return Unit.INSTANCE;
    }
    public DeleteDownloadFallbackAction(DownloadDB data, Continuation<? super DeleteDownloadFallbackAction> continuation) {
        super(2, (Continuation) continuation);
        this.item = data;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteDownloadFallbackAction(this.item, (Continuation) continuation);
    }
    @Override
     public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs its body at once.
        return ((DeleteDownloadFallbackAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

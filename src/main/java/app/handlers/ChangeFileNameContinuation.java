/*
 * Runs the rename of a downloaded file's record as a coroutine body: it passes the old and new
 * file names to the screen's download view model. create makes a fresh copy bound to the same
 * activity and files, plus a new continuation. invoke builds that copy and runs it at once with
 * Unit. invokeSuspend has no suspension point, so it runs from top to bottom in one pass.
 */
package app.handlers;

import java.io.File;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.viewmodel.DownloadViewModel;

@DebugMetadata(c = "video.master.downloader.activity.VisibleDownloadedFileListActivity$changeFileName$2$1", f = "VisibleDownloadedFileListActivity.kt", l = {}, m = "invokeSuspend")
public final class ChangeFileNameContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VisibleDownloadedFileListActivity activity;
    public final File file;
    public final File newFile;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChangeFileNameContinuation(activity, file, newFile, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChangeFileNameContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it, so the rename never runs
        // after an error.
        ResultKt.throwOnFailure(result);
        DownloadViewModel downloadViewModel = activity.getDownloadViewModel();
        String oldName = file.getName();
        Intrinsics.checkNotNullExpressionValue(oldName, "file.name");
        String newName = newFile.getName();
        Intrinsics.checkNotNullExpressionValue(newName, "newFile.name");
        // Only the last path element of each file is passed, and this body does not touch the
        // disk. Example: file /d/a.mp4 and newFile /d/b.mp4 give rename("a.mp4", "b.mp4").
        downloadViewModel.rename(oldName, newName);
        return Unit.INSTANCE;
    }

    public ChangeFileNameContinuation(VisibleDownloadedFileListActivity visibleDownloadedFileListActivity, File file, File renamedFile, Continuation continuation) {
        // Arity 2 matches the two arguments invoke takes, a scope and a completion.
        super(2, continuation);
        activity = visibleDownloadedFileListActivity;
        this.file = file;
        newFile = renamedFile;
    }
}

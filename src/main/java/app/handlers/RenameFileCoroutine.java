/*
 * Carries out the record rename for a private file as a coroutine body. create builds a fresh
 * instance holding the same activity and both files, bound to a new continuation. invoke runs
 * create and then invokeSuspend, which hands the two names to the activity's download view model.
 * There is no suspension point, so the body completes in a single call.
 */
package app.handlers;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.viewmodel.DownloadViewModel;

@DebugMetadata(c = "video.master.downloader.activity.PrivateFileListActivity$changeFileName$2$1", f = "PrivateFileListActivity.kt", l = {}, m = "invokeSuspend")
public final class RenameFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PrivateFileListActivity activity;
    public final File file;
    public final File newFile;

    public RenameFileCoroutine(PrivateFileListActivity privateFileListActivity, File file, File newFile, Continuation<? super RenameFileCoroutine> continuation) {
        // The 2 is the arity passed to SuspendLambda, matching invoke's two arguments.
        super(2, (Continuation) continuation);
        this.activity = privateFileListActivity;
        this.file = file;
        this.newFile = newFile;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenameFileCoroutine(this.activity, this.file, this.newFile, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RenameFileCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the view model is touched.
        ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = this.activity.getDownloadViewModel();
        String name = this.file.getName();
        // For example, files /d/old.mp4 and /d/new.mp4 give the names old.mp4 and new.mp4.
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        String newName = this.newFile.getName();
        Intrinsics.checkNotNullExpressionValue(newName, "newFile.name");
        // Only the bare file names go to rename, never the directory paths.
        viewModel.rename(name, newName);
        return Unit.INSTANCE;
    }
}

/*
 * Passes a rename of a finished download to the shared download view model, as a coroutine body.
 * invoke builds a fresh instance with create and runs invokeSuspend. invokeSuspend takes only the
 * name parts of the old and new File objects and calls rename(oldName, newName). It does not touch
 * any file on disk itself.
 */
package app.finished.actions;

import java.io.File;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.viewmodel.DownloadViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "video.master.downloader.dashboardui.finished.FinishedFragment$changeFileName$2$1", f = "FinishedFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangeFileNameAction  extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File newFile;

    public final File file;

    @Override
    public Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadViewModel viewModel = MainActivity2.accessor.getDownloadViewModel();
        // Only the last path element is passed on, so the directories are dropped: /d/a.mp4 and
        // /d/b.mp4 give rename("a.mp4", "b.mp4").
        String name = this.file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        String newName = newFile.getName();
        Intrinsics.checkNotNullExpressionValue(newName, "newFile.name");
        viewModel.rename(name, newName);
        return Unit.INSTANCE;
    }
    public ChangeFileNameAction(File file, File newFile, Continuation<? super ChangeFileNameAction> continuation) {
        super(2, (Continuation) continuation);
        this.file = file;
        this.newFile = newFile;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies both files into a new instance bound to the given continuation, so each invoke
        // starts from a fresh state.
        return (Continuation<Unit>) (Continuation) new ChangeFileNameAction(this.file, this.newFile, (Continuation) continuation);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChangeFileNameAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

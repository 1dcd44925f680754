/*
 * Marks a finished download as private and hides its file on disk by renaming it. As a coroutine
 * body, invoke builds a fresh instance through create and runs invokeSuspend. invokeSuspend first
 * sets the private flag through the shared download view model, then renames the file at
 * directory/title to a sibling ending in .temp if that file exists. Nothing in the body suspends,
 * so it runs in one step.
 */
package app.finished.actions;

import java.io.File;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "video.master.downloader.dashboardui.finished.FinishedFragment$addMediaToPrivate$2$1", f = "FinishedFragment.kt", l = {}, m = "invokeSuspend")
public final class AddMediaToPrivateAction  extends SuspendLambda implements Function2<Object, Object, Object> {

    // Copied into each new instance by create; invokeSuspend only calls getClass on it, which
    // throws NullPointerException if it is null.
    public final FinishedFragment fragment;

    public final DownloadDB item;

    @Override
    public Object invokeSuspend(Object obj) {
        // When called from invoke the argument is Unit.INSTANCE, so this does not throw on that
        // path.
        ResultKt.throwOnFailure(obj);
        File file;
        File tempFile;
        // The flag is stored before any file work, so it stays set even when no file exists or the
        // rename does not happen.
        MainActivity2.accessor.getDownloadViewModel().updatePrivate(this.item.getToken(), true);
        DownloadDB data = this.item;
        fragment.getClass();
        Intrinsics.checkNotNullParameter(data, "item");
        // ignoreCase is true, so a type such as "Video/MP4" also takes this branch.
        if (StringsKt.contains(data.getFileType(), "video", true)) {
            String fileName = data.getTitle();
            // Both paths come from the title, not the file name. Only the suffix passed to
            // StringsKt.replace differs between video and other types.
            file = new File(data.getDownload_directoryPath() + "/" + fileName);
            // With directory "/d" and title "clip.mp4", file is /d/clip.mp4 and tempFile is
            // /d/clip.temp.
            tempFile = new File(data.getDownload_directoryPath() + "/" + StringsKt.replace(fileName, ".mp4", "", false) + ".temp");
        } else {
            String fileName = data.getTitle();
            file = new File(data.getDownload_directoryPath() + "/" + fileName);
            // The ".jpg" match is case-sensitive: "pic.jpg" gives /d/pic.temp, while "PIC.JPG" or
            // "pic.png" keep their suffix, as in /d/pic.png.temp.
            tempFile = new File(data.getDownload_directoryPath() + "/" + StringsKt.replace(fileName, ".jpg", "", false) + ".temp");
        }
        // When there is no file there is nothing to hide, and the private flag set above is left
        // as it is.
        if (file.exists()) {
            file.renameTo(tempFile);
        }
        return Unit.INSTANCE;
    }
    public AddMediaToPrivateAction(DownloadDB data, FinishedFragment fragment, Continuation<? super AddMediaToPrivateAction> continuation) {
        super(2, (Continuation) continuation);
        this.item = data;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddMediaToPrivateAction(this.item, this.fragment, (Continuation) continuation);
    }
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddMediaToPrivateAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

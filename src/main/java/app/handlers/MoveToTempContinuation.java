/*
 * Moves one download into the private set inside a coroutine. It first marks the record private
 * through the view model by its token, then hides the file on disk by renaming it to a .temp name
 * in the same directory. create and invoke build and run a fresh copy bound to the same activity
 * and record. invokeSuspend has no suspension point and finishes in one pass.
 */
package app.handlers;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

@DebugMetadata(c = "video.master.downloader.activity.VisibleDownloadedFileListActivity$addMediaToPrivate$2$1", f = "VisibleDownloadedFileListActivity.kt", l = {}, m = "invokeSuspend")
public final class MoveToTempContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VisibleDownloadedFileListActivity activity;
    public final DownloadDB db;

    @Override
    public final Object invokeSuspend(Object result) {
        File file;
        File tempFile;
        ResultKt.throwOnFailure(result);
        // The record is flagged private before any file work, so the flag is set even when the
        // file is missing and no rename happens.
        activity.getDownloadViewModel().updatePrivate(db.getToken(), true);
        Intrinsics.checkNotNullExpressionValue(db, "item");
        Objects.requireNonNull(activity);
        // The file is hidden by renaming it to a ".temp" name
        if (StringsKt.contains(db.getFileType(), "video", true)) {
            // The branches differ only in the extension string passed when building the temp name:
            // ".mp4" for video and ".jpg" for everything else, as the other lock and the unlock do.
            String title = db.getTitle();
            file = new File(db.getDownload_directoryPath() + "/" + title);
            // Example: directory /d and title clip.mp4 give /d/clip.mp4 and /d/clip.temp. replace
            // removes every occurrence of the extension, not only the last one.
            tempFile = new File(db.getDownload_directoryPath() + "/" + StringsKt.replace(title, ".mp4", "", false) + ".temp");
        } else if (StringsKt.contains(db.getFileType(), "audio", true)) {
            String title = db.getTitle();
            file = new File(db.getDownload_directoryPath() + "/" + title);
            tempFile = new File(db.getDownload_directoryPath() + "/" + StringsKt.replace(title, ".jpg", "", false) + ".temp");
        } else {
            String title = db.getTitle();
            file = new File(db.getDownload_directoryPath() + "/" + title);
            // Example: title pic.jpg in directory /d gives /d/pic.jpg, renamed to /d/pic.temp.
            tempFile = new File(db.getDownload_directoryPath() + "/" + StringsKt.replace(title, ".jpg", "", false) + ".temp");
        }
        // The rename is tried only when the source exists. If the rename fails, the file keeps its
        // old name and the method still returns Unit.
        if (file.exists()) {
            file.renameTo(tempFile);
        }
        return Unit.INSTANCE;
    }

    public MoveToTempContinuation(VisibleDownloadedFileListActivity visibleDownloadedFileListActivity, DownloadDB downloadDB, Continuation continuation) {
        super(2, continuation);
        activity = visibleDownloadedFileListActivity;
        db = downloadDB;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MoveToTempContinuation(activity, db, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MoveToTempContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Launches one coroutine on the IO dispatcher for each download record, each running
 * MoveToTempContinuation for that record. Then, without waiting for those coroutines, it empties
 * the list, refreshes the activity's adapter and closes the dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

public final class DeleteAllClickListener implements android.view.View.OnClickListener {
    private final ArrayList items;
    private final VisibleDownloadedFileListActivity activity;
    private final Dialog dialog;

    public DeleteAllClickListener(ArrayList arrayList, VisibleDownloadedFileListActivity visibleDownloadedFileListActivity, Dialog dialog) {
        this.items = arrayList;
        this.activity = visibleDownloadedFileListActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The raw list is cast element by element to DownloadDB, so any other element type throws
        // ClassCastException. Each launch builds a new scope, so these jobs are not cancelled with
        // the activity.
        for (DownloadDB downloadDB : (ArrayList<DownloadDB>) items) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveToTempContinuation(activity, downloadDB, null));
        }
        // Clearing only after the loop ends avoids a ConcurrentModificationException from changing
        // the list while iterating it.
        items.clear();
        activity.getAdapter().notifyDataSetChanged();
        dialog.dismiss();
    }
}

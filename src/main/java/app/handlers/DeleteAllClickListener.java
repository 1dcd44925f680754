package app.handlers;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import hb.f_2;
import hb.h0_2;
import hb.s0_2;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;
import xa.l_2;

/**
 * Handles a confirmed "delete all": each listed item gets its own MoveToTempContinuation, then the
 * list is emptied and the dialog closed.
 */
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
        Dialog dialog = this.dialog;
        ArrayList<DownloadDB> selectedFiles = VisibleDownloadedFileListActivity.selectedFiles;
        l_2.f(activity, "this$0");
        l_2.f(dialog, "$dialog");
        for (DownloadDB downloadDB : (ArrayList<DownloadDB>) items) {
            f_2.b(h0_2.a(s0_2.c), null, new MoveToTempContinuation(activity, downloadDB, null), 3);
        }
        // The list is cleared after the loop, because clearing it during iteration would throw
        // ConcurrentModificationException.
        items.clear();
        // The adapter is told only after the list has been emptied.
        activity.getAdapter().d();
        dialog.dismiss();
    }
}

/*
 * Confirms a history clear: a click starts the activity's clear-history coroutine in a new
 * IO-dispatcher scope and then closes the confirmation dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import video.master.downloader.activity.HistoryListActivity;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryListActivity activity;
    public final Dialog dialog;

    public ClearHistoryClickListener(Dialog dialog, HistoryListActivity historyListActivity) {
        this.dialog = dialog;
        this.activity = historyListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // launch returns at once, so the dialog is dismissed without waiting for the coroutine to
        // finish clearing.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryListActivity.ClearHistoryCoroutine(activity, null));
        dialog.dismiss();
    }
}

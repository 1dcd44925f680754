package app.handlers;

import android.app.Dialog;
import android.view.View;

import video.master.downloader.activity.HistoryListActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final HistoryListActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, HistoryListActivity historyListActivity) {
        this.dialog = dialog;
        this.activity = historyListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        HistoryListActivity activity = this.activity;
        int clinit = HistoryListActivity.$r8$clinit;
        xa.l_2.f(dialog, "$dialog");
        xa.l_2.f(activity, "this$0");
        hb.f_2.b(hb.h0_2.a(hb.s0_2.c), null, new HistoryListActivity.ClearHistoryCoroutine(activity, null), 3);
        dialog.dismiss();
    }
}

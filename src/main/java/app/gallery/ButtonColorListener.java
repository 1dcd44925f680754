package app.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import video.master.downloader.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final HistoryFragment fragment;

    public ButtonColorListener(AlertDialog dialog, HistoryFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    /**
     * Colours are set on show because AlertDialog.getButton only returns the buttons once the
     * dialog exists.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        Fragment fragment = this.fragment;
        int noValue = HistoryFragment.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is the positive (delete) button and -2 the negative (cancel) button.
        TextView button = dialog.getButton(-1);
        Context context = fragment.requireContext();
        button.setTextColor(ContextCompat.getColor(context, R.color.black));
        dialog.getButton(-2).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black_40));
    }
}

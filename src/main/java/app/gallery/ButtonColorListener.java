/*
 * Recolors the two buttons of the delete dialog that HistoryFragment builds once the dialog is
 * shown. The positive button gets R.color.black and the negative one gets R.color.black_40, both
 * resolved through the fragment's context.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import video.master.downloader.R;
import androidx.core.content.ContextCompat;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final HistoryFragment fragment;

    public ButtonColorListener(AlertDialog dialog, HistoryFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This runs from onShow because the dialog's buttons exist only once it has been shown.
        TextView button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Context context = fragment.requireContext();
        button.setTextColor(ContextCompat.getColor(context, R.color.black));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black_40));
    }
}

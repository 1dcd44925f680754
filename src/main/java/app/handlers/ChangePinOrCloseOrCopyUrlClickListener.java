/*
 * Handles clicks for three unrelated screens through one View.OnClickListener, choosing the action
 * by the kind value passed to the constructor. Kind 0 opens a ModifyPinSheet over a
 * PrivateFileListActivity. Kind 1 removes a TabListFragment from its activity's fragment manager.
 * Any other kind copies a PageMenuSheet's URL to the clipboard, shows a toast and dismisses the
 * sheet. The target must be of the type its kind casts to, or onClick throws ClassCastException.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;

import app.dashboard.observers.TabListFragment;
import sheets.ModifyPinSheet;
import sheets.PageMenuSheet;
import video.master.downloader.activity.PrivateFileListActivity;

public final class ChangePinOrCloseOrCopyUrlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the copy branch, so kind 5
     * behaves exactly like kind 2.
     */
    public final int kind;
    /**
     * The activity, fragment or sheet that the chosen branch acts on; it is held as Object and
     * cast on each click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.target;
                new ModifyPinSheet().show(activity.getSupportFragmentManager(), "fragment1");
                return;
            case 1:
                TabListFragment fragment = (TabListFragment) this.target;
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment removes itself through its own activity's manager; commit schedules
                // the removal rather than running it at once.
                transaction.remove(fragment);
                transaction.commit();
                return;
            default:
                PageMenuSheet sheet = (PageMenuSheet) this.target;
                Context context = sheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String url = sheet.getUrl();
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData newPlainText = ClipData.newPlainText("content", url);
                // Throws NullPointerException if the clipboard service is unavailable, so neither
                // the toast nor the dismiss run in that case.
                Intrinsics.checkNotNull(clipboardManager);
                clipboardManager.setPrimaryClip(newPlainText);
                // The sheet is dismissed only after the copy succeeds.
                Toast.makeText(context, "URL Copied to ClipBoard...", Toast.LENGTH_LONG).show();
                sheet.dismiss();
                return;
        }
    }

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public ChangePinOrCloseOrCopyUrlClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

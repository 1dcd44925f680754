package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.dashboard.observers.TabListFragment;
import sheets.ModifyPinSheet;
import sheets.TabMenuSheet2;
import video.master.downloader.activity.PrivateFileListActivity;

/**
 * Branch 0 opens the PIN sheet, branch 1 runs a fragment transaction on this tab list, and any
 * other value copies the tab URL.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int getParams;
    public final Object params;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.getParams) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.params;
                int clinit = PrivateFileListActivity.$r8$clinit;
                xa.l_2.f(activity, "this$0");
                ModifyPinSheet.Companion companion = ModifyPinSheet.companion;
                // The sheet is shown under the tag "fragment1".
                new ModifyPinSheet().show(activity.o(), "fragment1");
                return;
            case 1:
                TabListFragment fragment = (TabListFragment) this.params;
                int clinit2 = TabListFragment.$r8$clinit;
                xa.l_2.f(fragment, "this$0");
                androidx.fragment.app.i0_2 fragmentManager = fragment.requireActivity().o();
                androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
                transaction.l(fragment);
                transaction.c();
                return;
            default:
                TabMenuSheet2 sheet = (TabMenuSheet2) this.params;
                int flag = TabMenuSheet2.DEFAULT_FLAG;
                xa.l_2.f(sheet, "this$0");
                Context context = sheet.requireContext();
                xa.l_2.e(context, "requireContext()");
                String url = sheet.getUrl();
                // The clipboard service is asserted non-null before use. The URL is copied as
                // plain text labelled "content".
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                ClipData newPlainText = ClipData.newPlainText("content", url);
                xa.l_2.c(clipboardManager);
                clipboardManager.setPrimaryClip(newPlainText);
                // A duration of 1 is Toast.LENGTH_LONG. The sheet is dismissed only after the copy
                // succeeds.
                Toast.makeText(context, "URL Copied to ClipBoard...", 1).show();
                sheet.dismiss();
                return;
        }
    }

    public ActionClickListener(Object obj, int i) {
        this.getParams = i;
        this.params = obj;
    }
}

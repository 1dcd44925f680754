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
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ModifyPinSheet.Companion companion = ModifyPinSheet.companion;
                // The sheet is shown under the tag "fragment1".
                new ModifyPinSheet().show(activity.getSupportFragmentManager(), "fragment1");
                return;
            case 1:
                TabListFragment fragment = (TabListFragment) this.params;
                int clinit2 = TabListFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
                return;
            default:
                PageMenuSheet sheet = (PageMenuSheet) this.params;
                int flag = PageMenuSheet.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Context context = sheet.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String url = sheet.getUrl();
                // The clipboard service is asserted non-null before use. The URL is copied as
                // plain text labelled "content".
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                ClipData newPlainText = ClipData.newPlainText("content", url);
                Intrinsics.checkNotNull(clipboardManager);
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

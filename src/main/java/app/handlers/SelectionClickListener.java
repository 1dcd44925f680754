package app.handlers;

import android.view.View;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAdManager;
import app.core.AdConstants;
import app.dashboard.observers.TabListFragment;
import sheets.TabMenuSheet2;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

/**
 * Branch 0 toggles select-all on private files, branch 1 shows the tab list interstitial, and any
 * other value opens the bookmarks menu entry.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int getParams;
    public final Object params;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.getParams) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.params;
                int clinit = PrivateFileListActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Toggle between selecting all files and clearing the selection
                if (activity.allSelected) {
                    // The selection is cleared only when allSelected is set and every file is
                    // already selected. Any other state, including a partial selection, switches
                    // to select-all.
                    ArrayList<DownloadDB> arrayList = activity.files;
                    Intrinsics.checkNotNull(arrayList);
                    if (arrayList.size() == activity.selectedFiles.size()) {
                        activity.allSelected = false;
                        // selectionMode is a string, "true" or "false", not a boolean.
                        activity.getAdapter().selectionMode = "false";
                        activity.getAdapter().notifyDataSetChanged();
                        return;
                    }
                }
                activity.allSelected = true;
                activity.getAdapter().selectionMode = "true";
                activity.getAdapter().notifyDataSetChanged();
                return;
            case 1:
                TabListFragment fragment = (TabListFragment) this.params;
                int clinit2 = TabListFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The stored adId is used as is. It is not looked up again on this click.
                String str = fragment.adId;
                InterstitialAdManager interstitialAdManager = fragment.adsManager;
                if (interstitialAdManager != null) {
                    AdConstants adConstants = AdConstants.INSTANCE;
                    interstitialAdManager.showInterstitialAd(str, AdConstants.SCREEN_TAB_LIST, fragment.adListener, AdConstants.BUTTON_HOME);
                    return;
                } else {
                    // adsManager must be set before this button can be tapped.
                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
            default:
                TabMenuSheet2 sheet = (TabMenuSheet2) this.params;
                int flag = TabMenuSheet2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The menu key is matched as the exact string "BookMarks".
                sheet.onMenuClick("BookMarks");
                return;
        }
    }

    public SelectionClickListener(Object obj, int i) {
        this.getParams = i;
        this.params = obj;
    }
}

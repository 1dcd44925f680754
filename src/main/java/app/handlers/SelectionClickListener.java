/*
 * Click listener with three actions, picked by kind. Kind 0 toggles select-all on a
 * PrivateFileListActivity's adapter. Kind 1 shows an interstitial ad for a TabListFragment, using
 * the id and type the fragment already holds. Any other kind asks a PageMenuSheet to open
 * "BookMarks".
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAdManager;
import app.core.AdConstants;
import app.dashboard.observers.TabListFragment;
import sheets.PageMenuSheet;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.target;
                // Toggle between selecting all files and clearing the selection
                if (activity.allSelected) {
                    ArrayList<DownloadDB> arrayList = activity.files;
                    // Throws NullPointerException if the file list is null.
                    Intrinsics.checkNotNull(arrayList);
                    // The selection clears only when allSelected is set and the selected count
                    // equals the file count; 10 files with 9 selected select all again instead.
                    if (arrayList.size() == activity.selectedFiles.size()) {
                        activity.allSelected = false;
                        // selectionMode is a string, "true" or "false", and notifyDataSetChanged
                        // redraws every row under the new mode.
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
                TabListFragment fragment = (TabListFragment) this.target;
                String adId = fragment.adId;
                InterstitialAdManager interstitialAdManager = fragment.adsManager;
                if (interstitialAdManager != null) {
                    // No id lookup happens here, so the fragment's adId and adType must already be
                    // set.
                    interstitialAdManager.showInterstitialAd(adId, AdConstants.SCREEN_TAB_LIST, fragment.adType, AdConstants.BUTTON_HOME);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
            default:
                PageMenuSheet sheet = (PageMenuSheet) this.target;
                sheet.onMenuClick("BookMarks");
                return;
        }
    }

    public SelectionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

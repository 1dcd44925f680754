package app.handlers;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import ads.InterstitialAdManager;
import ic.SettingBinding;
import sheets.BookmarksSheet;
import app.core.AdConstants;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.AfterSplashActivity;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    public MultiActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch ( this.type ) {
            case 0 :
                AfterSplashActivity splashActivity = (AfterSplashActivity) this.target;
                int initMarker = AfterSplashActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                InterstitialAdManager adsManager = splashActivity.adsManager;
                if (adsManager != null) {
                    String str = splashActivity.adName;
                    AdConstants adConstants = AdConstants.INSTANCE;
                    adsManager.showInterstitialAd(str, AdConstants.SCREEN_AFTER_SPLASH, splashActivity.adOption,
                            AdConstants.BUTTON_START);
                    SettingBinding binding = splashActivity.binding;
                    if (binding != null) {
                        binding.startButton.setEnabled(false);
                        SettingBinding binding2 = splashActivity.binding;
                        if (binding2 != null) {
                            binding2.startButton.setClickable(false);
                            splashActivity.handler.postDelayed(new EnableButtonRunnable(splashActivity, 2), 1500L);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedProperty("adsManager");
                throw null;
            case 1 :
                VisibleDownloadedFileListActivity fileListActivity = (VisibleDownloadedFileListActivity) this.target;
                ArrayList<DownloadDB> selectedFiles = VisibleDownloadedFileListActivity.selectedFiles;
                Intrinsics.checkNotNullParameter(fileListActivity, "this$0");
                fileListActivity.startActivity(new Intent(fileListActivity, ActivityUpgradePlan.class));
                fileListActivity.overridePendingTransition(
                        R.anim.slide_in_up,
                        R.anim.slide_out_up);
                return;
            default :
                BookmarksSheet bookmarksSheet = (BookmarksSheet) this.target;
                BookmarksSheet.Companion companion = BookmarksSheet.Companion;
                Intrinsics.checkNotNullParameter(bookmarksSheet, "this$0");
                bookmarksSheet.listener.onAction("edit", bookmarksSheet.sheetType);
                bookmarksSheet.dismiss();
                return;
        }
    }
}

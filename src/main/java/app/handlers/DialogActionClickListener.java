package app.handlers;

import android.os.CountDownTimer;
import android.view.View;

import ads.InterstitialAdManager;
import hb.AppDispatchers;
import hb.CoroutineBuilders;
import hb.CoroutineScopes;
import sheets.DownloadBottomSheet;
import mb.IoDispatcher;
import app.core.AdConstants;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import xa.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DialogActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch ( this.type ) {
            case 0 :
                BookMarkListActivity bookmarkActivity = (BookMarkListActivity) this.target;
                int initMarker = BookMarkListActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(bookmarkActivity, "this$0");
                bookmarkActivity.getOnBackPressedDispatcher().c();
                return;
            case 1 :
                TabFragment tabFragment = (TabFragment) this.target;
                TabFragment.Companion companion = TabFragment.CompanionObject;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                AppDispatchers dispatchers = AppDispatchers.INSTANCE;
                CoroutineBuilders.launch(CoroutineScopes.createScope(IoDispatcher.dispatcher), null,
                        new TabFragment.FeedbackSheetCoroutine(tabFragment, null), 3);
                return;
            default :
                DownloadBottomSheet downloadSheet = (DownloadBottomSheet) this.target;
                DownloadBottomSheet.Companion companion2 = DownloadBottomSheet.companion;
                Intrinsics.checkNotNullParameter(downloadSheet, "this$0");
                CountDownTimer timer = new DownloadBottomSheet.ClickEnableTimer(downloadSheet);
                View downloadButton = downloadSheet.downloadButton;
                if (downloadButton != null) {
                    downloadButton.setClickable(false);
                }
                timer.start();
                InterstitialAdManager adsManager = downloadSheet.adsManager;
                if (adsManager != null) {
                    String str = downloadSheet.adName;
                    AdConstants adConstants = AdConstants.INSTANCE;
                    adsManager.showInterstitialAd(str, AdConstants.DOWNLOAD_AD_ID, downloadSheet.adOption,
                            AdConstants.DOWNLOAD_AD_TYPE);
                    downloadSheet.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedProperty("adsManager");
                throw null;
        }
    }
}

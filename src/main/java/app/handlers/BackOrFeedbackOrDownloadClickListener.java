/*
 * One click listener whose int type fixes both the class the target must have and the action
 * taken. 0 sends a back press to a BookMarkListActivity, 1 launches a TabFragment's feedback-sheet
 * coroutine on the IO dispatcher, and any other value runs the download sheet's button logic. That
 * logic blocks further taps, starts the sheet's timer, calls its interstitial ad manager and then
 * dismisses the sheet.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.view.View;

import ads.InterstitialAdManager;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import sheets.DownloadBottomSheet;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core.AdConstants;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackOrFeedbackOrDownloadClickListener implements View.OnClickListener {

    /**
     * Read only in onClick; if target does not match the class this value expects, the cast there
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public BackOrFeedbackOrDownloadClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch ( this.type ) {
            case 0 :
                BookMarkListActivity bookmarkActivity = (BookMarkListActivity) this.target;
                bookmarkActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1 :
                TabFragment tabFragment = (TabFragment) this.target;
                // Each click builds a new scope on the IO dispatcher rather than one owned by the
                // fragment.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TabFragment.FeedbackSheetCoroutine(tabFragment, null));
                return;
            default :
                DownloadBottomSheet downloadSheet = (DownloadBottomSheet) this.target;
                CountDownTimer timer = new DownloadBottomSheet.ClickEnableTimer(downloadSheet);
                View downloadButton = downloadSheet.downloadButton;
                if (downloadButton != null) {
                    // A null button is skipped, and the timer is started either way.
                    downloadButton.setClickable(false);
                }
                timer.start();
                InterstitialAdManager adsManager = downloadSheet.interstitialAdManager;
                if (adsManager != null) {
                    String adName = downloadSheet.interstitialId;
                    adsManager.showInterstitialAd(adName, AdConstants.SCREEN_DOWNLOAD_SHEET, downloadSheet.adType,
                            AdConstants.BUTTON_DOWNLOAD);
                    downloadSheet.dismiss();
                    return;
                }
                // With no ad manager the sheet stays open; this throws
                // UninitializedPropertyAccessException naming adsManager, so the throw after it is
                // never reached.
                Intrinsics.throwUninitializedProperty("adsManager");
                throw null;
        }
    }
}

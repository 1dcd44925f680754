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
                bookmarkActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1 :
                TabFragment tabFragment = (TabFragment) this.target;
                TabFragment.Companion companion = TabFragment.CompanionObject;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TabFragment.FeedbackSheetCoroutine(tabFragment, null));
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
                    adsManager.showInterstitialAd(str, AdConstants.SCREEN_DOWNLOAD_SHEET, downloadSheet.adOption,
                            AdConstants.BUTTON_DOWNLOAD);
                    downloadSheet.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedProperty("adsManager");
                throw null;
        }
    }
}

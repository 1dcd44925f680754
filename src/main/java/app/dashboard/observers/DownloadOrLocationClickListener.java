/*
 * One click handler class serves two screens, chosen by kind. Kind 0 starts an HLS download from a
 * TabFragment. Any other value reports a download-location choice from a PrivateFileMenuSheet and
 * closes the sheet. The fragment must be the type its kind expects, or the cast in onClick throws
 * ClassCastException.
 */
package app.dashboard.observers;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import listeners.DownloadListener;

import sheets.PrivateFileMenuSheet;

import databinding.FragmentTabBinding;

import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.ViewEnableTimer;

import ads.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadOrLocationClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public DownloadOrLocationClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TabFragment tabFragment = (TabFragment) this.fragment;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");

                ViewEnableTimer viewEnableTimer = new ViewEnableTimer(tabFragment);
                FragmentTabBinding binding = tabFragment.binding;
                View clickableView = binding != null ? binding.clickableView : null;
                // The clickable view is disabled before the ViewEnableTimer starts. With no
                // binding, the timer still starts and nothing is disabled.
                if (clickableView != null) {
                    clickableView.setClickable(false);
                }
                viewEnableTimer.start();

                String url = tabFragment.hlsUrl.getValue();
                // A null or empty HLS URL ends the click here, after the view has already been
                // disabled.
                if (url != null && url.length() > 0) {
                    Activity activity = tabFragment.fragmentActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentActivity");
                        throw null;
                    }
                    InterstitialAdManager adsManager = tabFragment.getAdsManager();
                    DownloadListener downloadListener = tabFragment.getDownloadListener();
                    // Each click builds a new JsInterface from the fragment's activity, ad manager
                    // and download listener. The URL is read again from hlsUrl for startDownload.
                    new TabFragment.JsInterface(tabFragment, activity, adsManager, downloadListener)
                            .startDownload(String.valueOf(tabFragment.hlsUrl.getValue()));
                }
                return;
            default:
                PrivateFileMenuSheet privateFileMenuSheet = (PrivateFileMenuSheet) this.fragment;
                Intrinsics.checkNotNullParameter(privateFileMenuSheet, "this$0");

                // The listener gets the "Download_Location" key and this sheet's download before
                // the sheet is dismissed.
                privateFileMenuSheet.listener.accept("Download_Location", privateFileMenuSheet.download);
                privateFileMenuSheet.dismiss();
                return;
        }
    }
}

/*
 * Click listener with three actions, picked by kind. Kind 0 starts the add-file flow on a
 * PrivateFileListActivity: it records the pending action, locks the add button for 1.5 seconds and
 * shows an interstitial ad whose unit id comes from the button settings. Kind 1 opens a
 * TabMenuSheet for a TabListFragment. Any other kind flips the shared desktop-mode flag, reports
 * the new value to the page menu's tabActions and closes the sheet.
 */
package app.handlers;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAdManager;
import databinding.ActivityPrivateFileListBinding;
import app.core.AdConstants;
import app.dashboard.observers.TabListCallback;
import app.dashboard.observers.TabListFragment;
import sheets.TabMenuSheet;
import sheets.PageMenuSheet;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.utlis.UtilFunction;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.target;
                activity.pendingAction = "addFile";
                ActivityPrivateFileListBinding binding = activity.binding;
                if (binding != null) {
                    // Disabling the button and making it unclickable blocks repeat taps while the
                    // ad is requested; the posted lambda restores both after 1500 ms.
                    binding.ivAddFile.setEnabled(false);
                    ActivityPrivateFileListBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.ivAddFile.setClickable(false);
                        // The lambda captures this binding instance, so it re-enables that
                        // binding's button even if activity.binding changes in the meantime.
                        activity.handler.postDelayed(() -> { binding2.ivAddFile.setEnabled(true); binding2.ivAddFile.setClickable(true); }, 1500L);
                        UtilFunction.Companion companion = UtilFunction.Companion;
                        String screen = AdConstants.SCREEN_PRIVATE_FILES;
                        String adType = AdConstants.INTERSTITIAL;
                        String adKey = AdConstants.BUTTON_ADD_FILE;
                        String adUnitId = companion.getButtonSettingValue(screen, adType, adKey);
                        // Saved on the activity before the ad call, so the id is in place
                        // whichever way the ad manager responds.
                        activity.interstitialAdId = adUnitId;
                        InterstitialAdManager interstitialAdManager = activity.adsManager;
                        if (interstitialAdManager != null) {
                            interstitialAdManager.showInterstitialAd(adUnitId, screen, activity.interstitialAdType, adKey);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                TabListFragment fragment = (TabListFragment) this.target;
                TabListCallback tabListCallback = fragment.tabListener;
                // Throws if the fragment's tabListener is null, before any sheet is created.
                Intrinsics.checkNotNullParameter(tabListCallback, "listner");
                new TabMenuSheet(fragment, tabListCallback).show(fragment.requireActivity().getSupportFragmentManager(), "fragment1");
                return;
            default:
                PageMenuSheet sheet = (PageMenuSheet) this.target;
                // The flag is a static field on AdConstants, shared across the process: false
                // becomes true and the listener receives true, then the next click sends false.
                boolean desktopMode = !AdConstants.desktopMode;
                AdConstants.desktopMode = desktopMode;
                sheet.tabActions.Itemclick("desktopMode", desktopMode);
                sheet.dismiss();
                return;
        }
    }

    public OptionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

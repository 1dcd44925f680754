package app.handlers;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAdManager;
import databinding.ActivityPrivateFileListBinding;
import app.core.AdConstants;
import app.dashboard.observers.TabListCallback;
import app.dashboard.observers.TabListFragment;
import sheets.TabMenuSheet;
import sheets.TabMenuSheet2;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.utlis.UtilFunction;

/**
 * Branch 0 adds a private file after an interstitial, branch 1 opens the tab list menu, and any
 * other value toggles desktop mode.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int getParams;
    public final Object params;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.getParams) {
            case 0:
                PrivateFileListActivity activity = (PrivateFileListActivity) this.params;
                int clinit = PrivateFileListActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The marker is set before showAd is called, so it is already in place when the ad
                // listener runs.
                activity.pendingAction = "addFile";
                ActivityPrivateFileListBinding binding = activity.binding;
                if (binding != null) {
                    // The button is disabled and made unclickable before the ad is requested, so
                    // repeated taps cannot start several ads. A runnable is posted to run 1500 ms
                    // later.
                    binding.addFileButton.setEnabled(false);
                    ActivityPrivateFileListBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.addFileButton.setClickable(false);
                        activity.handler.postDelayed(() -> { binding2.addFileButton.setEnabled(true); binding2.addFileButton.setClickable(true); }, 1500L);
                        UtilFunction.Companion companion = UtilFunction.Companion;
                        AdConstants adConstants = AdConstants.INSTANCE;
                        String str = AdConstants.SCREEN_PRIVATE_FILES;
                        String str2 = AdConstants.INTERSTITIAL;
                        String str3 = AdConstants.BUTTON_ADD_FILE;
                        // The ad unit id is looked up on every click from screen, ad type and key,
                        // and is both stored on the activity and passed to showAd.
                        String adUnitId = companion.getButtonSettingValue(str, str2, str3);
                        activity.interstitialAdId = adUnitId;
                        InterstitialAdManager interstitialAdManager = activity.adsManager;
                        if (interstitialAdManager != null) {
                            interstitialAdManager.showInterstitialAd(adUnitId, str, activity.adListener, str3);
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
                TabListFragment fragment = (TabListFragment) this.params;
                int clinit2 = TabListFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TabListCallback tabListCallback = fragment.listener;
                // The listener is checked non-null before it is handed to the sheet.
                Intrinsics.checkNotNullParameter(tabListCallback, "listner");
                // The menu sheet is shown under the tag "fragment1".
                new TabMenuSheet(fragment, tabListCallback).show(fragment.requireActivity().getSupportFragmentManager(), "fragment1");
                return;
            default:
                TabMenuSheet2 sheet = (TabMenuSheet2) this.params;
                int flag = TabMenuSheet2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                AdConstants adConstants2 = AdConstants.INSTANCE;
                // desktopMode is a static flag, so toggling it affects every tab and sheet in the
                // process. The new value is passed to Itemclick before the sheet is dismissed.
                boolean z = !AdConstants.desktopMode;
                AdConstants.desktopMode = z;
                sheet.tabActions.Itemclick("desktopMode", z);
                sheet.dismiss();
                return;
        }
    }

    public OptionClickListener(Object obj, int i) {
        this.getParams = i;
        this.params = obj;
    }
}

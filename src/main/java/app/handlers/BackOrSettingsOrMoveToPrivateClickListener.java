/*
 * Dispatches a click to one of three actions chosen by caseId. Case 0 triggers back navigation on
 * a ConfirmPinActivity. Case 1 locks the settings button of a TabFragment and shows an
 * interstitial ad. Any other value reports a move-to-private request from a DownloadSheet and
 * closes the sheet. The target is cast to the type its case expects, so a target paired with the
 * wrong caseId throws ClassCastException on click.
 */
package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.core.AdConstants;
import databinding.FragmentTabBinding;
import sheets.DownloadSheet;
import video.master.downloader.activity.ConfirmPinActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.utlis.UtilFunction;
import kotlin.jvm.internal.Intrinsics;

public final class BackOrSettingsOrMoveToPrivateClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener runs for its target.
    public final int caseId;
    public final Object target;

    public BackOrSettingsOrMoveToPrivateClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                ComponentActivity activity = (ConfirmPinActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                TabFragment fragment = (TabFragment) this.target;
                // checkNotNull throws if the fragment's binding is null, for example after its
                // view has been destroyed.
                FragmentTabBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The button is both disabled and made unclickable, so repeat taps are ignored
                // until the delayed runnable restores it 1500 ms later.
                binding.btnSetting.setEnabled(false);
                FragmentTabBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.btnSetting.setClickable(false);
                // Re-enables the settings button after a short delay.
                fragment.handler.postDelayed(new EnableButtonRunnable(fragment, 1), 1500L);
                UtilFunction.Companion utils = UtilFunction.Companion;
                String adKey = AdConstants.SCREEN_TAB;
                String commonKey = AdConstants.INTERSTITIAL;
                String secondaryKey = AdConstants.BUTTON_SETTINGS;
                // Both ad unit fields get the same value, because each lookup uses the same
                // screen, ad-type and button keys.
                fragment.primaryAdUnitId = utils.getButtonSettingValue(adKey, commonKey, secondaryKey);
                fragment.adUnitId = utils.getButtonSettingValue(adKey, commonKey, secondaryKey);
                // The chosen option is stored on the fragment before the ad is requested.
                fragment.clickedOption = "setting";
                fragment.getAdsManager().showInterstitialAd(fragment.primaryAdUnitId, adKey, fragment.adUnitId, secondaryKey);
                return;
            }
            default: {
                DownloadSheet sheet = (DownloadSheet) this.target;
                // The callback receives the action string and the sheet's item before the sheet is
                // dismissed.
                sheet.callback.accept("Move_To_Private", sheet.item);
                sheet.dismiss();
                return;
            }
        }
    }
}

/*
 * Routes one click listener to three actions by kind. Kind 0 starts the clear-history flow on a
 * HistoryListActivity by recording the pending action, locking the button and showing an
 * interstitial ad. Kind 1 loads the search bar text in a TabFragment and hides the keyboard. Other
 * kinds forward a copy request from a HistorySheet to its listener and close it. The clear branch
 * reads and writes the activity's fields directly, so the activity's binding and adsManager must
 * be set before the click.
 */
package app.handlers;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import kotlin.jvm.internal.Intrinsics;

import ads.InterstitialAdManager;
import bindings.ActivityHistoryListBinding;
import databinding.FragmentTabBinding;
import app.core.AdConstants;
import sheets.HistorySheet;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.utlis.UtilFunction;

/**
 * One listener class shared by three screens. The int given at construction selects the branch,
 * and target must be of the type that branch casts to, or the cast throws ClassCastException.
 */
public final class ClearHistoryOrSearchOrCopyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryListActivity activity = (HistoryListActivity) this.target;
                // Set before the ad is requested, so the value is already in place whatever the ad
                // manager does next.
                activity.pendingAction = "clearHistory";
                ActivityHistoryListBinding binding = activity.binding;
                if (binding != null) {
                    // Disabling the button and making it unclickable blocks repeat taps while the
                    // ad is requested; activity.enableClearButton is posted on the activity's
                    // handler to run 1500 ms later.
                    binding.clearHistoryButton.setEnabled(false);
                    ActivityHistoryListBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.clearHistoryButton.setClickable(false);
                        activity.handler.postDelayed(activity.enableClearButton, 1500L);
                        UtilFunction.Companion companion = UtilFunction.Companion;
                        String screen = AdConstants.SCREEN_HISTORY;
                        String adType = AdConstants.INTERSTITIAL;
                        String adKey = AdConstants.BUTTON_CLEAR_ALL;
                        // The ad unit id is looked up from the button settings keyed by history
                        // screen, interstitial type and clear-all button, and stored on the
                        // activity before the ad call.
                        String adUnitId = companion.getButtonSettingValue(screen, adType, adKey);
                        activity.interstitialAdId = adUnitId;
                        InterstitialAdManager interstitialAdManager = activity.adsManager;
                        if (interstitialAdManager != null) {
                            interstitialAdManager.showInterstitialAd(adUnitId, screen, activity.interstitialAdType, adKey);
                            return;
                        } else {
                            // Reached when a lateinit property was never set: this throws
                            // UninitializedPropertyAccessException naming the property, so the
                            // following throw null never runs.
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
                TabFragment fragment = (TabFragment) this.target;
                FragmentTabBinding searchBarBinding = fragment.binding;
                // Throws NullPointerException when the fragment's binding is null, before any text
                // is read.
                Intrinsics.checkNotNull(searchBarBinding);
                Editable text = searchBarBinding.urlEditText.getText();
                // Only a null Editable skips loading. Empty text is still passed to normalizeUrl and
                // loaded.
                if (text != null) {
                    String query = text.toString();
                    if (query != null) {
                        // The typed text goes through the fragment's normalizeUrl before
                        // goToSearch receives it.
                        fragment.goToSearch(fragment.normalizeUrl(query));
                    }
                }
                // The keyboard is hidden whether or not a search ran; flag 0 requests no special
                // hide behaviour.
                InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    FragmentTabBinding searchBarBinding2 = fragment.binding;
                    Intrinsics.checkNotNull(searchBarBinding2);
                    inputMethodManager.hideSoftInputFromWindow(searchBarBinding2.urlEditText.getWindowToken(), 0);
                    return;
                }
                return;
            default:
                HistorySheet sheet = (HistorySheet) this.target;
                // The listener gets the action name "copy" and the sheet's position, so the
                // copying itself happens in the listener; the sheet closes afterwards.
                sheet.listener.Itemclick("copy", sheet.position);
                sheet.dismiss();
                return;
        }
    }

    public ClearHistoryOrSearchOrCopyClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

/*
 * Handles taps for two screens, chosen by kind. Kind 0 selects the first plan on the upgrade
 * screen: it sets the flag, shows that plan's description and swaps the two plan backgrounds so
 * only the first looks selected. Any other kind handles the how-to-download button on the progress
 * screen. It disables the button, posts a ProgressActionRunnable to run 1.5 seconds later, and
 * asks the interstitial ad manager to show an ad for that button.
 */
package app.handlers;

import android.view.View;

import ads.InterstitialAdManager;
import app.core.AdConstants;
import databinding.FragmentProgressBinding;
import databinding.ActivityUpgradePlanBinding;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.R;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.dashboardui.progress.ProgressActionRunnable;
import video.master.downloader.dashboardui.progress.ProgressFragment;

// Click listener shared by two screens; kind selects which one it serves.
public final class FirstPlanOrHowToClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Selects the first plan and shows its description
                ActivityUpgradePlan activity = (ActivityUpgradePlan) owner;
                // A tap on the first plan while it is already selected does nothing, so the views
                // change only when the selection really changes.
                if (!activity.firstPlanSelected) {
                    activity.firstPlanSelected = true;
                    ActivityUpgradePlanBinding textBinding = activity.binding;
                    if (textBinding != null) {
                        // If no product details are loaded yet, the text is set to null, which
                        // leaves the description empty.
                        textBinding.descriptionText.setText(activity.firstPlanDetails != null ? activity.firstPlanDetails.getDescription() : null);
                        ActivityUpgradePlanBinding firstBinding = activity.binding;
                        if (firstBinding != null) {
                            firstBinding.firstPlanLayout.setBackgroundResource(R.drawable.bg_all_corner_round_radius_10_dp_select);
                            ActivityUpgradePlanBinding secondBinding = activity.binding;
                            if (secondBinding != null) {
                                secondBinding.secondPlanLayout.setBackgroundResource(R.drawable.bg_all_corner_round_radius_10_dp_un_select);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // activity.binding is read and checked again at each step; a null value
                        // throws an uninitialized-property error naming binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            default: {
                // Disables the button for a moment and shows an interstitial ad
                ProgressFragment progressFragment = (ProgressFragment) owner;
                FragmentProgressBinding binding = progressFragment.binding;
                // The fragment's binding must be non-null when the button is tapped, or
                // checkNotNull throws NullPointerException.
                Intrinsics.checkNotNull(binding);
                binding.btnHowToDownload.setEnabled(false);
                FragmentProgressBinding clickBinding = progressFragment.binding;
                Intrinsics.checkNotNull(clickBinding);
                clickBinding.btnHowToDownload.setClickable(false);
                // The runnable is built with action code 3 and runs 1.5 seconds later on the
                // fragment's handler; what that code triggers is decided inside
                // ProgressActionRunnable.
                progressFragment.handler.postDelayed(new ProgressActionRunnable(progressFragment, 3), 1500L);
                InterstitialAdManager interstitialAdManager = progressFragment.interstitialAdManager;
                if (interstitialAdManager != null) {
                    String adUnitId = progressFragment.adUnitId;
                    interstitialAdManager.showInterstitialAd(adUnitId, AdConstants.SCREEN_PROGRESS, progressFragment.adNetwork, AdConstants.BUTTON_HOW_TO_DOWNLOAD);
                    return;
                }
                // This throws only after the button has been disabled and the delayed runnable
                // posted.
                Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                throw null;
            }
        }
    }

    public FirstPlanOrHowToClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

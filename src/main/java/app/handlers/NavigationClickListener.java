/*
 * Handles two unrelated clicks, selected by a type code. For type 0 the target is the intro
 * slider: while the pager is below page 3 it moves forward one page. From page 3 on it picks the
 * next action, locks the next button for 1500 ms and shows an interstitial ad. Any other type
 * treats the target as a ModifyPinSheet and opens PrivateFolderActivity in modify mode. Each
 * binding read is null-checked and throws UninitializedPropertyAccessException when unset.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.core.AdConstants;
import databinding.ActivityIntroSliderBinding;
import kotlin.jvm.internal.Intrinsics;
import sheets.ModifyPinSheet;
import video.master.downloader.activity.IntroSliderActivity;
import video.master.downloader.activity.PrivateFolderActivity;
import video.master.downloader.utlis.UtilFunction;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                IntroSliderActivity introSliderActivity = (IntroSliderActivity) this.target;
                ActivityIntroSliderBinding binding = introSliderActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (binding.viewPager.getCurrentItem() < 3) {
                    ActivityIntroSliderBinding binding2 = introSliderActivity.binding;
                    if (binding2 != null) {
                        ViewPager viewPager = binding2.viewPager;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ActivityIntroSliderBinding binding3 = introSliderActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (binding3.viewPager.getCurrentItem() != 3 || introSliderActivity.openMainFlag == 0) {
                        introSliderActivity.nextAction = "finish";
                        ActivityIntroSliderBinding binding4 = introSliderActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The button is disabled and made unclickable so repeat taps cannot start
                        // the ad flow twice; EnableButtonRunnable type 0, posted on the activity's
                        // handler, restores it 1500 ms later.
                        binding4.nextButton.setEnabled(false);
                        ActivityIntroSliderBinding binding5 = introSliderActivity.binding;
                        if (binding5 != null) {
                            binding5.nextButton.setClickable(false);
                            introSliderActivity.handler.postDelayed(new EnableButtonRunnable(introSliderActivity, 0), 1500);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        introSliderActivity.nextAction = "openMain";
                        ActivityIntroSliderBinding binding6 = introSliderActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.nextButton.setEnabled(false);
                        ActivityIntroSliderBinding binding7 = introSliderActivity.binding;
                        if (binding7 != null) {
                            binding7.nextButton.setClickable(false);
                            introSliderActivity.handler.postDelayed(new EnableButtonRunnable(introSliderActivity, 0), 1500);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // The ad id is fetched with the intro-screen, interstitial and finish-button
                    // keys and stored on the activity. It is then passed to showInterstitialAd
                    // together with the same screen and button keys and the activity's nextAdType.
                    // nextAction is already set above, before the ad is requested.
                    UtilFunction.Companion companion = UtilFunction.Companion;
                    String adKey = AdConstants.SCREEN_INTRO;
                    String adId = AdConstants.INTERSTITIAL;
                    String adType = AdConstants.BUTTON_FINISH;
                    introSliderActivity.adId = companion.getButtonSettingValue(adKey, adId, adType);
                    introSliderActivity.getAdManager().showInterstitialAd(introSliderActivity.adId, adKey, introSliderActivity.nextAdType, adType);
                    return;
                }
            default:
                ModifyPinSheet modifyPinSheet = (ModifyPinSheet) this.target;
                // The intent carries the extra type=modify; requireContext throws
                // IllegalStateException if the sheet has no attached context.
                modifyPinSheet.startActivity(new Intent(modifyPinSheet.requireContext(), PrivateFolderActivity.class).putExtra("type", "modify"));
                return;
        }
    }
}

/*
 * Click listener that dispatches on id, casting the target to the type each case expects. Id 0
 * hides a SearchView, id 1 advances an IntroSliderActivity, and any other id reports "Rename" for
 * a PrivateFileMenuSheet's download and then dismisses the sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.search.SearchView;

import databinding.ActivityIntroSliderBinding;

import app.core.AdConstants;

import app.handlers.EnableNextButtonRunnable;

import kotlin.jvm.internal.Intrinsics;

import sheets.PrivateFileMenuSheet;

import video.master.downloader.activity.IntroSliderActivity;

import video.master.downloader.utlis.UtilFunction;

public final class RenameClickListener implements View.OnClickListener {
    public final int id;

    public final Object target;

    public RenameClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((SearchView) target).hide();
                return;
            case 1:
                IntroSliderActivity introSliderActivity = (IntroSliderActivity) target;
                // The next action is "openMain" when openMainFlag is nonzero and "finish" when it
                // is zero. It is stored before the ad is requested.
                introSliderActivity.nextAction = introSliderActivity.openMainFlag != 0 ? "openMain" : "finish";
                ActivityIntroSliderBinding binding = introSliderActivity.binding;
                // binding is a late-initialized property, so reading it before it is set throws
                // UninitializedPropertyAccessException and the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The next button is disabled and made unclickable, and EnableNextButtonRunnable
                // is posted on the activity's handler to run after 1500 ms. Until that runs, taps
                // on the button have no effect.
                binding.nextButton.setEnabled(false);
                ActivityIntroSliderBinding binding2 = introSliderActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.nextButton.setClickable(false);
                introSliderActivity.handler.postDelayed(new EnableNextButtonRunnable(introSliderActivity), 1500L);
                UtilFunction.Companion utilCompanion = UtilFunction.Companion;
                String screen = AdConstants.SCREEN_INTRO;
                String defaultType = AdConstants.PRIMARY_AD_TYPE;
                String tag = AdConstants.BUTTON_NEXT;
                // The ad type is looked up for the intro screen's next button with the primary
                // type as its default. It is stored on the activity and then passed to
                // showInterstitialAd together with the screen, skipAdType and the tag.
                introSliderActivity.adType = utilCompanion.getButtonAdType(screen, defaultType, tag);
                introSliderActivity.getAdManager().showInterstitialAd(introSliderActivity.adType, screen, introSliderActivity.skipAdType, tag);
                return;
            default:
                PrivateFileMenuSheet privateFileMenuSheet = (PrivateFileMenuSheet) target;
                privateFileMenuSheet.listener.accept("Rename", privateFileMenuSheet.download);
                privateFileMenuSheet.dismiss();
                return;
        }
    }
}

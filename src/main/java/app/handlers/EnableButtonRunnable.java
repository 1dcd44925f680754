/*
 * Runs once, on whatever handler it is posted to, to undo an earlier disable of a button; each
 * branch sets both enabled and clickable back to true. The target is an untyped Object cast by
 * type, so a type code paired with the wrong target throws ClassCastException at run time.
 */
package app.handlers;

import video.master.downloader.activity.AfterSplashActivity;
import video.master.downloader.activity.IntroSliderActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import databinding.ActivityIntroSliderBinding;
import databinding.FragmentTabBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Re-enables a button after a delay. Type 0 expects an IntroSliderActivity (next button), posted
 * by NavigationClickListener; type 2 an AfterSplashActivity (start button), posted by
 * StartOrUpgradeOrEditClickListener; other types expect a TabFragment (search action button).
 */
public final class EnableButtonRunnable implements Runnable {
    public final int type;
    public final Object target;

    public EnableButtonRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                IntroSliderActivity introSliderActivity = (IntroSliderActivity) this.target;
                ActivityIntroSliderBinding binding = introSliderActivity.binding;
                // An unassigned binding raises UninitializedPropertyAccessException rather than
                // NullPointerException; the field is read again before the second call, and each
                // read is checked.
                if (binding != null) {
                    binding.nextButton.setEnabled(true);
                    ActivityIntroSliderBinding binding2 = introSliderActivity.binding;
                    if (binding2 != null) {
                        binding2.nextButton.setClickable(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 2:
                AfterSplashActivity afterSplashActivity = (AfterSplashActivity) this.target;
                // The binding here is dereferenced with no check, so a null binding throws
                // NullPointerException.
                afterSplashActivity.binding.startButton.setEnabled(true);
                afterSplashActivity.binding.startButton.setClickable(true);
                return;
            default:
                TabFragment tabFragment = (TabFragment) this.target;
                FragmentTabBinding searchBarBinding = tabFragment.binding;
                // checkNotNull throws NullPointerException if the fragment's binding is null; type
                // 1 also lands in this branch.
                Intrinsics.checkNotNull(searchBarBinding);
                searchBarBinding.btnSetting.setEnabled(true);
                FragmentTabBinding searchBarBinding2 = tabFragment.binding;
                Intrinsics.checkNotNull(searchBarBinding2);
                searchBarBinding2.btnSetting.setClickable(true);
                return;
        }
    }
}

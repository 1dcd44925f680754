/*
 * Posted work that turns the intro slider's secondary button back on, setting it both enabled and
 * clickable; it leaves the next button alone.
 */
package app.handlers;

import databinding.ActivityIntroSliderBinding;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.activity.IntroSliderActivity;

public final class EnableNextButtonRunnable implements Runnable {
    public final IntroSliderActivity activity;

    public EnableNextButtonRunnable(IntroSliderActivity introSliderActivity) {
        this.activity = introSliderActivity;
    }

    @Override
    public final void run() {
        ActivityIntroSliderBinding binding = activity.binding;
        // An unassigned binding throws UninitializedPropertyAccessException; the field is read and
        // checked again before setClickable.
        if (binding != null) {
            binding.secondaryButton.setEnabled(true);
            ActivityIntroSliderBinding binding2 = activity.binding;
            if (binding2 != null) {
                binding2.secondaryButton.setClickable(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

package video.master.downloader.dashboardui.progress;

import android.content.Intent;

import video.master.downloader.activity.IntroSliderActivity;

/**
 * Posted by the progress page's how-to-download button: type 3 makes the button usable again
 * 1.5 s after a tap; type 4 opens the how-to-download slides once the interstitial is closed.
 */
public final class ProgressActionRunnable implements Runnable {
    public final ProgressFragment fragment;
    public final int type;

    public ProgressActionRunnable(ProgressFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 3:
                if (fragment.binding != null) {
                    fragment.binding.btnHowToDownload.setEnabled(true);
                    fragment.binding.btnHowToDownload.setClickable(true);
                }
                return;
            default:
                if (fragment.isAdded()) {
                    fragment.startActivity(new Intent(fragment.requireContext(), IntroSliderActivity.class).putExtra("flag", 0));
                }
                return;
        }
    }
}

package tasks;

import video.master.downloader.dashboardui.finished.FinishedFragment;

/**
 * Posted 1.5 s after the private-folder button of the finished page was tapped (type 1): makes the
 * button usable again, if the page still has its view.
 */
public final class PrivateButtonEnabler implements Runnable {
    public final int type;

    public final Object target;

    public PrivateButtonEnabler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                FinishedFragment fragment = (FinishedFragment) this.target;
                if (fragment.binding != null) {
                    fragment.binding.ivPrivate.setEnabled(true);
                    fragment.binding.ivPrivate.setClickable(true);
                }
                return;
        }
    }
}

/*
 * Runnable that turns the FinishedFragment's how-to-download button back on, both enabled and
 * clickable.
 */
package app.finished.actions;

import video.master.downloader.dashboardui.finished.FinishedFragment;

public final class EnableHowToButtonRunnable implements Runnable {
    public final FinishedFragment fragment;

    public EnableHowToButtonRunnable(FinishedFragment finishedFragment) {
        this.fragment = finishedFragment;
    }

    @Override
    public final void run() {
        // The binding is read when run, so it must still exist then.
        fragment.binding.btnHowToDownload.setEnabled(true);
        fragment.binding.btnHowToDownload.setClickable(true);
    }
}

/*
 * Shared runnable that resets MainActivity2's currentPageIndex value to 0 each time it runs.
 */
package app.handlers;

import video.master.downloader.activity.MainActivity2;

public final class MainResetRunnable implements Runnable {
    public static final MainResetRunnable INSTANCE = new MainResetRunnable();

    @Override
    public final void run() {
        MainActivity2.currentPageIndex.setValue(0);
    }
}

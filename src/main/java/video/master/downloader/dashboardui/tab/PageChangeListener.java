package video.master.downloader.dashboardui.tab;

import androidx.viewpager.widget.ViewPager;

/**
 * All three callbacks are empty, so page changes trigger nothing.
 */
public final class PageChangeListener implements ViewPager.h_2 {
    @Override
    public void b(int i) {
    }

    @Override
    public void c(int i) {
    }

    @Override
    public void d(int i, float f) {
    }
}

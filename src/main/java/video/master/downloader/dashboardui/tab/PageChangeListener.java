package video.master.downloader.dashboardui.tab;

import androidx.viewpager.widget.ViewPager;

/**
 * All three callbacks are empty, so page changes trigger nothing.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }
}

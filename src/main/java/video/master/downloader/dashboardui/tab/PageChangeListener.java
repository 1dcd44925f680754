/*
 * Implements each ViewPager page-change callback as an empty method, so attaching it changes
 * nothing about paging.
 */
package video.master.downloader.dashboardui.tab;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

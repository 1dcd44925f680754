/*
 * Supplies the three dashboard pages to a ViewPager, with a title for each index: tabs,
 * in-progress downloads and finished downloads.
 */
package adapter;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.dashboardui.progress.ProgressFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    // Number of pages
    @Override
    public int getCount() {
        return 3;
    }

    // Page title
    @Override
    public CharSequence getPageTitle(int position) {
        switch(position) {
            case 0:
                return "TabMain";
            case 1:
                return "Progress";
            case 2:
                return "Finished";
            // Indexes outside 0 to 2 fall back to the Finished title.
            default:
                return "Finished";
        }
    }

    // Fragment shown on a page
    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 or 2 keeps the TabMainFragment made here. Each call builds a
        // new fragment instance.
        Fragment fragment = new TabMainFragment();
        switch(position) {
            case 0:
                fragment = new TabMainFragment();
                break;
            case 1:
                fragment = new ProgressFragment();
                break;
            case 2:
                fragment = new FinishedFragment();
        }

        return fragment;
    }

    public MainPagerAdapter(FragmentManager fragmentManager, Intent intent) {
        // With this behavior every attached page stays resumed, and page visibility is reported
        // through setUserVisibleHint.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }
}

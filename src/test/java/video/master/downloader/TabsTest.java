package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.dashboard.observers.TabListFragment;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;

/** Job 8: new tab, tab count, tab list, switch, close and close all (alone in its class: closing all reopens a tab in every main screen alive). */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void aNewTabIsCountedListedSwitchedToAndClosedAndCloseAllLeavesOneHomeTab() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment first = Backend.firstTab(main);
        TabFragment added = Backend.newTab(main, first);
        assertEquals(1, TabMainFragment.viewPager.getCurrentItem());
        Backend.waitFor("both tabs counting 2", () -> "2".contentEquals(added.binding.tvToolbarTabCount.getText())
                && "2".contentEquals(first.binding.tabCounter.tabsCount.getText()));

        // The list shows the newest tab first
        tabList(main, added).getChildAt(1).performClick();
        StartFlow.step(300);
        assertEquals(0, TabMainFragment.viewPager.getCurrentItem());
        tabList(main, first).getChildAt(0).findViewById(R.id.ivClose).performClick();
        Backend.waitFor("one tab counted", () -> "1".contentEquals(first.binding.tvToolbarTabCount.getText()));
        assertEquals(List.of(first), Backend.tabs(main));

        Backend.homeMenu(main, Backend.newTab(main, first)).findViewById(R.id.tvCloseAllTabs).performClick();
        Backend.waitFor("a new Home tab", () -> MainActivity2.tabList.size() == 1 && Backend.tabs(main).size() == 1
                && Backend.tabs(main).get(0) != first);
        assertEquals("Home", MainActivity2.tabList.get(0).getTitle());
        assertEquals("", MainActivity2.tabList.get(0).getUrl());
    }

    /** Taps the tab's badge; answers the rows of the tab list it opens. */
    private static RecyclerView tabList(MainActivity2 main, TabFragment tab) {
        tab.binding.tvToolbarTabCount.performClick();
        RecyclerView rows = Backend.shown(main, TabListFragment.class).findViewById(R.id.rcTabList);
        Backend.waitFor("the rows", () -> rows.getChildCount() == MainActivity2.tabList.size());
        assertEquals(Backend.tabs(main).size(), rows.getChildCount());
        return rows;
    }
}

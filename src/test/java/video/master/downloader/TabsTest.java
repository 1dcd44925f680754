package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.dashboard.observers.TabListFragment;
import sheets.TabMenuSheet;
import sheets.PageMenuSheet;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.tablist.DITabListDatabase;

/**
 * Job 8: new tab, tab count, tab list, switch, close and close all, and three faults found there
 * (the others close their main screen: closing all reopens a tab in every main screen alive).
 */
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
                && "2".contentEquals(first.binding.tabsCount.getText()));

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

    /** Fault: the tab list and the menus could not be made again when the screen turned, and the app closed. */
    @Test
    public void theTabListAndTheMenusShownWhenTheScreenTurnsCloseAndTheAppGoesOn() {
        ActivityController<MainActivity2> screen = Backend.mainScreen();
        tabList(screen.get(), Backend.firstTab(screen.get()));
        assertNull(Backend.fragment(Backend.recreate(screen), TabListFragment.class));
        Backend.pageMenu(screen.get(), Backend.firstTab(screen.get()));
        assertNull(Backend.fragment(Backend.recreate(screen), PageMenuSheet.class));
        Backend.homeMenu(screen.get(), Backend.firstTab(screen.get()));
        assertNull(Backend.fragment(Backend.recreate(screen), TabMenuSheet.class));
        screen.pause().stop().destroy();
    }

    /** Fault: each home menu shown went on watching the tabs as long as the screen lived. */
    @Test
    public void aClosedHomeMenuStopsWatchingTheTabs() {
        ActivityController<MainActivity2> screen = Backend.mainScreen();
        Backend.homeMenu(screen.get(), Backend.firstTab(screen.get()));
        TabMenuSheet menu = Backend.fragment(screen.get(), TabMenuSheet.class);
        menu.dismiss();
        StartFlow.step(300);
        assertFalse(menu.vm.getAllTabs().hasObservers());
        screen.pause().stop().destroy();
    }

    /** Fault: a new tab whose row was stored more than 150 ms later opened another tab's row, or none. */
    @Test
    public void aNewTabStoredSlowlyOpensItsOwnRow() {
        ActivityController<MainActivity2> screen = Backend.mainScreen();
        MainActivity2 main = screen.get();
        TabFragment first = Backend.firstTab(main);
        int count = Backend.tabs(main).size();
        // a slow device: the table is busy for 300 ms
        SupportSQLiteDatabase table = DITabListDatabase.companion.getInstance(main).getOpenHelper().getWritableDatabase();
        table.beginTransaction();
        Backend.pageMenu(main, first).findViewById(R.id.tvNewTab).performClick();
        StartFlow.step(300);
        table.endTransaction();
        Backend.waitFor("the new tab", () -> Backend.tabs(main).size() == count + 1 && MainActivity2.tabList.size() == count + 1);
        assertEquals(Backend.rows(DITabListDatabase.companion.getInstance(main), "SELECT max(id) FROM table_tablist"),
                List.of(String.valueOf(Backend.tabs(main).get(count).getTabItem().getId())));
        screen.pause().stop().destroy();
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

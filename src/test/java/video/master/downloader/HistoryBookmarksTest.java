/*
 * Robolectric tests cover the browser's history and bookmarks, both reached from a tab's page
 * menu. Each test opens the main screen, visits pages in the first tab, and then opens a list
 * screen through openFromPageMenu. Row actions go through rowAction, which taps a row's menu and
 * then an entry of the sheet it shows. Results are checked both on screen and in the Room tables
 * through rows. Backend.waitFor polls until the asynchronous lists catch up, and the tests that
 * turn the screen drive the list through its ActivityController.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.core.AdConstants;
import sheets.BookmarksSheet;
import sheets.HistorySheet;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.model.GetSystemSettings;
import video.master.downloader.room.bookmarks.DIBrowserDatabase;
import video.master.downloader.room.history.DIBrowserHistoryDatabase;
import video.master.downloader.utlis.AppConfigNew;

/** Jobs 25 and 26: the history of visited pages and the bookmarks, from the browser's page menu, and two faults of the history list. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBookmarksTest {
    /**
     * Two addresses on different hosts, so their rows can be told apart; history lists SECOND
     * before FIRST because it was visited later.
     */
    private static final String FIRST = "https://example.com/first";
    private static final String SECOND = "https://example.org/second";

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void visitedPagesAreListedAndEachEntryCanBeOpenedSharedCopiedDeletedAndCleared() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, FIRST);
        Site.visit(tab, SECOND);

        HistoryListActivity history = openFromPageMenu(main, tab, R.id.tvHistory, HistoryListActivity.class);
        Backend.waitFor("both visits", () -> Backend.texts(history.binding.rvHistory, R.id.tvUrl).equals(List.of(SECOND, FIRST)));
        // For a history row, the text that finds the row and the expected address are the same,
        // whereas bookmarks are found by title.
        shareCopyAndOpenInNewTab(main, history, history.binding.rvHistory, FIRST, FIRST);

        // The new-tab step above finishes the list, so history is opened again for the steps that
        // follow.
        HistoryListActivity again = openFromPageMenu(main, tab, R.id.tvHistory, HistoryListActivity.class);
        // Deleting below needs both rows to be present and bound first.
        Backend.waitFor("the list", () -> Backend.texts(again.binding.rvHistory, R.id.tvUrl).size() == 2);
        rowAction(again, again.binding.rvHistory, SECOND, R.id.tvDelete);
        Backend.waitFor("one entry gone", () -> Backend.texts(again.binding.rvHistory, R.id.tvUrl).equals(List.of(FIRST)));

        // Cancel must keep the remaining entry, which the check after a short step confirms.
        clearAll(again).findViewById(R.id.btnCancel).performClick();
        StartFlow.step(300);
        assertEquals(List.of(FIRST), Backend.texts(again.binding.rvHistory, R.id.tvUrl));
        StartFlow.step(1500);
        // btnLock is the button that confirms clearing here.
        clearAll(again).findViewById(R.id.btnLock).performClick();
        Backend.waitFor("the empty state", () -> again.binding.tvEmpty.getVisibility() == View.VISIBLE);
        // The empty state must replace the list, and the table must be empty too.
        assertEquals(View.GONE, again.binding.rvHistory.getVisibility());
        assertEquals(List.of(), rows(DIBrowserHistoryDatabase.Companion.getInstance(again), "table_history"));
    }

    @Test
    public void thePageMenuAddsABookmarkThatTheListEditsOpensSharesCopiesAndDeletes() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, FIRST);
        // the page's title, as the WebView reports it
        shadowOf(tab.binding.webView).getWebChromeClient().onReceivedTitle(tab.binding.webView, "First Page");
        // The bookmarks database, kept so the stored rows can be checked after each action.
        RoomDatabase table = DIBrowserDatabase.companion.getInstance(main);

        // No screen class is given, because adding a bookmark opens a dialog rather than an
        // activity.
        openFromPageMenu(main, tab, R.id.tvAddBookmarks, null);
        Dialog add = ShadowDialog.getLatestDialog();
        // The dialog is prefilled with the title reported above and the address of the visited
        // page.
        assertEquals("First Page", ((EditText) add.findViewById(R.id.etBookMarkTitle)).getText().toString());
        assertEquals(FIRST, ((EditText) add.findViewById(R.id.etBookMarkURL)).getText().toString());
        add.findViewById(R.id.btnOk).performClick();
        // Backend.rows gives each row as its columns joined by " | ", as this comparison expects.
        Backend.waitFor("the bookmark", () -> rows(table, "table_bookmarks").equals(List.of("First Page | " + FIRST)));

        BookMarkListActivity list = openFromPageMenu(main, tab, R.id.tvBookMarks, BookMarkListActivity.class);
        Backend.waitFor("the list", () -> Backend.texts(list.binding.rvBookmarks, R.id.tvTitle).equals(List.of("First Page")));
        rowAction(list, list.binding.rvBookmarks, "First Page", R.id.tvEdit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etBookMarkTitle)).setText("Renamed");
        edit.findViewById(R.id.btnOk).performClick();
        // The rename is checked in the table and then in the list, which may refresh later.
        Backend.waitFor("the edit", () -> rows(table, "table_bookmarks").equals(List.of("Renamed | " + FIRST)));
        Backend.waitFor("the list", () -> Backend.texts(list.binding.rvBookmarks, R.id.tvTitle).equals(List.of("Renamed")));
        shareCopyAndOpenInNewTab(main, list, list.binding.rvBookmarks, "Renamed", FIRST);

        // a row's sheet shown when the screen turns closes, and the list stays
        openFromPageMenu(main, tab, R.id.tvBookMarks, null);
        // The controller is needed so the screen can be recreated below.
        ActivityController<BookMarkListActivity> screen = StartFlow.started(BookMarkListActivity.class);
        Backend.waitFor("the list", () -> Backend.row(screen.get().binding.rvBookmarks, "Renamed") != null);
        Backend.row(screen.get().binding.rvBookmarks, "Renamed").findViewById(R.id.ivMenu).performClick();
        // The sheet must be showing before the turn, so the null after it means it was dismissed,
        // not never opened.
        Backend.shown(screen.get(), BookmarksSheet.class);
        // From here on, the recreated instance is used in place of the old one.
        BookMarkListActivity again = Backend.recreate(screen);
        assertNull(Backend.fragment(again, BookmarksSheet.class));
        Backend.waitFor("the list", () -> Backend.texts(again.binding.rvBookmarks, R.id.tvTitle).equals(List.of("Renamed")));
        rowAction(again, again.binding.rvBookmarks, "Renamed", R.id.tvDelete);
        Backend.waitFor("the empty list", () -> again.binding.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(List.of(), rows(table, "table_bookmarks"));
    }

    /** Fault: an ad set at a fixed place right after the last entry read past the end of the list. */
    @Test
    public void anAdSetRightAfterTheLastEntryShowsBelowTheEntries() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, FIRST);
        // Counted from the table rather than assumed, so the ad's place matches however many
        // entries are stored.
        int entries = rows(DIBrowserHistoryDatabase.Companion.getInstance(main), "table_history").size();
        // the backend's list ad of the history screen, at one fixed place: after that many entries
        GetSystemSettings listAd = AppConfigNew.systemSettings.stream().filter(setting -> AdConstants.NATIVE_LIST.equals(setting.getName())
                && AdConstants.SCREEN_HISTORY.equals(setting.getScreen()) && "list".equals(setting.getButton())).findFirst().get();
        // This setting lives in the shared AppConfigNew list, so the finally block puts showList
        // back to 1 for the tests that follow.
        listAd.setShowList(0);
        // A fixed place equal to the entry count puts the ad right after the last entry; with one
        // entry, the ad is the second row.
        listAd.setStaticCount(entries);
        try {
            HistoryListActivity history = openFromPageMenu(main, tab, R.id.tvHistory, HistoryListActivity.class);
            // One child for each entry plus one for the ad.
            Backend.waitFor("the entries and the ad", () -> history.binding.rvHistory.getChildCount() == entries + 1);
            // Only entry rows carry tvUrl, so the ad adds no address to the texts.
            assertEquals(entries, Backend.texts(history.binding.rvHistory, R.id.tvUrl).size());
        } finally {
            listAd.setShowList(1);
        }
    }

    /** Fault: an entry's sheet could not be made again when the screen turned, and the app closed. */
    @Test
    public void anEntrysSheetShownWhenTheScreenTurnsClosesAndTheListStays() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, FIRST);
        openFromPageMenu(main, tab, R.id.tvHistory, null);
        ActivityController<HistoryListActivity> screen = StartFlow.started(HistoryListActivity.class);
        // Waits until the entry is bound before tapping its menu.
        Backend.waitFor("the entry", () -> Backend.row(screen.get().binding.rvHistory, FIRST) != null);
        Backend.row(screen.get().binding.rvHistory, FIRST).findViewById(R.id.ivMenu).performClick();
        Backend.shown(screen.get(), HistorySheet.class);
        HistoryListActivity turned = Backend.recreate(screen);
        assertNull(Backend.fragment(turned, HistorySheet.class));
        Backend.waitFor("the entry", () -> Backend.row(turned.binding.rvHistory, FIRST) != null);
    }

    /** Share, copy, then open in a new tab, on the row that shows the text; the list closes on the last. */
    private static void shareCopyAndOpenInNewTab(MainActivity2 main, FragmentActivity list, RecyclerView rows, String text, String url) {
        // Sharing goes through a chooser that wraps the send intent, and the address is carried as
        // that inner intent's EXTRA_TEXT.
        Intent share = (Intent) rowAction(list, rows, text, R.id.tvShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(url, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        rowAction(list, rows, text, R.id.tvCopyLink);
        // Copying puts the address into the first item of the primary clip.
        assertEquals(url, Backend.clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // The new tab is expected at the end, so it sits at index before.
        int before = Backend.tabs(main).size();
        rowAction(list, rows, text, R.id.tvNewTab);
        Backend.waitFor("the new tab", () -> Backend.tabs(main).size() == before + 1);
        WebView page = Backend.tabs(main).get(before).binding.webView;
        // The tab only counts as opened once its WebView has loaded the address.
        Backend.waitFor("the page to load in it", () -> url.equals(shadowOf(page).getLastLoadedUrl()));
        // Opening in a new tab also closes the list screen.
        assertTrue(list.isFinishing());
    }

    /** Taps an entry of the tab's page menu; returns the activity it opened, if any. */
    private static <T extends Activity> T openFromPageMenu(MainActivity2 main, TabFragment tab, int entry, Class<T> screen) {
        Backend.pageMenu(main, tab).findViewById(entry).performClick();
        // Lets the click and any activity start run before the screen is looked up.
        StartFlow.step(300);
        return screen == null ? null : StartFlow.startedScreen(screen);
    }

    /** Taps the menu of the row that shows the text, then the sheet's entry; returns what it started. */
    private static Object rowAction(FragmentActivity list, RecyclerView rows, String text, int entry) {
        Backend.rowMenu(rows, text, entry);
        // Returns null when the entry started no activity, as with copy or delete, and callers
        // ignore the result then.
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Taps clear-all and returns the confirmation dialog, asserting that it is showing.
     */
    private static Dialog clearAll(HistoryListActivity history) {
        history.binding.clearHistoryButton.performClick();
        // Gives the dialog time to appear before it is read.
        StartFlow.step(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Title and address of each row of the table, in the order stored. */
    private static List<String> rows(RoomDatabase database, String table) {
        // Ordering by id yields rows in insertion order, and the table name is spliced into the
        // query as given.
        return Backend.rows(database, "SELECT title, url FROM " + table + " ORDER BY id");
    }
}

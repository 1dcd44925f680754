package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import sheets.TabMenuSheet2;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.bookmarks.DIBrowserDatabase;
import video.master.downloader.room.history.DIBrowserHistoryDatabase;

/** Jobs 25 and 26: the history of visited pages and the bookmarks, from the browser's page menu. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBookmarksTest {
    private static final String FIRST = "https://example.com/first";
    private static final String SECOND = "https://example.org/second";

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void visitedPagesAreListedAndEachEntryCanBeOpenedSharedCopiedDeletedAndCleared() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = visit(main, FIRST, null);
        visit(main, SECOND, null);

        HistoryListActivity history = openFromPageMenu(main, tab, R.id.tvHistory, HistoryListActivity.class);
        Backend.waitFor("both visits", () -> texts(history.binding.rvHistory, R.id.tvUrl).equals(List.of(SECOND, FIRST)));
        shareCopyAndOpenInNewTab(main, history, history.binding.rvHistory, FIRST, "historySheet", FIRST);

        HistoryListActivity again = openFromPageMenu(main, tab, R.id.tvHistory, HistoryListActivity.class);
        Backend.waitFor("the list", () -> texts(again.binding.rvHistory, R.id.tvUrl).size() == 2);
        rowAction(again, again.binding.rvHistory, SECOND, "historySheet", R.id.tvDelete);
        Backend.waitFor("one entry gone", () -> texts(again.binding.rvHistory, R.id.tvUrl).equals(List.of(FIRST)));

        clearAll(again).findViewById(R.id.btnCancel).performClick();
        StartFlow.step(300);
        assertEquals(List.of(FIRST), texts(again.binding.rvHistory, R.id.tvUrl));
        StartFlow.step(1500);
        clearAll(again).findViewById(R.id.btnLock).performClick();
        Backend.waitFor("the empty state", () -> again.binding.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.binding.rvHistory.getVisibility());
        assertEquals(List.of(), rows(DIBrowserHistoryDatabase.Companion.getInstance(again), "table_history"));
    }

    @Test
    public void thePageMenuAddsABookmarkThatTheListEditsOpensSharesCopiesAndDeletes() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = visit(main, FIRST, "First Page");
        RoomDatabase table = DIBrowserDatabase.companion.getInstance(main);

        openFromPageMenu(main, tab, R.id.tvAddBookmarks, null);
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("First Page", ((EditText) add.findViewById(R.id.etBookMarkTitle)).getText().toString());
        assertEquals(FIRST, ((EditText) add.findViewById(R.id.etBookMarkURL)).getText().toString());
        add.findViewById(R.id.btnOk).performClick();
        Backend.waitFor("the bookmark", () -> rows(table, "table_bookmarks").equals(List.of("First Page | " + FIRST)));

        BookMarkListActivity list = openFromPageMenu(main, tab, R.id.tvBookMarks, BookMarkListActivity.class);
        Backend.waitFor("the list", () -> texts(list.binding.rvBookmarks, R.id.tvTitle).equals(List.of("First Page")));
        rowAction(list, list.binding.rvBookmarks, "First Page", "bookmarksSheet", R.id.tvEdit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etBookMarkTitle)).setText("Renamed");
        edit.findViewById(R.id.btnOk).performClick();
        Backend.waitFor("the edit", () -> rows(table, "table_bookmarks").equals(List.of("Renamed | " + FIRST)));
        Backend.waitFor("the list", () -> texts(list.binding.rvBookmarks, R.id.tvTitle).equals(List.of("Renamed")));
        shareCopyAndOpenInNewTab(main, list, list.binding.rvBookmarks, "Renamed", "bookmarksSheet", FIRST);

        BookMarkListActivity again = openFromPageMenu(main, tab, R.id.tvBookMarks, BookMarkListActivity.class);
        Backend.waitFor("the list", () -> texts(again.binding.rvBookmarks, R.id.tvTitle).equals(List.of("Renamed")));
        rowAction(again, again.binding.rvBookmarks, "Renamed", "bookmarksSheet", R.id.tvDelete);
        Backend.waitFor("the empty list", () -> again.binding.tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals(List.of(), rows(table, "table_bookmarks"));
    }

    /** Share, copy, then open in a new tab, on the row that shows the text; the list closes on the last. */
    private static void shareCopyAndOpenInNewTab(MainActivity2 main, FragmentActivity list, RecyclerView rows, String text, String sheetTag, String url) {
        Intent share = (Intent) rowAction(list, rows, text, sheetTag, R.id.tvShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(url, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        rowAction(list, rows, text, sheetTag, R.id.tvCopyLink);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        TabMainFragment tabs = tabs(main);
        int before = tabs.tabFragments.size();
        rowAction(list, rows, text, sheetTag, R.id.tvNewTab);
        Backend.waitFor("the new tab", () -> tabs.tabFragments.size() == before + 1);
        WebView page = tabs.tabFragments.get(before).binding.webView;
        Backend.waitFor("the page to load in it", () -> url.equals(shadowOf(page).getLastLoadedUrl()));
        assertTrue(list.isFinishing());
    }

    /** Opens a page in the current tab from the address bar, as a device reports its load. */
    private static TabFragment visit(MainActivity2 main, String url, String title) {
        TabMainFragment tabs = tabs(main);
        Backend.waitFor("the first tab", () -> !tabs.tabFragments.isEmpty());
        TabFragment tab = tabs.tabFragments.get(0);
        EditText address = tab.binding.urlEditText;
        address.setText(url);
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        WebView webView = tab.binding.webView;
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        if (title != null) shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title);
        StartFlow.step(500);
        return tab;
    }

    private static TabMainFragment tabs(MainActivity2 main) {
        return (TabMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabMainFragment).findFirst().get();
    }

    /** Taps an entry of the tab's page menu; returns the activity it opened, if any. */
    private static <T extends Activity> T openFromPageMenu(MainActivity2 main, TabFragment tab, int entry, Class<T> screen) {
        tab.binding.btnPageMenu.performClick();
        StartFlow.step(300);
        TabMenuSheet2 menu = (TabMenuSheet2) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabMenuSheet2 && f.isAdded()).findFirst().get();
        menu.requireView().findViewById(entry).performClick();
        StartFlow.step(300);
        Intent next = shadowOf(main).getNextStartedActivity();
        if (screen == null) return null;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        StartFlow.step(500);
        return opened;
    }

    /** Taps the menu of the row that shows the text, then the sheet's entry; returns what it started. */
    private static Object rowAction(FragmentActivity list, RecyclerView rows, String text, String sheetTag, int entry) {
        row(rows, text).findViewById(R.id.ivMenu).performClick();
        StartFlow.step(300);
        DialogFragment sheet = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag(sheetTag);
        sheet.requireView().findViewById(entry).performClick();
        StartFlow.step(300);
        return shadowOf(list).getNextStartedActivity();
    }

    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (StartFlow.words(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of the given view in each row shown, top to bottom. */
    private static List<String> texts(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView view = rows.getChildAt(i).findViewById(id);
            if (view != null && view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    private static Dialog clearAll(HistoryListActivity history) {
        history.binding.clearHistoryButton.performClick();
        StartFlow.step(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Title and address of each row of the table, in the order stored. */
    private static List<String> rows(RoomDatabase database, String table) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT title, url FROM " + table + " ORDER BY id")) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0) + " | " + cursor.getString(1));
        }
        return rows;
    }
}

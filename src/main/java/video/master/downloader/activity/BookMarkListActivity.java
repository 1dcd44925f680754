/*
 * Shows the bookmarks from BookMarkViewModel's LiveData in a RecyclerView and acts on the row
 * actions that come back through Itemclick. Two observers share the one LiveData:
 * BookmarkListObserver keeps bookmarkList in step with the adapter, and a lambda switches between
 * the list and the empty text. Itemclick reads positions from bookmarkList, so a position counts
 * ad placeholders like any other row. Copy and share run at once on the main thread, delete is
 * handed to a coroutine on the IO dispatcher, and a new tab goes through the browser's tab
 * listener and closes the screen.
 */
package video.master.downloader.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import adapter.BookmarkAdapter;
import app.core.AdConstants;
import app.dashboard.observers.TabListCallback;
import app.handlers.BookmarkDeleteCoroutine;
import app.handlers.BookmarkListObserver;
import app.handlers.BackOrFeedbackOrDownloadClickListener;
import ic.ActivityBookmarkListBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import sheets.BookmarksSheet;
import video.master.downloader.R;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.bookmarks.BookMarksDB;
import video.master.downloader.room.tablist.TabListDB;
import video.master.downloader.utlis.BaseActivity;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.BookMarkViewModel;

/**
 * The bookmark list. A row's menu opens BookmarksSheet, whose actions come back to Itemclick: open
 * in a new tab, edit (the bookmark dialog), share, copy, delete.
 */
public final class BookMarkListActivity extends BaseActivity implements listeners.HistoryClickListener {
    public ActivityBookmarkListBinding binding;
    public BookMarkViewModel viewModel;
    /** The list shown, ad placeholders included (BookmarkListObserver fills it). */
    public List<BookMarksDB> bookmarkList;
    public BookmarkAdapter adapter;
    /**
     * Native ad unit ids for this screen, read from the bookmarks screen settings in onCreate.
     */
    public String mediumNativeAdId = "";
    public String smallNativeAdId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookmarkListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(BookMarkViewModel.class);

        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        String screen = AdConstants.SCREEN_BOOKMARKS;
        mediumNativeAdId = utilFunction.getSettingValue(screen, AdConstants.NATIVE_MEDIUM);
        smallNativeAdId = utilFunction.getSettingValue(screen, AdConstants.NATIVE_SMALL);
        // The adapter gets the list-native ad unit, its ad network and its list count, all from
        // the bookmarks screen settings.
        adapter = new BookmarkAdapter(this, this, utilFunction.getListSettingValue(screen, AdConstants.NATIVE_LIST),
                utilFunction.getAdNetwork(screen, AdConstants.NATIVE_LIST), utilFunction.getListCount(screen, AdConstants.NATIVE_LIST));
        binding.rvBookmarks.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBookmarks.setAdapter(adapter);
        // The empty check below tests the list that was emitted, not bookmarkList, so it gives the
        // same result whichever of the two observers runs first.
        viewModel.getAllBookmarks().observe(this, new BookmarkListObserver(this));
        viewModel.getAllBookmarks().observe(this, (Observer<List<BookMarksDB>>) list -> {
            // Ad placeholders (no url, no title) do not count as bookmarks.
            boolean empty = list == null || list.stream().allMatch(b -> b.getUrl().isEmpty() && b.getTitle().isEmpty());
            binding.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.rvBookmarks.setVisibility(empty ? View.GONE : View.VISIBLE);
        });
        // Back uses the shared click handler with type 0.
        binding.ivBack.setOnClickListener(new BackOrFeedbackOrDownloadClickListener(this, 0));
    }

    /** The action a row or its sheet chose for the bookmark at position. */
    @Override
    public void Itemclick(String action, int position) {
        // A stale position, such as one taken before a delete shrank the list, is ignored: with
        // five rows, position 5 returns here.
        if (bookmarkList == null || position < 0 || position >= bookmarkList.size()) {
            return;
        }
        BookMarksDB bookmark = bookmarkList.get(position);
        switch (action) {
            case "showBottomSheet":
                new BookmarksSheet(this, position).show(getSupportFragmentManager(), "bookmarksSheet");
                break;
            case "newTab":
                // The listener is a static held by TabMainFragment; when it is null no tab is
                // added, but the screen still finishes.
                TabListCallback tabs = TabMainFragment.Companion.getTabEventListener();
                if (tabs != null) {
                    // Locale.US keeps the digits ASCII on any device; the result has the form
                    // year_month_day_hour_minute_second joined by underscores.
                    String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date());
                    tabs.onAddTab(new TabListDB(bookmark.getUrl(), bookmark.getTitle(), date, "open", bookmark.getIcon(), null));
                }
                finish();
                break;
            case "edit":
                // The id is a boxed Integer that can be null; 0 is passed in that case.
                Integer id = bookmark.getId();
                // Editing reuses the add-bookmark dialog in "edit" mode, with the current url,
                // title, icon and id.
                UtilFunction.Companion.addToBookMarks(this, bookmark.getUrl(), bookmark.getTitle(), "edit", viewModel,
                        bookmark.getIcon(), id == null ? 0 : id);
                break;
            case "share":
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, bookmark.getUrl());
                // The bookmark title becomes the chooser's title, and only the url is sent as
                // text.
                startActivity(Intent.createChooser(share, bookmark.getTitle()));
                break;
            case "copy":
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is the title and the clip text is the url.
                clipboard.setPrimaryClip(ClipData.newPlainText(bookmark.getTitle(), bookmark.getUrl()));
                Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;
            case "delete":
                // The coroutine starts in a new scope on Dispatchers.IO, off the main thread; that
                // scope is not tied to this activity's lifecycle.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new BookmarkDeleteCoroutine(this, position, null));
                break;
            default:
                break;
        }
    }
}

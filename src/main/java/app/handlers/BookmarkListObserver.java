/*
 * Reacts to each new bookmark list from an observed LiveData. It stores the list on
 * BookMarkListActivity, hands the same list object to its BookmarkAdapter, inserts empty entries
 * as native ad slots, refreshes the adapter and then picks which of the two ad containers to show.
 * The activity's adapter and binding must be set before the first emission, or the lateinit checks
 * throw. The activity, the adapter and the local variable all share one list, so inserted ad
 * entries also count in the size checks that choose the container.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import ads.NativeAdLoader;
import ic.ActivityBookmarkListBinding;
import app.core.AdConstants;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.room.bookmarks.BookMarksDB;
import video.master.downloader.utlis.UtilFunction;
import kotlin.jvm.internal.Intrinsics;
import adapter.BookmarkAdapter;

public final class BookmarkListObserver implements Observer {
    public final BookMarkListActivity activity;

    public BookmarkListObserver(BookMarkListActivity bookMarkListActivity) {
        this.activity = bookMarkListActivity;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast assumes the LiveData emits a List, and checkNotNullExpressionValue throws if
        // the emission is null.
        List bookmarks = (List) o;
        Intrinsics.checkNotNullExpressionValue(bookmarks, "it");
        activity.bookmarkList = bookmarks;
        BookmarkAdapter bookmarkAdapter = activity.adapter;
        // Kotlin lateinit check: throwUninitializedProperty throws
        // UninitializedPropertyAccessException if the activity has not created its adapter yet, so
        // the throw null after it is never reached.
        if (bookmarkAdapter == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }
        // The cast keeps the same list object, so the add calls below also change the activity's
        // bookmarkList.
        bookmarkAdapter.bookmarks = (ArrayList) bookmarks;
        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        String adId = AdConstants.SCREEN_BOOKMARKS;
        String adSetting = AdConstants.NATIVE_LIST;
        // A show-list value of 1 selects repeating ad slots; otherwise a static index decides a
        // single slot, and -1 means no slot.
        int showListValue = utilFunction.getShowListValue(adId, adSetting);
        int staticCount = utilFunction.getStaticCount(adId, adSetting);
        if (showListValue == 1) {
            // Insert an ad placeholder after every "mode" bookmarks
            int loops = bookmarkAdapter.bookmarks.size();
            // loops is fixed at the original size, so entries inserted during the loop do not
            // extend it.
            if (1 <= loops) {
                int position = 1;
                while (true) {
                    int interval = bookmarkAdapter.mode;
                    // An interval of 0 skips insertion and avoids dividing by zero, and position <
                    // size stops an entry from being appended at the very end. Example with mode 3
                    // and 7 bookmarks: position 3 inserts (size 8), position 6 inserts (size 9),
                    // and position 7 ends the loop, leaving empty entries at indices 3 and 6.
                    if (interval != 0 && position % interval == 0 && position < bookmarkAdapter.bookmarks.size()) {
                        bookmarkAdapter.bookmarks.add(position,
                                new BookMarksDB("", "", new byte[0], null));
                    }
                    if (position == loops) {
                        break;
                    }
                    position++;
                }
            }
        } else if (staticCount != -1 && bookmarkAdapter.bookmarks.size() >= staticCount) {
            bookmarkAdapter.bookmarks.add(staticCount,
                    new BookMarksDB("", "", new byte[0], null));
        }
        // The refresh comes after the inserts so the adapter redraws with the ad entries in place.
        bookmarkAdapter.notifyDataSetChanged();
        // An empty list shows only the larger container, and it gets a native ad if a medium ad id
        // is set.
        if (bookmarks.size() == 0) {
            ActivityBookmarkListBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding.nativeAdContainer2.setVisibility(View.GONE);
            ActivityBookmarkListBinding binding2 = activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding2.nativeAdContainer.setVisibility(View.VISIBLE);
            if (activity.mediumNativeAdId.length() > 0) {
                ActivityBookmarkListBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                LinearLayout container = binding3.nativeAdContainer;
                Intrinsics.checkNotNullExpressionValue(container, "binding.nativeAdContainer");
                // The loader is built with the container and the screen name, and its reference is
                // not stored.
                new NativeAdLoader(activity, container, "small_template",
                        AdConstants.SCREEN_BOOKMARKS);
            }
        } else {
            int size = bookmarks.size();
            // One to five entries show only nativeAdContainer2 and load an ad into it when a small
            // ad id is set. Six or more entries hide both containers.
            if (1 <= size && size < 6) {
                ActivityBookmarkListBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding4.nativeAdContainer2.setVisibility(View.VISIBLE);
                ActivityBookmarkListBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding5.nativeAdContainer.setVisibility(View.GONE);
                if (activity.smallNativeAdId.length() > 0) {
                    ActivityBookmarkListBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LinearLayout container = binding6.nativeAdContainer2;
                    Intrinsics.checkNotNullExpressionValue(container, "binding.nativeAdContainer2");
                    new NativeAdLoader(activity, container, "small_template",
                            AdConstants.SCREEN_BOOKMARKS);
                }
            } else {
                ActivityBookmarkListBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding7.nativeAdContainer2.setVisibility(View.GONE);
                ActivityBookmarkListBinding binding8 = activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding8.nativeAdContainer.setVisibility(View.GONE);
            }
        }
    }
}

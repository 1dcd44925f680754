package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import ads.NativeAdLoader;
import ic.BookmarkBinding;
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
        BookMarkListActivity bookmarkActivity = this.activity;
        List list1 = (List) o;
        int initMarker = BookMarkListActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(bookmarkActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list1, "it");
        bookmarkActivity.bookmarkList = list1;
        BookmarkAdapter bookmarkAdapter = bookmarkActivity.adapter;
        if (bookmarkAdapter == null) {
            Intrinsics.throwUninitializedProperty("adapter");
            throw null;
        }
        bookmarkAdapter.bookmarks = (ArrayList) list1;
        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        AdConstants adConstants = AdConstants.INSTANCE;
        String adId = AdConstants.SCREEN_BOOKMARKS;
        String adSetting = AdConstants.NATIVE_LIST;
        int showListValue = utilFunction.getShowListValue(adId, adSetting);
        int staticCount = utilFunction.getStaticCount(adId, adSetting);
        if (showListValue == 1) {
            // Insert an ad placeholder after every "mode" bookmarks
            int loops = bookmarkAdapter.bookmarks.size();
            if (1 <= loops) {
                int position = 1;
                while (true) {
                    int interval = bookmarkAdapter.mode;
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
        bookmarkAdapter.notifyDataSetChanged();
        if (list1.size() == 0) {
            BookmarkBinding binding = bookmarkActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding.nativeAdContainer2.setVisibility(View.GONE);
            BookmarkBinding binding2 = bookmarkActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            binding2.nativeAdContainer.setVisibility(View.VISIBLE);
            if (bookmarkActivity.nativeAdUnitId.length() > 0) {
                BookmarkBinding binding3 = bookmarkActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                LinearLayout linearLayout = binding3.nativeAdContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.nativeAdContainer");
                new NativeAdLoader(bookmarkActivity, linearLayout, "small_template",
                        AdConstants.SCREEN_BOOKMARKS);
            }
        } else {
            int size = list1.size();
            if (1 <= size && size < 6) {
                BookmarkBinding binding4 = bookmarkActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding4.nativeAdContainer2.setVisibility(View.VISIBLE);
                BookmarkBinding binding5 = bookmarkActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding5.nativeAdContainer.setVisibility(View.GONE);
                if (bookmarkActivity.nativeAdUnitId2.length() > 0) {
                    BookmarkBinding binding6 = bookmarkActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    LinearLayout linearLayout2 = binding6.nativeAdContainer2;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.nativeAdContainer2");
                    new NativeAdLoader(bookmarkActivity, linearLayout2, "small_template",
                            AdConstants.SCREEN_BOOKMARKS);
                }
            } else {
                BookmarkBinding binding7 = bookmarkActivity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding7.nativeAdContainer2.setVisibility(View.GONE);
                BookmarkBinding binding8 = bookmarkActivity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                binding8.nativeAdContainer.setVisibility(View.GONE);
            }
        }
    }
}

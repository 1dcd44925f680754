/*
 * Reacts to each history list delivered to this Observer. It stores the list on the activity and
 * hands it to the adapter, then inserts blank placeholder rows where native ads go and refreshes
 * the adapter. It then picks which native ad container to show from the list size, and finally
 * launches the activity's ListUpdateCoroutine on the main dispatcher. The activity's adapter and
 * binding must be initialised first. The adapter's list is the same object the activity now holds,
 * so placeholder rows appear in listHistory too.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import adapter.HistoryListAdapter;
import ads.NativeAdLoader;
import bindings.ActivityHistoryListBinding;
import app.core.AdConstants;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.utlis.UtilFunction;

public final class HistoryListObserver implements Observer {
    public final HistoryListActivity activity;

    public HistoryListObserver(HistoryListActivity historyListActivity) {
        this.activity = historyListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int inRange;
        boolean hasMediumAd;
        boolean hasSmallAd;
        // Throws ClassCastException if the emitted value is not a List; the adapter assignment
        // below also requires an ArrayList.
        List it = (List) obj;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        activity.listHistory = it;
        HistoryListAdapter historyListAdapter = activity.adapter;
        if (historyListAdapter != null) {
            historyListAdapter.histories = (ArrayList) it;
            UtilFunction.Companion companion = UtilFunction.Companion;
            String screen = AdConstants.SCREEN_HISTORY;
            String adType = AdConstants.NATIVE_LIST;
            // showListValue 1 selects repeating ad slots every adInterval rows; otherwise
            // staticCount gives one slot position, and -1 means no slot.
            int showListValue = companion.getShowListValue(screen, adType);
            int staticCount = companion.getStaticCount(screen, adType);
            // Insert empty placeholder entries at the positions where ads are shown
            if (historyListAdapter.histories.size() > 0) {
                if (showListValue == 1) {
                    int size = historyListAdapter.histories.size();
                    if (1 <= size) {
                        // Walks positions from 1 up to the original size. With adInterval 3 and 7
                        // entries, a blank row goes in at 3, the list grows to 8, and position 6
                        // gets a second one; position 7 ends the loop. Inserted rows shift later
                        // entries, but the stop bound stays fixed.
                        int position = 1;
                        while (true) {
                            int itemLimit = historyListAdapter.adInterval;
                            // adInterval 0 skips insertion and avoids a modulus by zero; the size
                            // check keeps a slot from landing after the last row.
                            if (itemLimit != 0 && position % itemLimit == 0 && position < historyListAdapter.histories.size()) {
                                ArrayList<HistoryDB> histories = historyListAdapter.histories;
                                String date = histories.get(position).getDate();
                                byte[] icon = new byte[0];
                                // A placeholder has empty strings, an empty icon and a null last
                                // field, and it takes the date of the entry it pushes one step
                                // down.
                                histories.add(position, new HistoryDB("", "", date, icon, null));
                            }
                            if (position == size) {
                                break;
                            } else {
                                position++;
                            }
                        }
                    }
                } else if (!(staticCount == -1) && historyListAdapter.histories.size() >= staticCount) {
                    ArrayList<HistoryDB> histories = historyListAdapter.histories;
                    // The placeholder takes the date of the entry it goes before; a staticCount
                    // equal to the size appends it at the end, with the last entry's date.
                    String date = histories.get(Math.min(staticCount, histories.size() - 1)).getDate();
                    byte[] icon = new byte[0];
                    histories.add(staticCount, new HistoryDB("", "", date, icon, null));
                }
            }
            // Refreshed once, after all insertions, so the adapter redraws with the placeholders
            // already in place.
            historyListAdapter.notifyDataSetChanged();
            // it.size() counts the placeholders just added, because it is the same list the
            // adapter changed.
            if (it.size() == 0) {
                ActivityHistoryListBinding binding = activity.binding;
                if (binding != null) {
                    binding.nativeAdContainer2.setVisibility(View.GONE);
                    ActivityHistoryListBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        binding2.nativeAdContainer.setVisibility(View.VISIBLE);
                        // An empty medium ad id leaves the large container visible but with no ad
                        // loaded into it.
                        if (activity.mediumNativeAdId.length() > 0) {
                            hasMediumAd = true;
                        } else {
                            hasMediumAd = false;
                        }
                        if (hasMediumAd) {
                            ActivityHistoryListBinding binding3 = activity.binding;
                            if (binding3 != null) {
                                LinearLayout container = binding3.nativeAdContainer;
                                Intrinsics.checkNotNullExpressionValue(container, "binding.nativeAdContainer");
                                // The new loader is not stored; constructing it with the
                                // container, template name and screen is the whole call.
                                new NativeAdLoader(activity, container, "medium_template", AdConstants.SCREEN_HISTORY);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                int size2 = it.size();
                // Rows are counted after placeholders: 4 entries stay at 4 and use the small
                // container, while 5 entries plus one static placeholder make 6 and fall into the
                // branch that hides both containers.
                if (1 <= size2 && size2 < 6) {
                    inRange = 1;
                } else {
                    inRange = 0;
                }
                if (inRange != 0) {
                    ActivityHistoryListBinding binding4 = activity.binding;
                    if (binding4 != null) {
                        binding4.nativeAdContainer2.setVisibility(View.VISIBLE);
                        ActivityHistoryListBinding binding5 = activity.binding;
                        if (binding5 != null) {
                            binding5.nativeAdContainer.setVisibility(View.GONE);
                            if (activity.smallNativeAdId.length() > 0) {
                                hasSmallAd = true;
                            } else {
                                hasSmallAd = false;
                            }
                            if (hasSmallAd) {
                                ActivityHistoryListBinding binding6 = activity.binding;
                                if (binding6 != null) {
                                    LinearLayout container = binding6.nativeAdContainer2;
                                    Intrinsics.checkNotNullExpressionValue(container, "binding.nativeAdContainer2");
                                    new NativeAdLoader(activity, container, "small_template", AdConstants.SCREEN_HISTORY);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Six or more rows hide both fixed containers.
                    ActivityHistoryListBinding binding7 = activity.binding;
                    if (binding7 != null) {
                        binding7.nativeAdContainer2.setVisibility(View.GONE);
                        ActivityHistoryListBinding binding8 = activity.binding;
                        if (binding8 != null) {
                            binding8.nativeAdContainer.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            // Launched after the views are updated, in a new scope on the main dispatcher that is
            // not tied to the activity's lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryListActivity.ListUpdateCoroutine(activity, null));
            return;
        }
        // Reached when the adapter was never set; listHistory has already been replaced, but no
        // ads or views are updated.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}

/*
 * Reacts to each new list of finished downloads. It copies the list into fragment.downloadList and
 * makes that same list the adapter's items. It then inserts blank DownloadDB entries as ad
 * placeholders, refreshes the adapter, and switches the fragment's views between the list and the
 * empty state. The placeholder layout comes from two per-screen settings read through
 * UtilFunction: a mode and a fixed position. Placeholders go only into a non-empty list, so the
 * emptiness checks below reflect real downloads.
 */
package app.finished.actions;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.core.AdConstants;

import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.UtilFunction;
import adapter.FinishedListAdapter;

public final class DownloadListObserver implements Observer {
    public final FinishedFragment fragment;

    public DownloadListObserver(FinishedFragment finishedFragment) {
        this.fragment = finishedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        fragment.downloadList = new ArrayList<>(list);
        FinishedListAdapter adapter = fragment.getAdapter();
        List<DownloadDB> downloadList = fragment.downloadList;
        adapter.items.clear();
        adapter.items = new ArrayList<>();
        // adapter.items is now the same list object as fragment.downloadList, a copy of the list
        // observed, so placeholders added below also land in downloadList but never in that list,
        // which is handed again when the fragment's view is made again.
        adapter.items = (ArrayList) downloadList;

        UtilFunction.Companion utils = UtilFunction.Companion;
        String screen = AdConstants.SCREEN_FINISHED;
        String listSlot = AdConstants.NATIVE_LIST;
        // Mode 1 repeats a placeholder every adapter.adInterval items. Any other mode uses only
        // the single adPosition slot.
        int adMode = utils.getShowListValue(screen, listSlot);
        int adPosition = utils.getStaticCount(screen, listSlot);
        // Blank entries are inserted as placeholders, either repeatedly every adInterval items or once at adPosition
        if (adapter.items.size() > 0) {
            if (adMode == 1) {
                // The loop bound is the size before any insertion, but the index < size test uses
                // the growing size. Example with 7 items and interval 3: a placeholder goes in at
                // 3 (size 8), then at 6 (size 9), and the loop stops at 7. No placeholder is
                // appended after the last item.
                int size = adapter.items.size();
                for (int index = 1; index <= size; index++) {
                    int interval = adapter.adInterval;
                    // An interval of 0 turns this mode off and avoids a modulo by zero.
                    if (interval != 0 && index % interval == 0 && index < adapter.items.size()) {
                        adapter.items.add(index,
                                new DownloadDB("", "", "", "", false, "", "", "", "", 0L, 0L, 0L, 0L, 0, 0L, 0));
                    }
                }
            } else if (adPosition != -1 && adapter.items.size() >= adPosition) {
                adapter.items.add(adPosition, new DownloadDB("", "", "", "", false, "", "", "", "", 0L, 0L, 0L, 0L, 0, 0L, 0));
            }
        }
        adapter.notifyDataSetChanged();

        // With no downloads, the list is hidden, the first ad container is shown and isListEmpty
        // is set. Otherwise the list shows and both ad containers are hidden.
        if (fragment.downloadList.isEmpty()) {
            fragment.binding.rcProgressList.setVisibility(View.GONE);
            fragment.binding.nativeAdContainer.setVisibility(View.VISIBLE);
            fragment.binding.nativeAdContainer2.setVisibility(View.GONE);
            fragment.isListEmpty = true;
        } else {
            fragment.isListEmpty = false;
            fragment.binding.rcProgressList.setVisibility(View.VISIBLE);
            fragment.binding.nativeAdContainer.setVisibility(View.GONE);
            fragment.binding.nativeAdContainer2.setVisibility(View.GONE);
        }
        if (fragment.binding != null) {
            // The empty message and the how-to button show only when there are no downloads.
            if (!fragment.downloadList.isEmpty()) {
                fragment.binding.llEmpty.setVisibility(View.GONE);
                fragment.binding.btnHowToDownload.setVisibility(View.GONE);
            } else {
                fragment.binding.llEmpty.setVisibility(View.VISIBLE);
                fragment.binding.btnHowToDownload.setVisibility(View.VISIBLE);
            }
        }
    }
}

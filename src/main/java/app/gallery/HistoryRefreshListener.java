/*
 * Handles a pull on HistoryFragment's swipe layout: it rescans the folder through loadFiles, then
 * stops the spinner.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import video.master.downloader.databinding.FragmentHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HistoryFragment fragment;

    public HistoryRefreshListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.loadFiles();
        FragmentHistoryBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // The spinner is stopped after the rescan finishes; checkNotNull throws if the fragment
        // has no binding.
        binding.swipeRefresh.setRefreshing(false);
    }
}

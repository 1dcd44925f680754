/*
 * Handles a pull on WhatsappVideoFragment's swipe layout: it gives the fragment a new empty files
 * list, calls its loadFiles, then stops the spinner.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import video.master.downloader.databinding.FragmentWhatsappImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappVideoFragment fragment;

    public VideoRefreshListener(WhatsappVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.files = new ArrayList<>();
        fragment.loadFiles();
        FragmentWhatsappImageBinding binding = fragment.binding;
        // Unlike the image refresh, a missing binding throws here instead of being skipped.
        Intrinsics.checkNotNull(binding);
        binding.swipeRefresh.setRefreshing(false);
    }
}

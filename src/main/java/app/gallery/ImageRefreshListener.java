/*
 * Handles a pull on WhatsappImageFragment's swipe layout by clearing its images, reloading them
 * and stopping the spinner when a binding exists.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import video.master.downloader.databinding.FragmentWhatsappImageBinding;


public final class ImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappImageFragment fragment;

    public ImageRefreshListener(WhatsappImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // loadImages only appends, so without this clear each pull would duplicate every entry.
        fragment.images.clear();
        fragment.loadImages();
        FragmentWhatsappImageBinding binding = fragment.binding;
        SwipeRefreshLayout swipeRefreshLayout = null;
        if (binding != null) {
            swipeRefreshLayout = binding.swipeRefresh;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}

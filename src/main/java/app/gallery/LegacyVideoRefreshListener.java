package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import video.master.downloader.databinding.FragmentWhatsappImageBinding;


public final class LegacyVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappLegacyVideoFragment fragment;

    public LegacyVideoRefreshListener(WhatsappLegacyVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Empties the fragment's images before reloading them. The spinner is stopped only when the
        // binding exists, so a refresh with no binding leaves it untouched instead of throwing.
        fragment.statuses.clear();
        fragment.loadStatuses();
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

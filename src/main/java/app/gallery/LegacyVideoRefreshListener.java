package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import video.master.downloader.databinding.FragmentWhatsappImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappLegacyVideoFragment owner;

    public LegacyVideoRefreshListener(WhatsappLegacyVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh() {
        WhatsappLegacyVideoFragment.Factory factory = WhatsappLegacyVideoFragment.FACTORY;
        WhatsappLegacyVideoFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Empties the owner's images before reloading them. The spinner is stopped only when the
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

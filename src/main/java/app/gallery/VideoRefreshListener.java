package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import video.master.downloader.databinding.FragmentWhatsappImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappVideoFragment owner;

    public VideoRefreshListener(WhatsappVideoFragment whatsappVideoFragment) {
        this.owner = whatsappVideoFragment;
    }

    @Override
    public final void onRefresh() {
        WhatsappVideoFragment whatsappVideoFragment = this.owner;
        WhatsappVideoFragment.VideoFragmentFactory videoFragmentFactory = WhatsappVideoFragment.FACTORY;
        Intrinsics.checkNotNullParameter(whatsappVideoFragment, "this$0");
        // The list is replaced with a fresh one before loadFiles. Stopping the spinner afterwards
        // asserts that the view binding still exists.
        whatsappVideoFragment.files = new ArrayList<>();
        whatsappVideoFragment.loadFiles();
        FragmentWhatsappImageBinding binding = whatsappVideoFragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.swipeRefresh.setRefreshing(false);
    }
}

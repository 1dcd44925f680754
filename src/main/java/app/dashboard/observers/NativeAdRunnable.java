/*
 * Runnable that loads a native ad into the TabFragment's ad container, using the small template
 * and the tab screen key from AdConstants.
 */
package app.dashboard.observers;

import android.content.Context;
import android.widget.LinearLayout;

import ads.NativeAdLoader;

import app.core.AdConstants;

import databinding.FragmentTabBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdRunnable implements Runnable {
    public final TabFragment tabFragment;

    public NativeAdRunnable(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final void run() {
        TabFragment tabFragment = this.tabFragment;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");

        // requireContext throws IllegalStateException if the fragment is no longer attached, and a
        // null binding throws below. So this must run while the fragment's view exists.
        Context requireContext = tabFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        FragmentTabBinding binding = tabFragment.binding;
        Intrinsics.checkNotNull(binding);
        LinearLayout nativeAdContainer = binding.nativeAdContainer;
        Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "_binding!!.nativeAdContainer");

        // The loader is not kept, so anything it does is started from its constructor.
        new NativeAdLoader(requireContext, nativeAdContainer, "small_template", AdConstants.SCREEN_TAB);
    }
}

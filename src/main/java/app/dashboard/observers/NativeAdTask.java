package app.dashboard.observers;

import android.content.Context;
import android.widget.LinearLayout;

import ads.NativeAdLoader;

import app.core.AdConstants;

import databinding.FragmentNativeBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a small-template native ad into the fragment's ad container each time it runs.
 */
public final class NativeAdTask implements Runnable {
    public final TabFragment tabFragment;

    public NativeAdTask(TabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public final void run() {
        TabFragment tabFragment = this.tabFragment;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        Intrinsics.checkNotNullParameter(tabFragment, "this$0");

        Context requireContext = tabFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        // Throws if the binding is null, and requireContext throws once the fragment is detached,
        // so this must run only while the view exists.
        FragmentNativeBinding fragmentNativeBinding = tabFragment.binding;
        Intrinsics.checkNotNull(fragmentNativeBinding);
        LinearLayout nativeAdContainer = fragmentNativeBinding.nativeAdContainer;
        Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "_binding!!.nativeAdContainer");

        AdConstants adConstants = AdConstants.INSTANCE;
        String str = AdConstants.SCREEN_TAB;

        // Created for its side effect only; the instance is not kept.
        new NativeAdLoader(requireContext, nativeAdContainer, "small_template", str);
    }
}

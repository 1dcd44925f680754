/*
 * Hands the tab's nativeAdContainer to a new NativeAdLoader, with "small_template" and
 * AdConstants.SCREEN_TAB, whenever the observed Boolean is true and the owning TabFragment has
 * userVisibility set. Every such emission constructs another loader; a false value or a hidden tab
 * does nothing.
 */
package app.dashboard.observers;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import ads.NativeAdLoader;

import app.core.AdConstants;

import databinding.FragmentTabBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdObserver implements Observer {

    public final TabFragment fragment;

    public NativeAdObserver(TabFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t){
        final TabFragment owner = fragment;
        final Boolean it = (Boolean)t;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it && owner.userVisibility) {
            // requireContext and the binding check both throw if the fragment is detached or
            // owner.binding is null when a true value arrives.
            final Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            FragmentTabBinding searchBinding = owner.binding;
            Intrinsics.checkNotNull(searchBinding);
            final LinearLayout llNativeAd = searchBinding.nativeAdContainer;
            Intrinsics.checkNotNullExpressionValue(llNativeAd, "_binding!!.nativeAdContainer");
            new NativeAdLoader(context, llNativeAd, "small_template", AdConstants.SCREEN_TAB);
        }
    
    }
    
}

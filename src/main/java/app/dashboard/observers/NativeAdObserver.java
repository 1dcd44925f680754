package app.dashboard.observers;

import android.content.Context;
import android.widget.LinearLayout;

import ads.NativeAdLoader;

import app.core.AdConstants;

import databinding.SearchBarBinding;

import video.master.downloader.dashboardui.tab.TabFragment;

import xa.l_2;

public final class NativeAdObserver implements androidx.lifecycle.r_2 {

    public final TabFragment fragment;

    public NativeAdObserver(TabFragment paramTabFragment){
        fragment = paramTabFragment;
    }

    @Override
    public final void b(Object t){
        final TabFragment owner = fragment;
        final Boolean it = (Boolean)t;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        l_2.f(owner, "this$0");
        l_2.e(it, "it");
        // Acts only on true emissions while the fragment is visible to the user. Other emissions
        // are ignored.
        if (it && owner.userVisibility) {
            final Context context = owner.requireContext();
            l_2.e(context, "requireContext()");
            SearchBarBinding searchBinding = owner.binding;
            // binding is expected to be set when a true value arrives while visible.
            l_2.c(searchBinding);
            final LinearLayout llNativeAd = searchBinding.nativeAdContainer;
            l_2.e(llNativeAd, "_binding!!.nativeAdContainer");
            AdConstants accessor = AdConstants.INSTANCE;
            final String nativeAdUnitId = AdConstants.nativeAdUnitId;
            // Every qualifying emission constructs a new loader for the same container with the
            // "small_template" layout name.
            final NativeAdLoader loader = new NativeAdLoader(context, llNativeAd, "small_template", nativeAdUnitId);
        }
    
    }
    
}

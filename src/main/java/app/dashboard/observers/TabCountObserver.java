package app.dashboard.observers;

import android.support.v4.media.b_2;

import databinding.SearchBarBinding;

import java.util.List;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;

import xa.l_2;

public final class TabCountObserver implements androidx.lifecycle.r_2 {

    public final TabFragment fragment;

    public TabCountObserver(TabFragment paramTabFragment){
        fragment = paramTabFragment;
    }

    @Override
    public final void b(Object t){
        final TabFragment owner = fragment;
        final List it = (List)t;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        l_2.f(owner, "this$0");
        MainActivity2.Companion accessor = MainActivity2.accessor;
        l_2.e(it, "it");
        // The shared list is updated first, so both counters show its new size.
        MainActivity2.tabList = it;
        SearchBarBinding searchBinding = owner.binding;
        // binding is expected to be set while this observer receives data.
        l_2.c(searchBinding);
        final android.widget.TextView tabsCount = searchBinding.tabCounter.tabsCount;
        // Both counters get the same text, the list size as a decimal string. Three tabs show "3".
        tabsCount.setText(b_2.a("").append(MainActivity2.tabList.size()).toString());
        searchBinding = owner.binding;
        l_2.c(searchBinding);
        final android.widget.TextView tvToolbarTabCount = searchBinding.tvToolbarTabCount;
        tvToolbarTabCount.setText(b_2.a("").append(MainActivity2.tabList.size()).toString());
    
    }
    
}

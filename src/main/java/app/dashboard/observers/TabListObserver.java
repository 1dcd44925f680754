package app.dashboard.observers;

import java.util.List;

import video.master.downloader.dashboardui.tab.TabFragment;

import xa.l_2;

public final class TabListObserver implements androidx.lifecycle.r_2 {

    public final TabFragment fragment;

    public TabListObserver(TabFragment paramTabFragment){
        fragment = paramTabFragment;
    }

    @Override
    public final void b(Object t){
        final TabFragment owner = fragment;
        final List it = (List)t;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        l_2.f(owner, "this$0");
        l_2.e(it, "it");
        // The field refers to the emitted list itself, replacing any earlier list.
        owner.historyList = it;
    }

}

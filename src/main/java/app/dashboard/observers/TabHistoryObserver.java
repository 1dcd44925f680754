/*
 * Stores each list its observed source emits into the given TabFragment's historyList, so the
 * fragment reads the most recent emission.
 */
package app.dashboard.observers;

import java.util.List;

import androidx.lifecycle.Observer;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabHistoryObserver implements Observer {

    public final TabFragment fragment;

    public TabHistoryObserver(TabFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t){
        final TabFragment owner = fragment;
        // Unchecked cast: a non-List value throws ClassCastException here, while a null passes the
        // cast and is rejected by the not-null check two lines below.
        final List it = (List)t;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The field refers to the emitted list itself, replacing any earlier list.
        owner.historyList = it;
    }

}

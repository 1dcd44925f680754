/*
 * Keeps the tab counters in step with the observed list: each emission replaces the static
 * MainActivity2.tabList, then writes its size into the owning TabFragment's tabsCount and
 * tvToolbarTabCount views.
 */
package app.dashboard.observers;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import databinding.FragmentTabBinding;

import java.util.List;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabCountObserver implements Observer {

    public final TabFragment fragment;

    public TabCountObserver(TabFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t){
        final TabFragment owner = fragment;
        final List it = (List)t;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Assigned before both labels are set, so they show the new size; e.g. a list of 4 entries
        // puts "4" in each.
        MainActivity2.tabList = it;
        FragmentTabBinding searchBinding = owner.binding;
        // A null binding throws here, after tabList has already been replaced.
        Intrinsics.checkNotNull(searchBinding);
        final TextView tabsCount = searchBinding.tabsCount;
        tabsCount.setText(String.valueOf(MainActivity2.tabList.size()));
        searchBinding = owner.binding;
        Intrinsics.checkNotNull(searchBinding);
        final TextView tvToolbarTabCount = searchBinding.tvToolbarTabCount;
        tvToolbarTabCount.setText(String.valueOf(MainActivity2.tabList.size()));
    
    }
    
}

/*
 * Routes tab-list actions to the host TabListFragment's tabListener: a click reports the tab and
 * then removes the host fragment in a fragment transaction, while a delete reports the close and
 * schedules a TabListRefreshRunnable on the main looper 200 ms later.
 */
package app.dashboard.observers;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.internal.Intrinsics;

public final class TabCallbacks implements TabListFragment.TabItemClickListener {
    public final TabListFragment host;

    public TabCallbacks(TabListFragment host) {
        this.host = host;
    }

    @Override
    public final void onTabClicked(int index, TabListDB tabData) {
        Intrinsics.checkNotNullParameter(tabData, "tabData");
        host.tabListener.onTabChanged(index, tabData);
        final FragmentManager fragmentManager = host.requireActivity().getSupportFragmentManager();
        // commit() is asynchronous, so the host is removed on a later main-thread pass, after
        // onTabChanged has already run.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(host);
        transaction.commit();
    }

    @Override
    public final void onTabDeleted(int index, TabListDB tabData) {
        Intrinsics.checkNotNullParameter(tabData, "tabData");
        host.tabListener.onCloseTab(tabData);
        new Handler(Looper.getMainLooper()).postDelayed(new TabListRefreshRunnable(host), 200L);
    }
}

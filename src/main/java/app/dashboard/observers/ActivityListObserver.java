package app.dashboard.observers;

import java.util.List;

import video.master.downloader.activity.MainActivity2;

import xa.l_2;

/**
 * Shared stateless instance. Each emission replaces the static MainActivity2.tabList reference
 * with the emitted list.
 */
public final class ActivityListObserver implements androidx.lifecycle.r_2 {

    public static final ActivityListObserver INSTANCE = new ActivityListObserver();

    @Override
    public final void b(Object t){
        List it = (List)t;
        int defaultValue = TabListFragment.DEFAULT_VALUE;
        MainActivity2.Companion accessor = MainActivity2.accessor;
        l_2.e(it, "it");
        MainActivity2.tabList = it;
    }
    
}

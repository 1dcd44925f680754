package app.dashboard.observers;

import java.util.List;
import java.util.Objects;

import video.master.downloader.dashboardui.tab.TabFragment;

import xa.l_2;

public final class DownloadListObserver implements androidx.lifecycle.r_2 {

    /**
     * Shared stateless instance. Each emission replaces the static TabFragment.listDownload, which
     * all TabFragments see.
     */
    public static final DownloadListObserver INSTANCE = new DownloadListObserver();

    @Override
    public final void b(Object t){
        List it = (List)t;
        TabFragment.Companion companion = TabFragment.CompanionObject;
        l_2.e(it, "it");
        Objects.requireNonNull(companion);
        TabFragment.listDownload = it;
    }
    
}

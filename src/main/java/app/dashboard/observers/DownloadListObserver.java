/*
 * Stores each list emitted to this shared singleton observer as the static
 * TabFragment.listDownload, replacing the previous reference; a null emission throws before the
 * assignment.
 */
package app.dashboard.observers;

import java.util.List;

import androidx.lifecycle.Observer;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadListObserver implements Observer {

    public static final DownloadListObserver INSTANCE = new DownloadListObserver();

    @Override
    public final void onChanged(Object t){
        List it = (List)t;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        TabFragment.listDownload = it;
    }
    
}

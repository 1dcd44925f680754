/*
 * Stores each list emitted to this shared singleton observer as the static MainActivity2.tabList,
 * replacing the previous reference; a null emission throws before the assignment.
 */
package app.dashboard.observers;

import java.util.List;

import androidx.lifecycle.Observer;

import video.master.downloader.activity.MainActivity2;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityListObserver implements Observer {

    public static final ActivityListObserver INSTANCE = new ActivityListObserver();

    @Override
    public final void onChanged(Object t){
        List it = (List)t;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        MainActivity2.tabList = it;
    }
    
}

/*
 * Shared observer that stores each list it is given into the static MainActivity2.tabList,
 * replacing the previous list. A null value fails the not-null check and throws.
 */
package app.handlers;

import java.util.List;

import androidx.lifecycle.Observer;

import video.master.downloader.activity.MainActivity2;
import kotlin.jvm.internal.Intrinsics;

public final class MainListObserver implements Observer {
    public static final MainListObserver INSTANCE = new MainListObserver();

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        MainActivity2.tabList = list;
    }
}

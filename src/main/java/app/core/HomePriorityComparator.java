/*
 * Orders GetHomeModel items by ascending priority with compareValues, which puts a null priority
 * before any value. Any other element type fails the cast.
 */
package app.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import video.master.downloader.model.GetHomeModel;

public final class HomePriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((GetHomeModel) t).getPriority(), ((GetHomeModel) t2).getPriority());
    }
}

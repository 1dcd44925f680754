/*
 * Compares GetHomeModel items by priority, ascending, through compareValues; a null priority sorts
 * first and other element types fail the cast.
 */
package app.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import video.master.downloader.model.GetHomeModel;

public final class PriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((GetHomeModel) t).getPriority(), ((GetHomeModel) t2).getPriority());
    }
}

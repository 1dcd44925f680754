/*
 * Char progression with step fixed at 1 that iterates first..last through CharProgressionIterator;
 * when first exceeds last, the iterator returns nothing.
 */
package ranges;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public class CharProgression implements Iterable<Character>, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char first, char last) {
        this.first = first;
        // The last element is aligned to the step
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(first, last, 1);
        this.step = 1;
    }

    @Override
    public Iterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}

/*
 * Long progression with step fixed at 1 that passes its first, last and step to
 * LongProgressionIterator.
 */
package ranges;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public class LongProgression implements Iterable<Long>, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long first, long last) {
        // The last element is aligned to the step
        if (first < last) {
            // Any long modulo 1 is 0, so last never changes: for 3 and 10 this computes 10 -
            // floorMod(0 - 0, 1) = 10.
            last = last - Math.floorMod(Math.floorMod(last, 1L) - Math.floorMod(first, 1L), 1L);
        }
        this.first = first;
        this.last = last;
        this.step = 1L;
    }

    @Override
    public Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}

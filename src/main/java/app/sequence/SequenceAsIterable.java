/*
 * Iterable view of a sequence, usable where an Iterable is expected. Each iterator() call asks the
 * sequence for a new iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class SequenceAsIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public SequenceAsIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}

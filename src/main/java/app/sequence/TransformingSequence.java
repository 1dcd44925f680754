/*
 * A lazy map over a sequence. Each iterator() call opens a new source iterator, and each next
 * applies transformer to the source's next element. Nothing is computed before it is asked for,
 * and results are not cached. Removal is not supported.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> function1) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) function1;
    }

    @Override
    public final Iterator<R> iterator() {
        return new TransformingIterator();
    }
    
    private final class TransformingIterator implements Iterator<R>, KMappedMarker {
        /**
         * Initialised when the inner iterator is created, so every pass over this sequence starts
         * a new pass over the source.
         */
        public final Iterator<T> iterator = sequence.iterator();

        @Override
        public final R next() {
            // The transformer runs once per next call; hasNext alone never invokes it.
            return transformer.invoke(iterator.next());
        }

        @Override
        public final boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

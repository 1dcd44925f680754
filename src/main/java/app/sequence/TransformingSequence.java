package app.sequence;

import java.util.Iterator;

/**
 * Applies transformer lazily as elements are read. Each iterator() call opens a fresh iterator on
 * the source.
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final wa.l_2<T, R> transformer;

    public TransformingSequence(Sequence<? extends T> sequence, wa.l_2<? super T, ? extends R> function1) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (wa.l_2<T, R>) function1;
    }

    @Override
    public final Iterator<R> iterator() {
        return new TransformingIterator();
    }
    
    private final class TransformingIterator implements Iterator<R>, ya.a_2 {
        public final Iterator<T> iterator = sequence.iterator();

        @Override
        public final R next() {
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

/*
 * A lazy sequence that skips the first count elements of its source. Each iterator gets its own
 * source iterator and does the skipping on its first hasNext or next call. drop folds repeated
 * drops into one wrapper whenever the counts can be added.
 */
package app.sequence;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final Sequence<T> source;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        this.source = (Sequence<T>) sequence;
        this.count = count;
        
        // A negative count is rejected with IllegalArgumentException, and a count of 0 passes
        // every element through.
        if (!(count >= 0)) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final Sequence<T> drop(int n) {
        // Example: dropping 3 from a drop of 2 gives a single DropSequence of 5 over the source.
        // If count + n overflows int and turns negative, the result wraps this sequence instead.
        int total = count + n;
        return total < 0 ? new DropSequence<>(this, n) : new DropSequence<>(source, total);
    }

    @Override
    public final Iterator<T> iterator() {
        return new DropIterator(this);
    }

    private final class DropIterator implements Iterator<T>, ya.a_2 {
        public final Iterator<T> iterator;
        public int remaining;

        public DropIterator(DropSequence<T> outer) {
            this.iterator = outer.source.iterator();
            this.remaining = outer.count;
        }

        /**
         * Once remaining reaches 0 this does nothing. A source shorter than count just yields no
         * elements.
         */
        public final void skipDropped() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next();
                remaining--;
            }
        }

        @Override
        public final boolean hasNext() {
            skipDropped();
            return iterator.hasNext();
        }

        @Override
        public final T next() {
            skipDropped();
            return iterator.next();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

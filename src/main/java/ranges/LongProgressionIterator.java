package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

/*
 * A LongProgressionIterator is an iterator over a progression of long values.
 */
public final class LongProgressionIterator extends LongIterator {

    /*
     * The final element of the iteration
     */
    public final long finalElement;


    /*
     * The step of the iteration
     */
    public final long step;


    /*
     * Whether there are more elements in the iteration
     */
    public boolean hasNext;

    /*
     * The next element of the iteration
     */
    public long next;

    public LongProgressionIterator(long start, long finalElement, long step) {
        this.step = step;
        this.finalElement = finalElement;
        if (step > 0) {
            this.hasNext = start <= finalElement;
        } else {
            this.hasNext = start >= finalElement;
        }
        // If empty, next is set to finalElement so that the first call to nextLong() throws
        // NoSuchElementException.
        this.next = this.hasNext ? start : finalElement;
    }


    @Override
    public long nextLong() {
        long value = this.next;
        // Iteration ends only on exact equality with finalElement, so it must be reachable from
        // start in whole steps.
        if (value == this.finalElement) {
            if (!this.hasNext) throw new NoSuchElementException();
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}

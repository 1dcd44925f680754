package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;

import kotlin.jvm.internal.Intrinsics;

/*
 * A CharProgressionIterator is an iterator over a progression of char values.
 */
public final class CharProgressionIterator extends CharIterator {

    /*
     * The final element of the iteration
     */
    public final int finalElement;


    /*
     * The step of the iteration
     */
    public final int step;


    /*
     * Whether there are more elements in the iteration
     */
    public boolean hasNext;

    /*
     * The next element of the iteration
     */
    public int next;

    public CharProgressionIterator(final char first,
                                   final char last,
                                   final int step
    ) {
        this.step = step;
        this.finalElement = last;
        if (this.step > 0) {
            this.hasNext = Intrinsics.compare(first, last) <= 0;
        } else {
            this.hasNext = Intrinsics.compare(first, last) >= 0;
        }
        // When empty, next starts at last, so the first call to nextChar() finds value equal to
        // finalElement with hasNext false and throws NoSuchElementException.
        this.next = this.hasNext ? first : (int) last;
    }


    @Override
    public char nextChar() {
        int value = this.next;
        // The end is detected only by equality, so last must be reachable from first in whole
        // steps; 'a'..'c' with step 1 yields a, b, c.
        if (value == this.finalElement) {
            if (!this.hasNext) throw new NoSuchElementException();
            this.hasNext = false;
        } else {
            this.next += this.step;
        }
        return (char) value;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }
}

package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/*
 * A IntProgressionIterator is an iterator over a progression of int values.
 */
public final class IntProgressionIterator extends IntIterator {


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

    public IntProgressionIterator(final int first,
                                  final int last,
                                  final int step) {
        this.step = step;
        this.finalElement = last;
        if (this.step > 0) {
            this.hasNext = first <= last;
        } else {
            this.hasNext = first >= last;
        }
        // An empty progression parks next on last, so nextInt() throws NoSuchElementException instead of
        // returning a value.
        this.next = this.hasNext ? first : last;
    }


    @Override
    public int nextInt() {
        int value = this.next;
        // Equality with finalElement ends iteration, so first and last must be a whole number of
        // steps apart; 1..3 with step 1 yields 1, 2, 3, then hasNext is false.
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

/*
 * Closed int range first..last with step 1. Any range with first above last is empty; all empty
 * ranges are equal to each other and hash to -1.
 */
package ranges;

public final class IntRange extends IntProgression {
    public static final Companion companion = new Companion();


    public static final class Companion {

    }

    /*
     * Empty range value
     */
    public final static IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * Inclusive at both ends: 1..3 contains 1 and 3, and an empty range contains nothing.
     */
    public boolean contains(int value) {
        return first <= value && value <= last;
    }

    public Integer getStart() {
        return first;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (this.isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            } else {
                // getStart() returns a boxed Integer, which is unboxed here, so the bounds compare
                // by value.
                return this.first == ((IntRange) other).getStart() && this.last == ((IntRange) other).last;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.isEmpty()) {
            return -1;
        } else {
            // Example: 1..3 hashes to 31 * 1 + 3 = 34; int overflow just wraps.
            return 31 * this.first + this.last;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }


    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }


}

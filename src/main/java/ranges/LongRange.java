/*
 * Closed long range first..last. Any range with first above last is empty; all empty ranges are
 * equal to each other and hash to -1.
 */
package ranges;

public final class LongRange extends LongProgression {
    public final boolean contains(long value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public boolean equals(Object other) {
       if (other instanceof LongRange) {
           if (isEmpty() && ((LongRange) other).isEmpty()) {
               return true;
           } else {
                return this.first == ((LongRange) other).first && this.last == ((LongRange) other).last;
           }
       } else {
           return false;
       }
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        } else {
            // Each bound is folded to 32 bits by XORing its high half into its low half; the sum
            // is then truncated to int. Example: 1..3 gives 31 * 1 + 3 = 34.
            return (int) (31 * (this.first ^ this.first >>> 32) + (this.last ^ this.last >>> 32));
        }
    }

    public boolean isEmpty() {
        return this.first > this.last;
    }


    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }

    static {
        new LongRange(1L, 0L);
    }

    public LongRange(long first, long last) {
        super(first, last);
    }
}

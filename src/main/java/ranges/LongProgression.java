package ranges;

import java.util.Iterator;

public class LongProgression implements Iterable<Long>, ya.a_2 {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long first, long last) {
        // The last element is aligned to the step
        if (first < last) {
            // The adjustment runs only when first < last; equal or reversed bounds are kept as
            // given.
            last = last - a5.b_2.f(a5.b_2.f(last, 1L) - a5.b_2.f(first, 1L), 1L);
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

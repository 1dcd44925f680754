package ranges;

import java.util.Iterator;

public class CharProgression implements Iterable<Character>, ya.a_2 {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char first, char last) {
        this.first = first;
        // The last element is aligned to the step
        this.last = (char) a5.b_2.d(first, last, 1);
        this.step = 1;
    }

    @Override
    public Iterator iterator() {
        // Each call builds a new iterator from first, last and step, so the progression can be
        // iterated more than once.
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}

package app.sequence;

import java.util.Iterator;

public final class SequenceAsIterable implements Iterable<Object>, ya.a_2 {
    public final Sequence sequence;

    public SequenceAsIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return sequence.iterator();
    }
}

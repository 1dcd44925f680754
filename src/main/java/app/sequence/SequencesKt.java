/*
 * toList drains the sequence into a new ArrayList in iteration order and returns what la.l_2.g
 * makes of it. An endless sequence never returns.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequencesKt extends ConstrainedSequences {
    public static final <T> List<T> toList(Sequence<? extends T> list) {
        ArrayList<T> destination = new ArrayList<>();
        Iterator<? extends T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T element = iterator.next();
            destination.add(element);
        }
        return la.l_2.g(destination);
    }
}

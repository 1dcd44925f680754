package app.sequence;

import java.util.Iterator;

public abstract class SequenceScope<T> {
    
    /**
     * Receives values for a sequence, one at a time here or through yieldAll.
     */
    public abstract void yield(Object value, oa.d_2 continuation);

    
    public abstract Object yieldAll(Iterator<? extends T> it, oa.d_2<? super ka.l_2> continuation);
}

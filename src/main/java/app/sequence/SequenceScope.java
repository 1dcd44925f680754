/*
 * Declares two continuation-taking operations, yield for one value and yieldAll for every value of
 * an iterator. Subclasses supply both.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SequenceScope<T> {
    
    public abstract void yield(Object value, Continuation continuation);

    
    public abstract Object yieldAll(Iterator<? extends T> it, Continuation<? super Unit> continuation);
}

/*
 * Wraps a sequence in ConstrainedSequence unless it already is one, so repeated calls never nest
 * wrappers.
 */
package app.sequence;

public class ConstrainedSequences extends PermissionHelper {
    public static final <T> Sequence<T> constrainOnce(Sequence<? extends T> sequence) {
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence<>(sequence) : (Sequence<T>) sequence;
    }
}

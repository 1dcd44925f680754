/*
 * Lets Java code that takes a Predicate call a Kotlin one-argument function. test passes its
 * argument straight through.
 */
package app.dashboard.observers;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a Java predicate.
public final class FunctionPredicate implements Predicate {
    public final Function1 callback;

    public FunctionPredicate(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean test(Object p0) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // A null or non-Boolean result throws here.
        return (Boolean) callback.invoke(p0);
    }
}

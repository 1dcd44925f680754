package app.dashboard.observers;

import java.util.function.Predicate;

import video.master.downloader.dashboardui.tab.TabMainFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a Java predicate.
public final class FunctionPredicate implements Predicate {
    /**
     * Its result is cast and unboxed in test, so a null or non-Boolean return throws instead of
     * counting as false.
     */
    public final Function1 callback;

    public FunctionPredicate(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean test(Object p0) {
        Function1 tmp0 = this.callback;
        TabMainFragment.Companion companion = TabMainFragment.Companion;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (Boolean) tmp0.invoke(p0);
    }
}

/*
 * A hand-built Kotlin suspend lambda that, when launched, passes the stored tab to the fragment's
 * view model update and ends without suspending. create makes a new instance for each start, and
 * invoke runs that instance straight away.
 */
package video.master.downloader.dashboardui.tab;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

/**
 * Stores the tab through the view model's update (the caller has marked it "open").
 * The fragment and the tab are kept as fields so create() can build a fresh copy for each launch.
 */
@DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeTab$4$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenTabUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabMainFragment fragment;
    public final TabListDB tab;

    // Arity 2 matches Function2: the scope receiver and the continuation.
    public OpenTabUpdateCoroutine(TabMainFragment fragment, TabListDB tab, Continuation<? super OpenTabUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenTabUpdateCoroutine(this.fragment, this.tab, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OpenTabUpdateCoroutine coroutine = (OpenTabUpdateCoroutine) (Object) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs to completion here because its body has no suspension point, so Unit
        // can be returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the update is not run.
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().update(this.tab);
        return Unit.INSTANCE;
    }
}

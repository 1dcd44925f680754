/*
 * Coroutine body that closes every tab: when a launched coroutine runs it, the TabMainFragment's
 * view model repository deletes all tabs. create builds a fresh instance bound to the same
 * fragment for each start. invoke runs that instance at once with Unit as the resumed value.
 */
package app.dashboard.observers;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import video.master.downloader.dashboardui.tab.TabMainFragment;

@DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeAllTabs$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseAllTabsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabMainFragment  fragment;

    public CloseAllTabsSuspend(TabMainFragment  fragment, Continuation<? super CloseAllTabsSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CloseAllTabsSuspend(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CloseAllTabsSuspend lambda = (CloseAllTabsSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so the deletion runs only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        fragment.getViewModel().repository.deleteAllTabs();
        return Unit.INSTANCE;
    }
}

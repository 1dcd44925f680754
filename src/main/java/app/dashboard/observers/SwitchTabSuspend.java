/*
 * Coroutine body for switching tabs in TabMainFragment. It resets the view model's open tabs and
 * then, if the shared holder contains a tab, passes that tab to the view model's update. create
 * builds a new instance bound to the same fragment and the same holder, and invoke runs it at once
 * with Unit.
 */
package app.dashboard.observers;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.tablist.TabListDB;

@DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabMainFragment$switchTab$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
public final class SwitchTabSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabMainFragment fragment;
    // The holder is read only when the body runs, so a tab stored into it after this lambda was
    // built is still seen. Every copy made by create shares the holder.
    public final Ref.ObjectRef<TabListDB> tabHolder;

    public SwitchTabSuspend(TabMainFragment fragment, Ref.ObjectRef<TabListDB> objectRef, Continuation<? super SwitchTabSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.tabHolder = objectRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SwitchTabSuspend(fragment, this.tabHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SwitchTabSuspend lambda = (SwitchTabSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried by the resumed value is rethrown before any view model call.
        ResultKt.throwOnFailure(obj);
        fragment.getViewModel().resetOpenTabs();
        TabListDB tab = this.tabHolder.element;
        if (tab != null) {
            fragment.getViewModel().update(tab);
        }
        return Unit.INSTANCE;
    }
}

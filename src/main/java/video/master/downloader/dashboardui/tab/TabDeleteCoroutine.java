package video.master.downloader.dashboardui.tab;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import video.master.downloader.room.tablist.TabListDB;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

/**
 * Despite its name, this calls the view model's update with the stored tab and never deletes it.
 * The fragment and the tab are kept as fields so create() can build a fresh copy for each launch.
 */
@DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeTab$4$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
public final class TabDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TabMainFragment fragment;
    public final TabListDB tab;

    public TabDeleteCoroutine(TabMainFragment tabMainFragment, TabListDB tabListDB, Continuation<? super TabDeleteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = tabMainFragment;
        this.tab = tabListDB;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TabDeleteCoroutine(this.fragment, this.tab, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TabDeleteCoroutine coroutine = (TabDeleteCoroutine) (Object) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().update(this.tab);
        return Unit.INSTANCE;
    }
}

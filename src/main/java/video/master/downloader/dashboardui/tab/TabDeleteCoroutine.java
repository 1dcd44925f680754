package video.master.downloader.dashboardui.tab;

import hb.n1_2;

import qa.i_2;

import video.master.downloader.room.tablist.TabListDB;

import wa.p_2;

/**
 * Despite its name, this calls the view model's update with the stored tab and never deletes it.
 * The fragment and the tab are kept as fields so create() can build a fresh copy for each launch.
 */
@qa.e_2(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeTab$4$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
public final class TabDeleteCoroutine extends i_2 implements p_2 {
    public final TabMainFragment fragment;
    public final TabListDB tab;

    public TabDeleteCoroutine(TabMainFragment tabMainFragment, TabListDB tabListDB, oa.d_2<? super TabDeleteCoroutine> continuation) {
        super(2, (oa.d_2) continuation);
        this.fragment = tabMainFragment;
        this.tab = tabListDB;
    }

    @Override
    public final oa.d_2<ka.l_2> create(Object obj, oa.d_2<?> continuation) {
        return (oa.d_2<ka.l_2>) (oa.d_2) new TabDeleteCoroutine(this.fragment, this.tab, (oa.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TabDeleteCoroutine coroutine = (TabDeleteCoroutine) (Object) create(obj, (oa.d_2) continuation);
        ka.l_2 unit = ka.l_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n1_2.g(obj);
        this.fragment.getViewModel().update(this.tab);
        return ka.l_2.a;
    }
}

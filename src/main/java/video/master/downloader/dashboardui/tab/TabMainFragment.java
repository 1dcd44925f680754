package video.master.downloader.dashboardui.tab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.m0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.q_2;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.observers.AddTabRunnable;
import app.dashboard.observers.CloseAllTabsSuspend;
import app.dashboard.observers.FunctionPredicate;
import app.dashboard.observers.SelectTabRunnable;
import app.dashboard.observers.SwitchTabSuspend;
import app.dashboard.observers.TabInitObserver;
import app.dashboard.observers.TabListCallback;
import app.dashboard.observers.TabListFragment;

import hb.f_2;
import hb.h0_2;
import hb.n1_2;
import hb.s0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import qa.i_2;

import tasks.DelayedInit;

import video.master.downloader.activity.MainActivity2;
import video.master.downloader.room.tablist.TabListDB;
import video.master.downloader.viewmodel.TabListViewModel;

import wa.p_2;

import xa.b0_2;
import xa.z_2;

/**
 * Hosts one TabFragment per open tab in a ViewPager. The static viewPager and tabEventListener are
 * overwritten on every onViewCreated, so other classes always reach the most recently created
 * instance.
 */
public final class TabMainFragment extends Fragment implements TabListCallback {
    public static final Companion Companion = new Companion();
    /**
     * Starts false in the static block and is then updated on every setUserVisibleHint call.
     */
    public static q_2<Boolean> userVisible;
    public static ViewPager viewPager;
    public static TabListCallback tabEventListener;

    // One fragment per open tab, shown by the pager
    public ArrayList<TabFragment> tabFragments;
    public TabListViewModel viewModel;
    public TabListDB tabListDb;
    public TabPagerAdapter pagerAdapter;

    static {
        Boolean bool = Boolean.FALSE;
        userVisible = new q_2<>(bool);
    }

    public TabMainFragment() {
        this.tabFragments = new ArrayList<>();
    }

    public static final class Companion {
        public Companion() {
        }

        public final ViewPager getViewPager() {
            return TabMainFragment.viewPager;
        }

        public final TabListCallback getTabEventListener() {
            return TabMainFragment.tabEventListener;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view model is only assigned while attached. Otherwise getViewModel returns null and
        // any later call through it fails.
        if (isAdded()) {
            this.viewModel = new ViewModelProvider(this).get(TabListViewModel.class);
        }
        View inflate = layoutInflater.inflate(video.master.downloader.R.layout.fragment_tab_main, viewGroup, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (isAdded()) {
            // The list is replaced, not cleared, so fragments from an earlier view are dropped.
            // The adapter always reads the current list.
            this.tabFragments = new ArrayList<>();
            View findViewById = view.findViewById(video.master.downloader.R.id.viewPager);
            viewPager = (ViewPager) findViewById;
            tabEventListener = this;
            getViewModel().getAllTabs().e(this, new TabInitObserver(this));
            // Runs 200 ms later on the main thread, after this method has returned.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedInit(this, 1), 200L);
        }
    }

    public final TabListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Visibility is published before onResume or onPause runs. These lifecycle methods are
        // called directly, so they can run outside the framework's own lifecycle.
        userVisible.k(Boolean.valueOf(visible));
        if (visible) {
            onResume();
        } else {
            onPause();
        }
    }

    @Override
    public void onTabSelected(TabListDB tabListDB) {
        addNewTab(tabListDB);
    }

    @Override
    public void onCloseTab(TabListDB tabListDB) {
        closeTab(tabListDB);
    }

    @Override
    public void onTabRemoved(TabListDB tabListDB) {
        closeTab(tabListDB);
    }

    @Override
    public void onTabsReset() {
        f_2.b(h0_2.a(s0_2.c), null, new CloseAllTabsSuspend(this, null), 3);
    }

    @Override
    public void onTabChanged(int position, TabListDB tabListDB) {
        // Position serves only as a -1 guard. The tab is located by url and date, never by index.
        // A null tab item counts as a null url and date.
        if (this.tabFragments.isEmpty() || position == -1) {
            return;
        }
        // Find the fragment whose tab has the same url and date
        Iterator<TabFragment> it = this.tabFragments.iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                TabFragment next = it.next();
                TabListDB tabItem = next.getTabItem();
                boolean matches = false;
                if (Objects.equals(tabItem == null ? null : tabItem.getUrl(), tabListDB.getUrl())) {
                    TabListDB tabItem2 = next.getTabItem();
                    if (Objects.equals(tabItem2 == null ? null : tabItem2.getDate(), tabListDB.getDate())) {
                        matches = true;
                    }
                }
                if (matches) {
                    break;
                }
                index++;
            } else {
                // -1 means no fragment matched. In that case nothing below runs and the pager
                // stays where it is.
                index = -1;
                break;
            }
        }
        if (index != -1) {
            b0_2<TabListDB> tabRef = new b0_2<>();
            TabListDB tabItem3 = this.tabFragments.get(index).getTabItem();
            tabRef.j = tabItem3;
            if (tabItem3 != null) {
                // The in-memory item is marked "open" before the background work receives it
                // through tabRef.
                tabItem3.setStatus("open");
            }
            f_2.b(h0_2.a(s0_2.c), null, new SwitchTabSuspend(this, tabRef, null), 3);
            // Every fragment first gets pauseWebView(false), then only the pager's current item
            // gets true, so exactly one fragment ends with true.
            Companion.getViewPager().y(index);
            Iterator<TabFragment> it2 = this.tabFragments.iterator();
            while (it2.hasNext()) {
                it2.next().pauseWebView(false);
            }
            this.tabFragments.get(Companion.getViewPager().getCurrentItem()).pauseWebView(true);
            TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
            if (tabPagerAdapter == null) {
                return;
            }
            tabPagerAdapter.g();
        }
    }

    public final void addNewTab(TabListDB tabListDB) {
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            tabPagerAdapter.g();
        }
        // Receives the id of the newly opened tab
        z_2 tabId = new z_2();
        // Holds 1 until the background lookup writes the id. AddTabRunnable reads it 150 ms later,
        // and that delay is the only ordering between the two.
        tabId.j = 1;
        @qa.e_2(c = "video.master.downloader.dashboardui.tab.TabMainFragment$addNewTab$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
        final class AddTabCoroutine extends i_2 implements p_2 {
            AddTabCoroutine(oa.d_2<? super AddTabCoroutine> continuation) {
                super(2, (oa.d_2) continuation);
            }

            @Override
            public final oa.d_2<ka.l_2> create(Object o, oa.d_2<?> continuation) {
                return (oa.d_2<ka.l_2>) (oa.d_2) new AddTabCoroutine((oa.d_2) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                AddTabCoroutine coroutine = (AddTabCoroutine) (Object) create(o, (oa.d_2) o1);
                ka.l_2 unit = ka.l_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                n1_2.g(result);
                // Order inside this block: reset, insert, then look up the "open" id. The id is
                // read after the new row exists.
                TabMainFragment.this.getViewModel().resetOpenTabs();
                TabListViewModel model = TabMainFragment.this.getViewModel();
                model.tabDao.insert(tabListDB);
                tabId.j = TabMainFragment.this.getViewModel().tabDao.getCurrentTabId("open");
                return ka.l_2.a;
            }
        }
        f_2.b(h0_2.a(s0_2.c), null, new AddTabCoroutine(null), 3);
        new Handler(Looper.getMainLooper()).postDelayed(new AddTabRunnable(tabListDB, this, tabId), 150L);
    }

    public final void closeTab(TabListDB tabListDB) {
        // The last remaining home tab is never closed
        if (MainActivity2.tabList.isEmpty() || (MainActivity2.tabList.size() == 1 && "Home".equalsIgnoreCase(tabListDB.getTitle()))) {
            return;
        }
        ob.b_2 dispatcher = s0_2.c;
        @qa.e_2(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeTab$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
        final class CloseTabCoroutine extends i_2 implements p_2 {
            CloseTabCoroutine(oa.d_2<? super CloseTabCoroutine> continuation) {
                super(2, (oa.d_2) continuation);
            }

            @Override
            public final oa.d_2<ka.l_2> create(Object o, oa.d_2<?> continuation) {
                return (oa.d_2<ka.l_2>) (oa.d_2) new CloseTabCoroutine((oa.d_2) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                CloseTabCoroutine coroutine = (CloseTabCoroutine) (Object) create(o, (oa.d_2) o1);
                ka.l_2 unit = ka.l_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                n1_2.g(result);
                TabMainFragment.this.getViewModel().resetOpenTabs();
                return ka.l_2.a;
            }
        }
        // This and the delete below are launched separately, with no ordering between them. The
        // fragment list, by contrast, changes right away on the calling thread.
        f_2.b(h0_2.a(dispatcher), null, new CloseTabCoroutine(null), 3);
        TabItemMatcher tabItemMatcher = new TabItemMatcher(tabListDB);
        // Removes every fragment whose tab item equals the given tab, so duplicates all go.
        this.tabFragments.removeIf(new FunctionPredicate(tabItemMatcher));
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            tabPagerAdapter.g();
        }
        @qa.e_2(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeTab$3", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
        final class RemoveTabCoroutine extends i_2 implements p_2 {
            RemoveTabCoroutine(oa.d_2<? super RemoveTabCoroutine> continuation) {
                super(2, (oa.d_2) continuation);
            }

            @Override
            public final oa.d_2<ka.l_2> create(Object o, oa.d_2<?> continuation) {
                return (oa.d_2<ka.l_2>) (oa.d_2) new RemoveTabCoroutine((oa.d_2) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                RemoveTabCoroutine coroutine = (RemoveTabCoroutine) (Object) create(o, (oa.d_2) o1);
                ka.l_2 unit = ka.l_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                n1_2.g(result);
                TabListViewModel model = TabMainFragment.this.getViewModel();
                model.tabDao.delete(tabListDB);
                return ka.l_2.a;
            }
        }
        f_2.b(h0_2.a(dispatcher), null, new RemoveTabCoroutine(null), 3);
        // SelectTabRunnable runs 150 ms later, after the fragment list has already shrunk.
        new Handler(Looper.getMainLooper()).postDelayed(new SelectTabRunnable(this), 150L);
    }

    /**
     * Count and items are read live from tabFragments, so position i always maps to
     * tabFragments.get(i). Titles are "Tab 0", "Tab 1", and so on.
     */
    public final class TabPagerAdapter extends m0_2 {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(Objects.requireNonNull(fragmentManager), 0);
        }

        @Override
        public int c() {
            return TabMainFragment.this.tabFragments.size();
        }

        @Override
        public Fragment l(int i) {
            return TabMainFragment.this.tabFragments.get(i);
        }

        @Override
        public CharSequence d(int i) {
            return "Tab " + i;
        }
    }

    @Override
    public void onAllTabsCleared() {
        if (isAdded()) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(video.master.downloader.R.anim.slide_in_left,
                    video.master.downloader.R.anim.slide_out_right,
                    video.master.downloader.R.anim.slide_in_right,
                    video.master.downloader.R.anim.slide_out_left);
            // Only shown while attached, otherwise requireActivity would throw.
            new TabListFragment(this).show(transaction, "ddddd");
        }
    }
}

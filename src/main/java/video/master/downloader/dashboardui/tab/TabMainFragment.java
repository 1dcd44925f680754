/*
 * Shows the browser tabs in a ViewPager, one TabFragment per row of the tab table. The fragments
 * are kept in tabFragments, which TabPagerAdapter reads directly for count, pages and positions.
 * Each tab event (add, close, switch, close all) changes tabFragments and notifies the adapter on
 * the main thread. It then writes the table through the view model's repository in coroutines on
 * the IO dispatcher, and a delayed main-thread runnable sets the selection afterwards.
 * onCreateView sets the view model, and onViewCreated sets the list, the adapter and the static
 * viewPager and tabEventListener, so events rely on both having run.
 */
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
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.observers.AddTabRunnable;
import app.dashboard.observers.CloseAllTabsSuspend;
import app.dashboard.observers.FunctionPredicate;
import app.dashboard.observers.SelectTabRunnable;
import app.dashboard.observers.SwitchTabSuspend;
import app.dashboard.observers.TabInitObserver;
import app.dashboard.observers.TabListCallback;
import app.dashboard.observers.TabListFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.ResultKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.dashboard.observers.ScrollToUrlRunnable;

import video.master.downloader.R;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.room.tablist.TabListDB;
import video.master.downloader.viewmodel.TabListViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

public final class TabMainFragment extends Fragment implements TabListCallback {
    public static final Companion Companion = new Companion();
    /**
     * Static, so every instance shares it; it starts false and follows setUserVisibleHint.
     */
    public static MutableLiveData<Boolean> userVisible;
    /**
     * Static so other classes reach the pager through Companion. It is null until onViewCreated,
     * then points at the latest instance's pager.
     */
    public static ViewPager viewPager;
    /**
     * Set to the latest instance in onViewCreated and read through Companion.getTabEventListener.
     */
    public static TabListCallback tabEventListener;

    // One fragment per open tab, shown by the pager
    public ArrayList<TabFragment> tabFragments;
    public TabListViewModel viewModel;
    public TabListDB tabListDb;
    /**
     * Null until onViewCreated, which is why each use checks it first.
     */
    public TabPagerAdapter pagerAdapter;

    static {
        userVisible = new MutableLiveData<>(Boolean.FALSE);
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
        // viewModel is set only while the fragment is added; otherwise getViewModel returns null.
        if (isAdded()) {
            this.viewModel = new ViewModelProvider(this).get(TabListViewModel.class);
        }
        return layoutInflater.inflate(R.layout.fragment_tab_main, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (isAdded()) {
            // Recreated for each new view, dropping any fragments built for an earlier view.
            this.tabFragments = new ArrayList<>();
            viewPager = view.findViewById(R.id.viewPager);
            tabEventListener = this;
            // Uses the child fragment manager, so the tab pages belong to this fragment.
            this.pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            // One fragment per stored tab, oldest first, so new tabs go to the end; the open one
            // is selected by ScrollToUrlRunnable.
            List<TabListDB> storedTabs = new ArrayList<>(getViewModel().repository.getAllTabListWithoutLiveData());
            // Reversing a copy leaves the repository's list untouched.
            Collections.reverse(storedTabs);
            for (TabListDB storedTab : storedTabs) {
                this.tabFragments.add(new TabFragment(storedTab, this));
                // If several rows say "open", the last one this loop reaches is kept.
                if ("open".equals(storedTab.getStatus())) {
                    this.tabListDb = storedTab;
                }
            }
            viewPager.setAdapter(this.pagerAdapter);
            // Observed with this fragment as owner, so updates stop once it is destroyed.
            getViewModel().getAllTabs().observe(this, new TabInitObserver(this));
            // The 200 ms delay lets the pager take in the adapter set above before
            // ScrollToUrlRunnable runs.
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollToUrlRunnable(this), 200L);
        }
    }

    public final TabListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // setValue publishes each visibility change on the main thread to observers of
        // userVisible.
        userVisible.setValue(Boolean.valueOf(visible));
        if (visible) {
            // Calls the lifecycle callbacks directly, so pausing and resuming also follow the
            // visibility hint and not only the host's lifecycle.
            onResume();
        } else {
            onPause();
        }
    }

    @Override
    public void onAddTab(TabListDB tabListDB) {
        addNewTab(tabListDB);
    }

    @Override
    public void onCloseTab(TabListDB tabListDB) {
        closeTab(tabListDB);
    }

    @Override
    public void onCloseAllTabs() {
        // The fragments go at once; with the table empty, TabInitObserver opens a new Home tab.
        this.tabFragments.clear();
        if (this.pagerAdapter != null) {
            this.pagerAdapter.notifyDataSetChanged();
        }
        // Deleting the rows happens later on the IO dispatcher, and the pager is already empty by
        // then.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseAllTabsSuspend(this, null));
    }

    @Override
    public void onTabChanged(int position, TabListDB tabListDB) {
        // An empty list or a position of -1 stops here. Otherwise the position isn't used; the
        // page is found by matching the tab.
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
                // A tab matches on both url and date, and the first match wins. A fragment with no
                // tab item matches only a tab whose url and date are both null.
                if (Objects.equals(tabItem == null ? null : tabItem.getUrl(), tabListDB.getUrl())) {
                    if (Objects.equals(tabItem == null ? null : tabItem.getDate(), tabListDB.getDate())) {
                        matches = true;
                    }
                }
                if (matches) {
                    break;
                }
                index++;
            } else {
                // No fragment holds this tab, so nothing below runs.
                index = -1;
                break;
            }
        }
        if (index != -1) {
            // The Ref holder lets SwitchTabSuspend read the tab chosen here.
            Ref.ObjectRef<TabListDB> tabRef = new Ref.ObjectRef<>();
            TabListDB openTab = this.tabFragments.get(index).getTabItem();
            tabRef.element = openTab;
            if (openTab != null) {
                // The tab is marked open in memory before the coroutine runs, so the object it
                // gets already carries the new status.
                openTab.setStatus("open");
            }
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchTabSuspend(this, tabRef, null));
            // setCurrentItem updates the pager at once, so getCurrentItem below returns index.
            Companion.getViewPager().setCurrentItem(index);
            Iterator<TabFragment> fragments = this.tabFragments.iterator();
            while (fragments.hasNext()) {
                // Every page gets false first, so only the page on screen ends up with true.
                fragments.next().pauseWebView(false);
            }
            this.tabFragments.get(Companion.getViewPager().getCurrentItem()).pauseWebView(true);
            TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
            if (tabPagerAdapter == null) {
                return;
            }
            // Makes the pager ask getItemPosition again for every page.
            tabPagerAdapter.notifyDataSetChanged();
        }
    }

    public final void addNewTab(TabListDB tabListDB) {
        // Called before the row is inserted; tabFragments itself isn't changed in this method.
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            tabPagerAdapter.notifyDataSetChanged();
        }
        // Receives the id of the newly opened tab
        Ref.IntRef tabId = new Ref.IntRef();
        // Holds 1 until the background lookup writes the id. AddTabRunnable is posted after the
        // lookup, so it reads the new tab's id.
        tabId.element = 1;
        @DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabMainFragment$addNewTab$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
        final class AddTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            AddTabCoroutine(Continuation<? super AddTabCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new AddTabCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                // Runs the body right away and returns Unit; the body never suspends.
                AddTabCoroutine coroutine = (AddTabCoroutine) (Object) create(scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Open tabs are reset first, then the new row is inserted, and only after that is
                // the open tab's id looked up, so the lookup can see the inserted row.
                TabMainFragment.this.getViewModel().resetOpenTabs();
                TabMainFragment.this.getViewModel().repository.insert(tabListDB);
                tabId.element = TabMainFragment.this.getViewModel().repository.getCurrentTabId("open");
                // Posted from the IO thread to the main looper, 150 ms later; by then tabId
                // already holds the looked-up id.
                new Handler(Looper.getMainLooper()).postDelayed(new AddTabRunnable(tabListDB, TabMainFragment.this, tabId), 150L);
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTabCoroutine(null));
    }

    public final void closeTab(TabListDB tabListDB) {
        // The last remaining home tab is never closed
        if (MainActivity2.tabList.isEmpty() || (MainActivity2.tabList.size() == 1 && "Home".equalsIgnoreCase(tabListDB.getTitle()))) {
            // An empty list also returns at once, leaving the fragments and the table unchanged.
            return;
        }
        // Both coroutines below use this dispatcher but are launched separately, so the reset and
        // the delete may run in either order or at the same time.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        @DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeTab$1", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
        final class CloseTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            CloseTabCoroutine(Continuation<? super CloseTabCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new CloseTabCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                CloseTabCoroutine coroutine = (CloseTabCoroutine) (Object) create(scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                TabMainFragment.this.getViewModel().resetOpenTabs();
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseTabCoroutine(null));
        // Removes by date only (see TabItemMatcher), unlike onTabChanged, which also compares the
        // url. Every fragment whose tab has that date is removed.
        this.tabFragments.removeIf(new FunctionPredicate(new TabItemMatcher(tabListDB)));
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            tabPagerAdapter.notifyDataSetChanged();
        }
        @DebugMetadata(c = "video.master.downloader.dashboardui.tab.TabMainFragment$closeTab$3", f = "TabMainFragment.kt", l = {}, m = "invokeSuspend")
        final class RemoveTabCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            RemoveTabCoroutine(Continuation<? super RemoveTabCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new RemoveTabCoroutine((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                RemoveTabCoroutine coroutine = (RemoveTabCoroutine) (Object) create(scope, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Deletes the row passed in, off the main thread, after the fragment list has
                // already changed.
                TabMainFragment.this.getViewModel().repository.delete(tabListDB);
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveTabCoroutine(null));
        // SelectTabRunnable runs on the main thread 150 ms later, after the pager has been
        // notified.
        new Handler(Looper.getMainLooper()).postDelayed(new SelectTabRunnable(this), 150L);
    }

    public final class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT: pages get setUserVisibleHint calls
            // instead of having their lifecycle capped at STARTED.
            super(Objects.requireNonNull(fragmentManager), 0);
        }

        @Override
        public int getCount() {
            // Reads the live list, so the pager sees changes only after notifyDataSetChanged.
            return TabMainFragment.this.tabFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return TabMainFragment.this.tabFragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Titles come from the position, so they shift when an earlier tab closes.
            return "Tab " + i;
        }

        // Tabs come and go anywhere in the list: each fragment keeps its own id, and a fragment
        // no longer in the list has no position, so the pager drops its page.
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(TabMainFragment.this.tabFragments.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            int index = TabMainFragment.this.tabFragments.indexOf(object);
            // After the second of three tabs closes, the third reports 1 and the closed one
            // reports POSITION_NONE, so the pager removes it.
            return index == -1 ? POSITION_NONE : index;
        }
    }

    @Override
    public void onShowTabList() {
        if (isAdded()) {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The four animations are, in order: enter, exit, pop enter and pop exit.
            transaction.setCustomAnimations(R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left);
            // show commits the transaction with the animations set above, and TabListFragment
            // receives this fragment as its TabListCallback.
            new TabListFragment(this).show(transaction, "ddddd");
        }
    }
}

/*
 * Hosts the main pager screen. onCreate inflates the layout, builds the binding and
 * MainPagerAdapter, gets both view models, starts a background status update, links the tabs to
 * the pager and listens for page changes that can show interstitial ads. It also opens a
 * permission sheet when required permissions are missing, and it attaches observers for the page
 * index and the download list. The download view model is kept in a static field that
 * ViewModelAccessor hands out, so onCreate must run before any such access. Back presses return to
 * page 0 first; on page 0 they go to the visible tab fragment.
 */
package video.master.downloader.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ads.AdDismissListener;
import ads.InterstitialAdManager;

import app.core.AdConstants;
import app.core.Preferences;
import app.handlers.ClipboardUrlTask;
import app.handlers.ListBadgeObserver;
import app.handlers.MainListObserver;
import app.handlers.MainResetRunnable;
import app.handlers.UnreadCountObserver;

import adapter.MainPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.ActivityMain2Binding;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import tasks.MainTabViewsRunnable;

import sheets.AskPermissionsSheet;

import video.master.downloader.R;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.tablist.TabListDB;
import video.master.downloader.utlis.BaseActivity;
import video.master.downloader.utlis.NonSwipeableViewPager;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.DownloadViewModel;
import video.master.downloader.viewmodel.TabListViewModel;

public final class MainActivity2
        extends BaseActivity
        implements AdDismissListener
{
    /**
     * Shared way to read downloadViewModel. The observer setup at the end of onCreate and
     * UpdateAllDownloadedStatus both use it.
     */
    public static final ViewModelAccessor accessor;
    /**
     * Starts as false and is set to true whenever page 0 is selected in the pager; nothing in this
     * class resets it.
     */
    public static final MutableLiveData<Boolean> firstPageSelected;
    /**
     * Starts at 0; onCreate attaches an UnreadCountObserver to it, but this class never changes
     * its value.
     */
    public static final MutableLiveData<Integer> currentPageIndex;
    /**
     * Static, so it outlives the activity instance. onCreate assigns it, and it is read through
     * ViewModelAccessor, which throws while it is still null.
     */
    public static DownloadViewModel downloadViewModel;
    /**
     * Starts as the empty Kotlin list; this class never reassigns it.
     */
    public static List<TabListDB> tabList = EmptyList.INSTANCE;

    static
    {
        accessor = new ViewModelAccessor();
        firstPageSelected = new MutableLiveData<>(Boolean.FALSE);
        currentPageIndex = new MutableLiveData<>(0);
    }

    /**
     * None of these tab view fields is assigned in this class.
     */
    public View browserTabView;
    public ImageView browserTabIcon;
    public View progressTabView;
    public ImageView progressTabIcon;
    public TextView progressTabBadge;
    public View finishedTabView;
    public ImageView finishedTabIcon;
    public TextView finishedTabBadge;
    public TabListViewModel tabListViewModel;
    /**
     * Null until onCreate builds it; onBackPressed throws an uninitialized-property exception if
     * it is called before then.
     */
    public ActivityMain2Binding binding;
    public MainPagerAdapter viewPagerAdapter;
    /**
     * Never assigned in this class. onPause dismisses it, and onResume uses its presence and
     * visibility to decide whether to post ClipboardUrlTask.
     */
    public Dialog urlDialog;

    @Override
    public final void onBackPressed()
    {
        ActivityMain2Binding binding = this.binding;
        if (binding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (binding.viewPager.getCurrentItem() == 0)
        {
            ViewGroup viewPager = binding.viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager");
            View childAt = viewPager.getChildAt(0);
            // getChildAt returns null rather than throwing, so an empty pager becomes an explicit
            // IndexOutOfBoundsException, e.g. "Index: 0, Size: 0".
            if (childAt == null)
                throw new IndexOutOfBoundsException(new StringBuilder("Index: ").append(0).append(", Size: ").append(viewPager.getChildCount()).toString());
            Fragment fragment = FragmentManager.findFragment(childAt);
            if (fragment == null)
            {
                throw new IllegalStateException("View " + childAt + " does not have a Fragment set");
            }
            // Any other fragment type leaves tabMainFragment null, which keeps tabVisible false
            // and falls through to the default back handling.
            TabMainFragment tabMainFragment = fragment instanceof TabMainFragment ? (TabMainFragment) fragment : null;

            boolean tabVisible = false;
            if (tabMainFragment != null)
            {
                // Find the tab the user currently sees
                Iterator<TabFragment> iterator = tabMainFragment.tabFragments.iterator();
                Fragment visibleTab = null;
                while (true)
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    else
                    {
                        TabFragment next = iterator.next();
                        // The first tab that reports a true user-visible hint wins; later tabs are
                        // not checked.
                        if (next.getUserVisibleHint())
                        {
                            visibleTab = next;
                            break;
                        }
                    }
                }
                // The hint alone is not enough: the fragment must also be visible right now,
                // otherwise the press goes to the default handler.
                if (visibleTab != null && visibleTab.isVisible())
                {
                    tabVisible = true;
                }
            }
            if (tabVisible)
            {
                // Repeats the same search to get the tab whose handleBackPress is called; it finds
                // the same tab as the loop above.
                Iterator<TabFragment> iterator = tabMainFragment.tabFragments.iterator();
                TabFragment tabFragment = null;
                while (true)
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    else
                    {
                        TabFragment next = iterator.next();
                        if (next.getUserVisibleHint())
                        {
                            tabFragment = next;
                            break;
                        }
                    }
                }

                // Only a result of 3 lets the activity handle the back press itself
                Integer handleBackPress = tabFragment != null ? tabFragment.handleBackPress() : null;
                // Results 1 and 2, a null result, or any other number consume the press with no
                // further action here.
                if (handleBackPress != null && handleBackPress.intValue() == 1)
                {

                }
                else if (handleBackPress != null && handleBackPress.intValue() == 2)
                {

                }
                else if (handleBackPress != null && handleBackPress.intValue() == 3)
                {
                    super.onBackPressed();
                }
            }
            else
            {
                super.onBackPressed();
            }
        }
        else
        {
            // From any page above 0, back returns to page 0 instead of leaving the activity.
            binding.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // prefs is assigned first, ahead of the getPrefs() calls below and in the page listener.
        prefs = new Preferences(this);

        // Each required child is looked up by ID. On a miss, missingId holds the ID of the first
        // missing view, which the exception at the end names.
        final View view = this.getLayoutInflater().inflate(R.layout.activity_main2, null, false);
        int missingId = R.id.tabs;
        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, missingId);
        if (tabLayout != null)
        {
            missingId = R.id.view_pager;
            final NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) ViewBindings.findChildViewById(view, missingId);
            if (nonSwipeableViewPager != null)
            {
                // The inflated root becomes both the binding's root view and the content view.
                final ConstraintLayout root = (ConstraintLayout) view;
                binding = new ActivityMain2Binding(root, tabLayout, nonSwipeableViewPager);
                this.setContentView(root);

                getPrefs().init();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                Intent intent = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                viewPagerAdapter = new MainPagerAdapter(supportFragmentManager, intent);

                ViewModelProvider provider = new ViewModelProvider(this);
                // A ViewModelProvider scoped to this activity returns the same instances across
                // configuration changes. downloadViewModel is then written to the static field.
                this.tabListViewModel = provider.get(TabListViewModel.class);


                ViewModelProvider provider2 = new ViewModelProvider(this);
                downloadViewModel = provider2.get(DownloadViewModel.class);
                if (tabListViewModel != null)
                {
                    // MainListObserver receives each emission of the tab list while this activity
                    // is at least started.
                    tabListViewModel.getAllTabs().observe(this, MainListObserver.INSTANCE);

                    // Runs UpdateAllDownloadedStatus on the IO dispatcher in a new scope that is
                    // not tied to the activity. It must come after downloadViewModel is assigned
                    // above, because the coroutine reads it through the accessor and would throw
                    // otherwise.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateAllDownloadedStatus(null));


                    // Pages within three positions of the current one stay attached, so moving
                    // between nearby pages does not recreate their fragments.
                    binding.viewPager.setOffscreenPageLimit(3);
                    binding.viewPager.setAdapter(viewPagerAdapter);

                    // setupWithViewPager builds one tab per adapter page from the adapter's titles
                    // and keeps tab and page selection in step; it needs the adapter to be set
                    // first.
                    binding.tabs.setupWithViewPager(binding.viewPager);
                    // Posted so MainTabViewsRunnable runs on a later pass of the main message
                    // loop, after the tabs created by setupWithViewPager exist.
                    binding.tabs.post(new MainTabViewsRunnable(this, 2));


                    // Shows an interstitial ad when the user switches to the second or third page
                    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener()
                    {
                        @Override
                        public final void onPageScrollStateChanged(int state)
                        {
                        }

                        @Override
                        public final void onPageSelected(int position)
                        {
                            // Each selection checks positions 0, 1 and 2 separately; any other
                            // position does nothing.
                            if (position == 0)
                            {
                                firstPageSelected.setValue(Boolean.TRUE);
                            }
                            if (position == 1)
                            {
                                UtilFunction.Companion companion = UtilFunction.Companion;
                                String screenName = AdConstants.SCREEN_MAIN;
                                String settingKey = AdConstants.INTERSTITIAL;
                                String buttonKey = AdConstants.BUTTON_PAGE_PROGRESS;

                                String buttonValue;
                                buttonValue = companion.getButtonSettingValue(screenName, settingKey, buttonKey);
                                String type = companion.getAdType(screenName, settingKey);

                                InterstitialAdManager adManager;
                                // A non-empty button setting picks the constructor that takes the
                                // primary and fallback interstitial IDs from preferences plus the
                                // screen name. An empty one picks the two-argument form. In both
                                // cases showInterstitialAd gets the same button value, ad type and
                                // button key.
                                if (buttonValue.length() > 0)
                                {

                                    adManager = new InterstitialAdManager(MainActivity2.this, MainActivity2.this, String.valueOf(MainActivity2.this.getPrefs().getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)), String.valueOf(MainActivity2.this.getPrefs().getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), screenName);
                                } else
                                {
                                    adManager = new InterstitialAdManager(MainActivity2.this, MainActivity2.this);
                                }
                                adManager.showInterstitialAd(buttonValue, screenName, type, buttonKey);
                            }
                            if (position == 2)
                            {
                                // Page 2 also schedules MainResetRunnable on the main thread 1.5
                                // seconds later, before the ad logic runs.
                                new Handler(Looper.getMainLooper()).postDelayed(MainResetRunnable.INSTANCE, 1500L);

                                UtilFunction.Companion companion = UtilFunction.Companion;

                                String screenName = AdConstants.SCREEN_MAIN;
                                String settingKey = AdConstants.INTERSTITIAL;
                                String buttonKey = AdConstants.BUTTON_PAGE_FINISHED;

                                String buttonValue = companion.getButtonSettingValue(screenName, settingKey, buttonKey);
                                String type = companion.getAdType(screenName, settingKey);

                                // Same choice as for page 1, using the finished-page button key.
                                InterstitialAdManager adManager = (buttonValue.length() > 0 ? new InterstitialAdManager(MainActivity2.this, MainActivity2.this, String.valueOf(MainActivity2.this.getPrefs().getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)), String.valueOf(MainActivity2.this.getPrefs().getString(AdConstants.INTERSTITIAL_FALLBACK_ID_KEY)), screenName) : new InterstitialAdManager(MainActivity2.this, MainActivity2.this));
                                adManager.showInterstitialAd(buttonValue, screenName, type, buttonKey);
                            }
                        }

                        @Override
                        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                        {
                        }

                    };

                    // Registered after setAdapter, so from here on the listener sees both user and
                    // programmatic selections, including onBackPressed's jump to page 0.
                    binding.viewPager.addOnPageChangeListener(pageListener);

                    String cameraPermission = Manifest.permission.CAMERA;
                    String audioPermission = Manifest.permission.RECORD_AUDIO;
                    String coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
                    String fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
                    String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
                    String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    String notificationPermission = Manifest.permission.POST_NOTIFICATIONS;

                    UtilFunction.Companion companion = UtilFunction.Companion;
                    // The sheet opens if camera, microphone or either location permission is
                    // missing. Below API 32 it also requires storage read/write; from API 33 on it
                    // requires notifications.
                    if (!companion.hasPermission(this, audioPermission)
                            || !companion.hasPermission(this, cameraPermission)
                            || !companion.hasPermission(this, coarseLocationPermission)
                            || !companion.hasPermission(this, fineLocationPermission)
                            || (Build.VERSION.SDK_INT < 32 && !companion.hasPermission(this, readPermission)) || (Build.VERSION.SDK_INT < 32 && !companion.hasPermission(this, writePermission)) || (Build.VERSION.SDK_INT >= 33 && !companion.hasPermission(this, notificationPermission)))
                    {
                        // Example: on API 32 with camera, microphone and both location permissions
                        // granted, neither the storage nor the notification check applies, so the
                        // sheet stays closed.
                        showPermissionDialog();
                    }
                    // Both observers are tied to this activity's lifecycle. The download list is
                    // read through the accessor, which needs downloadViewModel assigned above.
                    MainActivity2.currentPageIndex.observe(this, new UnreadCountObserver(this));

                    accessor.getDownloadViewModel().downloads.observe(this, new ListBadgeObserver(this));
                    return;

                } else
                {
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
            }
        }
        // Reached only when the tabs or view_pager lookup failed; getResourceName turns missingId
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAdDismissed()
    {
    }

    /**
     * Each call creates a new AskPermissionsSheet and shows it with the tag "fragment1".
     */
    public final void showPermissionDialog()
    {
        AskPermissionsSheet sheet = new AskPermissionsSheet();
        sheet.show(this.getSupportFragmentManager(), "fragment1");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        boolean granted = false;
        Preferences preferences;
        if (requestCode == 200 && resultCode == RESULT_OK)
        {

            if (intent != null)
            {
                intent.getData();
            }


            preferences = getPrefs();

            granted = true;
        } else
        {

            preferences = getPrefs();
        }
        preferences.putBoolean("permissionGiven", granted);
    }

    @Override
    public final void onPause()
    {

        if (isAlive())
        {
            Dialog dialog = urlDialog;
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults)
    {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume()
    {
        // Skip the delayed task while a dialog is shown or the activity is going away
        if (!isAlive() || urlDialog != null)
        {
            Dialog dialog = urlDialog;
            if (dialog == null || dialog.isShowing())
            {
                super.onResume();
                return;
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ClipboardUrlTask(this, 0), 1000L);
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
    {
        Intrinsics.checkNotNullParameter(outState, "outState");
        Intrinsics.checkNotNullParameter(outPersistentState, "outPersistentState");
        super.onSaveInstanceState(outState, outPersistentState);
        outState.clear();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }

    /**
     * True until the activity starts finishing or is destroyed; onPause and onResume use it to
     * gate dialog and clipboard work.
     */
    public final boolean isAlive()
    {
        return !isFinishing() && !isDestroyed();
    }

    public static class ViewModelAccessor
    {
        public final DownloadViewModel getDownloadViewModel()
        {
            DownloadViewModel downloadViewModel = MainActivity2.downloadViewModel;
            if (downloadViewModel != null)
            {
                return downloadViewModel;
            }
            Intrinsics.throwUninitializedPropertyAccessException("downloadVM");
            throw null;
        }
    }

}

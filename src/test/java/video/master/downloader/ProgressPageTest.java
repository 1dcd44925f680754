package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.AdConstants;
import app.core.Preferences;

import sheets.ProgressSheet;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.progress.ProgressFragment;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.utlis.DownloadService;

/** Job 18: the progress page pauses, resumes and cancels downloads, one or all at once, and their files follow. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPageTest {
    private static Site site;
    private ServiceController<DownloadService> service;

    /** Two large files that come slowly, so that their downloads stay in progress. */
    @BeforeClass
    public static void startSite() throws Exception {
        Backend.start();
        site = Site.start().putSlow("/files/one.mp4", new byte[400_000]).putSlow("/files/two.mp4", new byte[400_000]);
        BillingClient.addProduct(ActivityUpgradePlan.FIRST_PLAN_ID, "Remove ads", "No more ads", "$1.99");
    }

    @Test
    public void downloadsArePausedResumedAndCancelledOneOrAllAtOnce() throws Exception {
        // the page of a main screen the user closed follows the downloads no more
        ActivityController<MainActivity2> closed = Backend.mainScreen();
        AtomicInteger closedPageUpdates = new AtomicInteger();
        Backend.fragment(closed.get(), ProgressFragment.class).adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                closedPageUpdates.incrementAndGet();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                closedPageUpdates.incrementAndGet();
            }
        });
        closed.pause().stop().destroy();
        MainActivity2 main = Backend.openMainScreen();
        Backend.sharedStorage();
        File folder = new File(AdConstants.DEFAULT_DOWNLOAD_PATH);
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, site.url("/files/"));
        for (String file : List.of("/files/one.mp4", "/files/two.mp4")) download(main, tab, file);
        main.binding.tabs.getTabAt(1).select();
        ProgressFragment page = Backend.fragment(main, ProgressFragment.class);
        RecyclerView list = page.binding.rcProgressList;
        expect(list, "Downloading", "Downloading");
        // the service stays in the foreground while it downloads
        assertFalse(shadowOf(service.get()).isForegroundStopped());
        // each row's title is the file its download writes
        List<String> files = Backend.texts(list, R.id.tvTitle);
        expectFiles(folder, files.get(0), files.get(1));

        tap(list.getChildAt(0).findViewById(R.id.ivStatus));
        expect(list, "Paused", "Downloading");
        expectFiles(folder, files.get(1));
        tap(list.getChildAt(0).findViewById(R.id.ivStatus));
        expect(list, "Downloading", "Downloading");
        expectFiles(folder, files.get(0), files.get(1));
        tap(list.getChildAt(1).findViewById(R.id.ivCancel));
        expect(list, "Downloading");
        expectFiles(folder, files.get(0));

        tap(menu(page, R.id.tvPauseAll));
        expect(list, "Paused");
        expectFiles(folder);
        tap(menu(page, R.id.tvResumeAll));
        expect(list, "Downloading");
        expectFiles(folder, files.get(0));
        tap(menu(page, R.id.tvBatchDelete));
        expect(list);
        expectFiles(folder);
        assertEquals(View.VISIBLE, page.binding.llEmpty.getVisibility());
        assertEquals(0, closedPageUpdates.get());
    }

    @Test
    public void aPaidUsersPageShowsItsDownloadsAndTheEmptyPanelOnceTheyAreGone() throws Exception {
        MainActivity2 main = Backend.openMainScreen();
        Backend.sharedStorage();
        main.binding.tabs.getTabAt(1).select();
        ProgressFragment page = Backend.fragment(main, ProgressFragment.class);
        Backend.markDevicePaid();
        page.binding.tvPro.performClick();
        Backend.buyFirstPlan(StartFlow.startedScreen(ActivityUpgradePlan.class));
        Preferences prefs = new Preferences(main);
        Backend.waitFor("the purchase", prefs::isPurchased);
        main.binding.tabs.getTabAt(0).select();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, site.url("/files/"));
        download(main, tab, "/files/one.mp4");
        main.binding.tabs.getTabAt(1).select();
        RecyclerView list = page.binding.rcProgressList;
        expect(list, "Downloading");
        assertEquals(View.GONE, page.binding.llEmpty.getVisibility());
        // a main screen opened while it runs shows it without the empty panel too
        assertEquals(View.GONE, Backend.fragment(Backend.openMainScreen(), ProgressFragment.class).binding.llEmpty.getVisibility());
        tap(list.getChildAt(0).findViewById(R.id.ivCancel));
        expect(list);
        assertEquals(View.VISIBLE, page.binding.llEmpty.getVisibility());
        prefs.setPurchased(false);
    }

    /** Has the page's script offer the file and taps Download in its sheet; the service gets the app's request. */
    private void download(MainActivity2 main, TabFragment tab, String file) throws InterruptedException {
        Site.script(tab, bridge -> bridge.startDownload(site.url(file)));
        Intent request = Site.tapDownload(Site.sheet(main));
        if (service == null) service = Robolectric.buildService(DownloadService.class).create();
        service.withIntent(request).startCommand(0, 1);
        // a download is known by the second it started in
        StartFlow.step(1100);
    }

    /** Opens the page's menu; returns its button. */
    private static View menu(ProgressFragment page, int button) {
        page.binding.ivMenu.performClick();
        return Backend.shown(page.requireActivity(), ProgressSheet.class).findViewById(button);
    }

    /** Taps the view and hands the requests the app sends DownloadService to it, as the system does. */
    private void tap(View view) {
        view.performClick();
        Intent request;
        while ((request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(request).startCommand(0, 2);
        }
        StartFlow.step(300);
    }

    /** Waits for the list to show rows with these statuses. */
    private static void expect(RecyclerView list, String... statuses) {
        Backend.waitFor("the rows " + List.of(statuses), () -> statuses(list).equals(List.of(statuses)));
    }

    /** Waits for the folder to hold just these files, each with bytes written. */
    private static void expectFiles(File folder, String... names) {
        Backend.waitFor("the files " + List.of(names), () -> Set.of(folder.list()).equals(Set.of(names))
                && Arrays.stream(names).allMatch(name -> new File(folder, name).length() > 0));
    }

    /** The status each row of the list shows; none when the list is hidden. */
    private static List<String> statuses(RecyclerView list) {
        return list.isShown() ? Backend.texts(list, R.id.tvStatus) : List.of();
    }
}

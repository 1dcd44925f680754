package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.core.AdConstants;

import sheets.ProgressSheet;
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
    }

    @Test
    public void downloadsArePausedResumedAndCancelledOneOrAllAtOnce() throws Exception {
        MainActivity2 main = Backend.openMainScreen();
        Backend.sharedStorage();
        File folder = new File(AdConstants.DEFAULT_DOWNLOAD_PATH);
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, site.url("/files/"));
        for (String file : List.of("/files/one.mp4", "/files/two.mp4")) {
            Site.script(tab, bridge -> bridge.startDownload(site.url(file)));
            Intent request = Site.tapDownload(Site.sheet(main));
            if (service == null) service = Robolectric.buildService(DownloadService.class).create();
            service.withIntent(request).startCommand(0, 1);
            // a download is known by the second it started in
            StartFlow.step(1100);
        }
        main.binding.tabs.getTabAt(1).select();
        ProgressFragment page = Backend.fragment(main, ProgressFragment.class);
        RecyclerView list = page.binding.rcProgressList;
        expect(list, "Downloading", "Downloading");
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

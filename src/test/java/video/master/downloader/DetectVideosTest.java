/*
 * One test loads a page from a local test site whose requests include a stream playlist, then
 * checks that the tab's download button appears and that the tab keeps the playlist url. It then
 * calls the page's script bridge with a clip url, confirms the dialog that follows, and checks
 * that the download sheet shows the clip's url and its 2 KB size. Last, the screen is recreated
 * and must come back without the sheet. Backend and site are started once for the class in
 * startSite.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Set;

import sheets.DownloadBottomSheet;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;

/** Job 14: the videos a page plays are found, from its requests and from its site script, and offered. */
@RunWith(RobolectricTestRunner.class)
public class DetectVideosTest {
    /**
     * Shared by the class's tests; startSite sets it before any test runs.
     */
    private static Site site;

    @BeforeClass
    public static void startSite() throws Exception {
        Backend.start();
        // 2048 bytes, which the sheet later shows as "2 KB".
        site = Site.start().put("/clip.mp4", new byte[2048]);
    }

    @Test
    public void aStreamRequestOrASiteScriptOffersTheVideo() throws Exception {
        ActivityController<MainActivity2> screen = Backend.mainScreen();
        MainActivity2 main = screen.get();
        Backend.sharedStorage();
        TabFragment tab = Backend.firstTab(main);
        View button = tab.binding.clickableView;
        // Hidden until the page has offered a video.
        assertEquals(View.GONE, button.getVisibility());

        String stream = site.url("/live/master.m3u8");
        // The page, a stylesheet and the playlist are requested in turn; only the playlist makes
        // the button show and is kept in hlsUrl.
        Site.visit(tab, site.url("/watch.html"), site.url("/style.css"), stream);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(stream, tab.hlsUrl.getValue());

        // The page's script reports a clip through the bridge; the app asks for confirmation
        // before offering it.
        Site.script(tab, bridge -> bridge.processVideo(site.url("/clip.mp4")));
        Backend.waitFor("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button leads from the confirmation to the download sheet.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadBottomSheet sheet = Site.sheet(main);
        assertEquals(site.url("/clip.mp4"), sheet.getUrl());
        Set<String> words = StartFlow.words(sheet.requireView());
        // The set of shown words is the failure message, so a wrong size can be seen in the
        // report.
        assertTrue(words.toString(), words.contains("2 KB"));

        // the device turns while the sheet is open: the screen comes back without it
        assertNull(Backend.fragment(Backend.recreate(screen), DownloadBottomSheet.class));
    }
}

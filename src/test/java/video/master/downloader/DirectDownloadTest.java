/*
 * The first test has a page's script ask to download a 50,000-byte file from a local site and
 * presses download in the sheet. It then checks that exactly one file, with the same bytes, lands
 * in DEFAULT_DOWNLOAD_PATH, that its row is COMPLETED under the file's name, and that the row's
 * notification reads "Download Completed". The second test inserts two DOWNLOADING rows straight
 * through the DAO, one of them hidden, and checks that asking for running downloads without hidden
 * ones returns only the shown row. Backend and site are started once for the class.
 */
package video.master.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import app.core.AdConstants;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.room.downloads.DIDownloadDatabase;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.room.downloads.DownloadDao;

/** Job 16: a file offered by a page is downloaded into the download folder, recorded, and notified. */
@RunWith(RobolectricTestRunner.class)
public class DirectDownloadTest {
    /**
     * Filled in startSite; compared byte for byte with the saved file.
     */
    private static final byte[] CLIP = new byte[50_000];
    private static Site site;

    @BeforeClass
    public static void startSite() throws Exception {
        Backend.start();
        // A fixed seed gives the same pseudo-random bytes on every run, so a truncated or
        // reordered file would not match.
        new Random(16).nextBytes(CLIP);
        site = Site.start().put("/media/clip.mp4", CLIP);
    }

    @Test
    public void theFileIsSavedWithItsBytesRecordedAsCompletedAndNotified() throws Exception {
        // Registers the mp4 type with Robolectric's MimeTypeMap, so the app can tell the type from
        // the extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        MainActivity2 main = Backend.openMainScreen();
        Backend.sharedStorage();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, site.url("/media/"));
        Site.script(tab, bridge -> bridge.startDownload(site.url("/media/clip.mp4")));
        LiveData<List<DownloadDB>> table = Site.downloadsTable();
        Site.download(Site.sheet(main));

        // Waits for the row, then gives the download another second to finish before the folder
        // and the row are read.
        Backend.waitFor("the row", () -> !table.getValue().isEmpty());
        StartFlow.step(1000);
        File[] files = new File(AdConstants.DEFAULT_DOWNLOAD_PATH).listFiles();
        // Exactly one file: the second test inserts rows only, so nothing else writes to this
        // folder.
        assertEquals(1, files.length);
        assertArrayEquals(CLIP, Files.readAllBytes(files[0].toPath()));
        DownloadDB row = table.getValue().get(0);
        assertEquals(AdConstants.COMPLETED, row.getStatus());
        // The row's title is the name the file was saved under.
        assertEquals(files[0].getName(), row.getTitle());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The row keeps the id its notification was posted with.
        Notification notification = shadowOf(notifications).getNotification(row.getNotificationId());
        assertEquals("Download Completed", notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void theRunningDownloadsAskedForWithoutHiddenOnesLeaveTheHiddenOnesOut() {
        DownloadDao table = DIDownloadDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadDao();
        table.insert(running("shown.mp4", false));
        table.insert(running("hidden.mp4", true));
        // DOWNLOADING and false ask for running downloads excluding hidden rows.
        LiveData<List<DownloadDB>> rows = table.getAllRunningDownload(AdConstants.DOWNLOADING, false);
        // Room's LiveData runs its query only while observed, so an empty observer is added.
        rows.observeForever(list -> { });
        Backend.waitFor("the running downloads", () -> rows.getValue() != null);
        assertEquals(List.of("shown.mp4"), rows.getValue().stream().map(DownloadDB::getTitle).collect(Collectors.toList()));
        // Clears the rows so these running downloads don't remain in the shared table.
        table.deleteAllDownloads();
    }

    /** A row of a download in progress, hidden from the visible list or not. */
    private static DownloadDB running(String title, boolean hidden) {
        // One timestamp serves both as the string and the number fields; the random UUID gives
        // each row its own token.
        long now = System.currentTimeMillis();
        return new DownloadDB(title, site.url("/media/" + title), UUID.randomUUID().toString(), AdConstants.DOWNLOADING, hidden,
                String.valueOf(now), AdConstants.DEFAULT_DOWNLOAD_PATH, title, "video/mp4", 0L, 0L, 0L, 0L, 0, now, 0);
    }
}

/*
 * Drives the settings screen end to end: one test picks a download folder through the
 * document-tree chooser, checks the path is saved and shown, then downloads a clip from a local
 * Site and expects it in that folder; the other seeds the Room history table, then exercises clear
 * history (cancel and confirm), clear cache, clear cookies and the privacy policy link.
 */
package video.master.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.DocumentsContract;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import app.core.Preferences;
import video.master.downloader.activity.SettingActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.room.history.DIBrowserHistoryDatabase;
import video.master.downloader.room.history.HistoryDB;

/** Jobs 33 and 35: the download folder, and clearing history, cache and cookies, and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void thePickedDownloadFolderIsStoredShownAndReceivesDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The folder is created before it is picked, so the tree uri below maps onto a directory
        // that already exists.
        File folder = new File(Backend.sharedStorage(), "Download/Videos");
        folder.mkdirs();
        TabFragment tab = Backend.firstTab(Backend.openMainScreen());
        SettingActivity settings = Backend.openSettings(tab).get();
        settings.findViewById(R.id.clDownloadLocation).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The settings screen wraps the tree picker in a chooser, so the real action sits in the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The tree id primary:Download/Videos names the same folder under shared storage that the
        // preference is then expected to hold as a plain path.
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download/Videos"));
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK, picked);
        assertEquals(folder.getPath(), new Preferences(app).getString("downloadPath"));
        SettingActivity reopened = Backend.openSettings(tab).get();
        assertEquals(folder.getPath(), ((TextView) reopened.findViewById(R.id.tvDownloadPath)).getText().toString());

        byte[] clip = "a short clip".getBytes();
        Site site = Site.start().put("/clip.mp4", clip);
        // Registers mp4 as video/mp4 in the shadow MimeTypeMap, for any lookup of the clip's type
        // by extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        String url = site.url("/clip.mp4");
        tab.DownloadClick(url, "video", "clip.mp4", url, "");
        // DownloadClick only sends a request; the service is started with it here.
        Site.startDownloadService(shadowOf(app).getNextStartedService());
        File download = new File(folder, "clip.mp4");
        // Waits for exactly 12 bytes, the length of the clip's text.
        Backend.waitFor("the download", () -> download.length() == clip.length);
        assertArrayEquals(clip, Files.readAllBytes(download.toPath()));
    }

    @Test
    public void historyCacheAndCookiesAreClearedAndThePolicyOpens() throws Exception {
        DIBrowserHistoryDatabase history = DIBrowserHistoryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        // Rows are inserted off the main thread, since Room by default rejects queries on it;
        // get() blocks until both are in.
        CompletableFuture.runAsync(() -> {
            history.historyDao().insert(new HistoryDB("Example", "https://example.com/", "2024_01_01_10_00_00", new byte[0], null));
            history.historyDao().insert(new HistoryDB("Vimeo", "https://vimeo.com/", "2024_01_01_10_05_00", new byte[0], null));
        }).get();
        SettingActivity settings = Backend.openSettings(Backend.firstTab(Backend.openMainScreen())).get();

        settings.findViewById(R.id.tvClearBrowserHistory).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(StartFlow.words(dialog.getWindow().getDecorView()).containsAll(java.util.List.of(
                settings.getString(R.string.settings_clear_history_title), settings.getString(R.string.settings_clear_history_message))));
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        StartFlow.step(500);
        // After cancelling and letting 500 ms of work run, both seeded rows must still be there.
        assertEquals(2, Backend.rows(history, "SELECT url FROM table_history").size());
        settings.findViewById(R.id.tvClearBrowserHistory).performClick();
        // The confirm button of the clear-history dialog has the id btnLock.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLock).performClick();
        Backend.waitFor("the history to empty", () -> Backend.rows(history, "SELECT url FROM table_history").isEmpty());

        File cached = new File(settings.getCacheDir(), "pages/page.html");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        settings.findViewById(R.id.tvClearCache).performClick();
        assertFalse(cached.exists());
        // Clearing may delete the cache directory itself, in which case list() returns null.
        assertTrue(settings.getCacheDir().list() == null || settings.getCacheDir().list().length == 0);

        CookieManager.getInstance().setCookie("https://example.com", "session=1");
        settings.findViewById(R.id.tvClearCookies).performClick();
        // Cookie removal is given 200 ms of posted work before the cookie is read back.
        StartFlow.step(200);
        assertNull(CookieManager.getInstance().getCookie("https://example.com"));

        settings.findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(settings.getString(R.string.policyURL), policy.getDataString());
    }
}

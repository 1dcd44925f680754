/*
 * Raises the version code the backend serves, then checks that the start flow stops on its first
 * screen with an update dialog. Once the dialog's cancel button is tapped, the flow must still
 * reach the main screen.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** Job 1: the update dialog shows when the served version code is above the app's, and "later" goes on. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private static JsonObject version;

    @BeforeClass
    public static void serveANewerVersion() throws Exception {
        BackendServer server = Backend.start();
        // Edits the server's settings object in place, so the next start reads version code 36
        // from the first app_version entry. The field keeps the object for the restore after the
        // class.
        version = server.settings.getAsJsonArray("app_version").get(0).getAsJsonObject();
        version.addProperty("versionCode", 36);
    }

    @AfterClass
    public static void serveTheAppsVersion() {
        version.addProperty("versionCode", 35);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogAndLaterGoesOn() {
        StartFlow flow = StartFlow.launch();
        StartFlow.step(9000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String words = StartFlow.words(dialog.getWindow().getDecorView()).toString();
        assertTrue(words, words.contains("Update available") && words.contains("Later"));
        // While the dialog is up, the flow has recorded only its first screen.
        assertEquals(1, flow.screens.size());

        dialog.findViewById(R.id.btnCancel).performClick();
        assertNotNull(flow.toMainScreen(Duration.ofSeconds(60)));
    }
}

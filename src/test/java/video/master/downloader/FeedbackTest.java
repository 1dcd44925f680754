/*
 * Opens the settings from the first tab, opens the feedback sheet and picks an option. It then
 * submits a one-word detail, which must not reach the backend, and a full sentence, which must.
 * The request the backend receives has to carry the user id kept in the settings' preferences and
 * the submitted details.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import sheets.FeedbackSheet;
import video.master.downloader.activity.SettingActivity;

/** Job 36: feedback goes to the backend once an option is chosen and the details say enough. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Kept so its recorded supportRequests can be read.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void feedbackWithAnOptionAndDetailsReachesTheBackendAndShortDetailsDoNot() {
        SettingActivity settings = Backend.openSettings(Backend.firstTab(Backend.openMainScreen())).get();
        settings.findViewById(R.id.tvFeedBack).performClick();
        View view = Backend.shown(settings, FeedbackSheet.class);
        view.findViewById(R.id.tvTooManyAds).performClick();
        ((EditText) view.findViewById(R.id.etFeedback)).setText("broken");
        view.findViewById(R.id.tvSubmit).performClick();
        // 1.5 s gives any request time to arrive before the test checks that none did.
        StartFlow.step(1500);
        assertTrue(server.supportRequests.isEmpty());

        ((EditText) view.findViewById(R.id.etFeedback)).setText("The video stops after a minute");
        view.findViewById(R.id.tvSubmit).performClick();
        // The request is sent in the background, so the test polls for it.
        Backend.waitFor("the support request", () -> !server.supportRequests.isEmpty());
        JsonObject request = server.supportRequests.get(0);
        // udId is the "userID" string from the screen's preferences.
        assertEquals(settings.getPrefs().getString("userID"), request.get("udId").getAsString());
        assertEquals("The video stops after a minute", request.get("details").getAsString());
    }
}

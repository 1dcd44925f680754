/*
 * Checks the app's start-up against a local backend: registration stores a userID the server
 * knows, the user check sets userExists, the settings answer fills response_string, system
 * settings, scripts and home shortcuts, and opening a screen logs a session entry. Each step is
 * awaited with Backend.waitFor in that order, since each begins only after the earlier answers
 * arrive.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.startup.InitializationProvider;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import video.master.downloader.utlis.AppConfigNew;

/** Job 2: at start the app registers the device, reads its user, loads the remote settings and logs the session. */
@RunWith(RobolectricTestRunner.class)
public class AppStartBackendTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void registersTheDeviceLoadsTheSettingsAndLogsTheSession() {
        AppConfigNew app = (AppConfigNew) RuntimeEnvironment.getApplication();
        // The userID leaves "DNF" only once the registration answer is stored; the server's users
        // map is keyed by the same id.
        Backend.waitFor("registration", () -> !"DNF".equals(app.getPref().getString("userID")));
        String userId = app.getPref().getString("userID");
        assertTrue(server.users.containsKey(userId));
        Backend.waitFor("user check", () -> app.getPref().getBoolean("userExists"));

        Backend.waitFor("settings", () -> !"DNF".equals(app.getPref().getString("response_string")));
        assertTrue(app.getPref().getString("response_string").contains("home_screen_data"));
        assertFalse(AppConfigNew.systemSettings.isEmpty());
        // Every stored system setting must have isEnable 1.
        assertTrue(AppConfigNew.systemSettings.stream().allMatch(s -> s.isEnable() == 1));
        // The script URL is expected under the test server's own base URL, not a fixed host.
        assertEquals(server.baseUrl() + "scripts/video.js", AppConfigNew.scripts.get(0).getScriptUrl());
        Backend.waitFor("home shortcuts", () -> AppConfigNew.homeModels.size() >= 4);
        // The first home shortcut is expected to have priority 1, so the list is ordered by
        // priority.
        assertEquals(Integer.valueOf(1), AppConfigNew.homeModels.get(0).getPriority());

        // Installing the androidx startup provider runs the app's initializers, and a set-up
        // activity then lets the session logger send its entry.
        Robolectric.setupContentProvider(InitializationProvider.class, "video.master.downloader.androidx-startup");
        Robolectric.buildActivity(Activity.class).setup();
        Backend.waitFor("session entry", () -> server.sessionLogs.stream().anyMatch(log -> isEntryOf(log, userId)));
    }

    private static boolean isEntryOf(JsonObject log, String userId) {
        // getAsString and getAsBoolean throw if a field is missing, so a log without kind, udId or
        // isEntry fails the wait with an exception rather than a timeout.
        return "entry".equals(log.get("kind").getAsString()) && userId.equals(log.get("udId").getAsString())
                && log.get("isEntry").getAsBoolean();
    }
}

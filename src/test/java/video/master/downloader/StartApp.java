package video.master.downloader;

import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import video.master.downloader.activity.MainActivity2;

/**
 * The start command (see README): runs the app's launcher under Robolectric against the backend
 * stand-in and prints each screen it reaches and what the main screen shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void start() {
        System.out.println("[start] backend at " + server.baseUrl());
        StartFlow flow = StartFlow.launch();
        MainActivity2 main = flow.toMainScreen(Duration.ofSeconds(60));
        for (String screen : flow.screens) System.out.println("[screen] " + screen);
        assertNotNull("the main screen was not reached", main);
        for (String page : StartFlow.pages(main)) System.out.println("[main screen page] " + page);
        System.out.println("[start] device registered as " + main.getPrefs().getString("userID")
                + "; ads reported to the backend: " + server.adsShown.size());
    }
}

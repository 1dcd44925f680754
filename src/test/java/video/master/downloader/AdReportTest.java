package video.master.downloader;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import video.master.downloader.activity.MainActivity2;

/** Job 4: ads follow the remote settings, and each shown or failed ad is reported to the backend. */
@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @Test
    public void anAdShownOnAPageSwitchIsReported() {
        MainActivity2 main = Backend.openMainScreen();
        // the reports of the ads shown while the screen opened arrive
        StartFlow.step(1000);
        long before = reports("main", "shown");
        main.binding.viewPager.setCurrentItem(1);
        Backend.waitFor("a shown ad on the main screen", () -> reports("main", "shown") > before);
        StartFlow.step(1000);
        assertEquals(before + 1, reports("main", "shown"));
    }

    @Test
    public void anAdThatFailsToLoadIsReported() {
        StandIn.failLoads = true;
        try {
            Backend.waitFor("a failed app-open ad", () -> reports("app_open", "failed") > 0);
        } finally {
            StandIn.failLoads = false;
        }
    }

    /** How many reports the backend has of an ad on that screen with that status. */
    private static long reports(String screen, String status) {
        synchronized (server.adsShown) {
            return server.adsShown.stream().filter(entry -> screen.equals(entry.get("screen").getAsString())
                    && status.equals(entry.get("status").getAsString())).count();
        }
    }
}

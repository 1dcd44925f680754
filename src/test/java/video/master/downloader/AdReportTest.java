package video.master.downloader;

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
        main.binding.viewPager.setCurrentItem(1);
        StartFlow.step(500);
        main.binding.viewPager.setCurrentItem(0);
        main.binding.viewPager.setCurrentItem(1);
        Backend.waitFor("a shown ad on the main screen", () -> reported("main", "shown"));
    }

    @Test
    public void anAdThatFailsToLoadIsReported() {
        StandIn.failLoads = true;
        try {
            Backend.waitFor("a failed app-open ad", () -> reported("app_open", "failed"));
        } finally {
            StandIn.failLoads = false;
        }
    }

    private static boolean reported(String screen, String status) {
        synchronized (server.adsShown) {
            return server.adsShown.stream().anyMatch(entry -> screen.equals(entry.get("screen").getAsString())
                    && status.equals(entry.get("status").getAsString()));
        }
    }
}

/*
 * Runs the app under Robolectric against a local backend and checks ad reports and reloads. Report
 * tests count entries in server.adsShown before and after an action; reload tests clear the static
 * ad in AppConfigNew, make loads or shows fail with the StandIn flags, then build a manager and
 * check the ad is set again. The flags are static, so each test clears them in finally for the
 * tests that follow.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.gms.ads.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdDismissListener;
import ads.AppOpenAdManager;
import ads.InterstitialAdManager;
import app.core.AdConstants;
import backend.BackendServer;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.utlis.AppConfigNew;

/** Job 4: ads follow the remote settings, and each shown or failed ad is reported to the backend. */
@RunWith(RobolectricTestRunner.class)
public class AdReportTest {
    /**
     * One server for the whole class, started before any test and read by reports.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Backend.start creates the server only once per process and points RetrofitClient's base
        // URL at it.
        server = Backend.start();
    }

    @Test
    public void anAdShownOnAPageSwitchIsReported() {
        MainActivity2 main = Backend.openMainScreen();
        // the reports of the ads shown while the screen opened arrive
        StartFlow.step(1000);
        // The count is taken after the screen settles, so only the page switch adds to it: for
        // example before 2 must end at exactly 3.
        long before = reports("main", "shown");
        main.binding.viewPager.setCurrentItem(1);
        Backend.waitFor("a shown ad on the main screen", () -> reports("main", "shown") > before);
        // Stepping again after the first report lets a second report for the same switch arrive,
        // so the equality catches duplicates.
        StartFlow.step(1000);
        assertEquals(before + 1, reports("main", "shown"));
    }

    @Test
    public void anAdThatFailsToLoadIsReported() {
        StandIn.failLoads = true;
        try {
            // Relies on the app trying an app-open ad by itself; with loads failing that attempt
            // must be reported as failed.
            Backend.waitFor("a failed app-open ad", () -> reports("app_open", "failed") > 0);
        } finally {
            StandIn.failLoads = false;
        }
    }

    @Test
    public void anAppOpenAdLoadsAgainAfterTheOnlyUnitFailed() {
        AppConfigNew app = (AppConfigNew) RuntimeEnvironment.getApplication();
        // Clearing the manager and waiting for a new one makes sure the app's own load has
        // happened before the test changes settings.
        AppConfigNew.appOpenAdManager = null;
        Backend.waitFor("the app's own app-open ad", () -> AppConfigNew.appOpenAdManager != null);
        StartFlow.step(500);
        // the ad type picks the unit tried first; the other unit is unset
        String[][] units = {{AdConstants.PRIMARY_AD_TYPE, "unit-app-open-1", "DNF"}, {AdConstants.SECONDARY_AD_TYPE, "", "unit-app-open-2"}};
        try {
            // Each row is an ads type and the two unit ids given to the manager; the ads type
            // alone decides which unit is tried first.
            for (String[] unit : units) {
                app.getPref().putString("ads_type", unit[0]);
                // Cleared each round so the assertion proves this round's load, not an earlier
                // one.
                AppConfigNew.appOpenAd = null;
                StandIn.failLoads = true;
                // Built while loads fail, so its first load fails; loadAd after the flag is
                // cleared must then succeed. The row's ads type is the assertion message.
                AppOpenAdManager manager = new AppOpenAdManager(app, unit[1], unit[2]);
                StartFlow.step(300);
                StandIn.failLoads = false;
                manager.loadAd(app);
                StartFlow.step(300);
                assertNotNull(unit[0], AppConfigNew.appOpenAd);
            }
        } finally {
            StandIn.failLoads = false;
        }
    }

    @Test
    public void anInterstitialLoadsAgainAfterAdsWereOffTheOnlyUnitFailedOrAShowFailed() {
        MainActivity2 main = Backend.openMainScreen();
        StartFlow.step(1000);
        AdDismissListener listener = () -> { };
        try {
            AppConfigNew.interstitialAd = null;
            main.getPrefs().putBoolean("ads_request", false);
            // Built while ads_request is false, then again with it true; the second must load
            // despite the first.
            new InterstitialAdManager(main, listener, "unit-interstitial-1", "unit-interstitial-2", "main");
            main.getPrefs().putBoolean("ads_request", true);
            new InterstitialAdManager(main, listener, "unit-interstitial-1", "unit-interstitial-2", "main");
            StartFlow.step(300);
            assertNotNull("after ads were off", AppConfigNew.interstitialAd);

            AppConfigNew.interstitialAd = null;
            StandIn.failLoads = true;
            // The second unit id is "DNF", so its failed load leaves the manager with one unit to
            // retry.
            new InterstitialAdManager(main, listener, "unit-interstitial-1", "DNF", "main");
            StartFlow.step(300);
            StandIn.failLoads = false;
            InterstitialAdManager manager = new InterstitialAdManager(main, listener, "unit-interstitial-1", "unit-interstitial-2", "main");
            StartFlow.step(300);
            assertNotNull("after the only unit failed", AppConfigNew.interstitialAd);

            StandIn.failShows = true;
            // The show fails with failShows set; the next manager must still load a fresh
            // interstitial.
            manager.showInterstitialAd("unit-interstitial-1", "main", AdConstants.PRIMARY_AD_TYPE, "");
            StartFlow.step(300);
            StandIn.failShows = false;
            new InterstitialAdManager(main, listener, "unit-interstitial-1", "unit-interstitial-2", "main");
            StartFlow.step(300);
            assertNotNull("after a show failed", AppConfigNew.interstitialAd);
        } finally {
            StandIn.failLoads = false;
            StandIn.failShows = false;
        }
    }

    /** How many reports the backend has of an ad on that screen with that status. */
    private static long reports(String screen, String status) {
        // Locks the list the server adds to while the stream counts it, so the count sees a
        // consistent list.
        synchronized (server.adsShown) {
            return server.adsShown.stream().filter(entry -> screen.equals(entry.get("screen").getAsString())
                    && status.equals(entry.get("status").getAsString())).count();
        }
    }
}

package video.master.downloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import api.RetrofitClient;
import app.core.AdConstants;
import app.core.Preferences;
import backend.BackendServer;
import sheets.TabMenuSheet;
import sheets.TabMenuSheet2;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.utlis.AppConfigNew;

/** The backend stand-in that the tests run against, and a wait that lets the main thread work. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /** Starts the server once and points the app's base URL setting at it. */
    public static synchronized BackendServer start() throws IOException {
        if (server == null) server = BackendServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Opens the main screen once the remote settings have set up the ads. */
    public static MainActivity2 openMainScreen() {
        AppConfigNew app = (AppConfigNew) RuntimeEnvironment.getApplication();
        waitFor("the ad settings", () -> !"DNF".equals(app.getPref().getString(AdConstants.PREF_AD_KEY_PRIMARY)));
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        StartFlow.step(500);
        return main;
    }

    /** The browser's tabs on the main screen, oldest first. */
    public static List<TabFragment> tabs(MainActivity2 main) {
        return ((TabMainFragment) shownFragment(main, TabMainFragment.class)).tabFragments;
    }

    /** The main screen's first browser tab, once its views are made. */
    public static TabFragment firstTab(MainActivity2 main) {
        waitFor("the first tab", () -> !tabs(main).isEmpty() && tabs(main).get(0).binding != null);
        return tabs(main).get(0);
    }

    /** Opens a new tab from the tab's page menu; answers the new tab once its views are made. */
    public static TabFragment newTab(MainActivity2 main, TabFragment tab) {
        int count = tabs(main).size();
        pageMenu(main, tab).findViewById(R.id.tvNewTab).performClick();
        waitFor("the new tab", () -> tabs(main).size() == count + 1 && MainActivity2.tabList.size() == count + 1
                && tabs(main).get(count).binding != null);
        return tabs(main).get(count);
    }

    /** Taps the tab's page menu button; answers the menu's view. */
    public static View pageMenu(MainActivity2 main, TabFragment tab) {
        tab.binding.btnPageMenu.performClick();
        return shown(main, TabMenuSheet2.class);
    }

    /** Taps the menu button of the tab's home page; answers the menu's view. */
    public static View homeMenu(MainActivity2 main, TabFragment tab) {
        tab.binding.menuButton.performClick();
        return shown(main, TabMenuSheet.class);
    }

    /** The view of the fragment of that type that the screen shows, once earlier ones have gone. */
    public static View shown(MainActivity2 main, Class<? extends Fragment> type) {
        StartFlow.step(300);
        waitFor(type.getSimpleName(), () -> shownFragment(main, type) != null && shownFragment(main, type).getView() != null);
        return shownFragment(main, type).requireView();
    }

    private static Fragment shownFragment(MainActivity2 main, Class<? extends Fragment> type) {
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    /**
     * Lays shared storage out as on a device (its root is the Download folder's parent) and keeps
     * the download folder that the splash screen stores on every start; answers the root.
     */
    public static File sharedStorage() {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        new Preferences(RuntimeEnvironment.getApplication()).putString(AdConstants.DOWNLOAD_PATH, AdConstants.DEFAULT_DOWNLOAD_PATH);
        return root;
    }
}

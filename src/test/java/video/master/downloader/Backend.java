package video.master.downloader;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import api.RetrofitClient;
import app.core.AdConstants;
import app.core.Preferences;
import backend.BackendServer;
import sheets.TabMenuSheet;
import sheets.PageMenuSheet;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.activity.SettingActivity;
import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.utlis.AppConfigNew;

/**
 * The backend stand-in that the tests run against, a wait that lets the main thread work, and the
 * steps on the app's screens that several tests take.
 */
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

    /** Has the backend record this device's purchase, once the app knows the device's id. */
    public static void markDevicePaid() {
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        waitFor("the device id", () -> !"DNF".equals(prefs.getString("deviceID")));
        server.markPaid(prefs.getString("deviceID"));
    }

    /** Chooses the first plan on the upgrade screen and pays for it; the store approves the purchase. */
    public static void buyFirstPlan(ActivityUpgradePlan screen) {
        waitFor("the plans", () -> screen.firstPlanDetails != null);
        screen.binding.firstPlanLayout.performClick();
        BillingClient.approveNextPurchase();
        screen.binding.buyButton.performClick();
    }

    /** The main screen, opened by mainScreen. */
    public static MainActivity2 openMainScreen() {
        return mainScreen().get();
    }

    /** Opens the main screen once the remote settings have set up the ads; answers its controller, to close or recreate it as the system does. */
    public static ActivityController<MainActivity2> mainScreen() {
        AppConfigNew app = (AppConfigNew) RuntimeEnvironment.getApplication();
        waitFor("the ad settings", () -> !"DNF".equals(app.getPref().getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY)));
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
        StartFlow.step(500);
        return main;
    }

    /** Recreates the screen as the system does when it turns; answers the new one. */
    public static <T extends Activity> T recreate(ActivityController<T> screen) {
        screen.recreate();
        StartFlow.step(500);
        return screen.get();
    }

    /** The browser's tabs on the main screen, oldest first. */
    public static List<TabFragment> tabs(MainActivity2 main) {
        return fragment(main, TabMainFragment.class).tabFragments;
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
        return shown(main, PageMenuSheet.class);
    }

    /** Taps the menu button of the tab's home page; answers the menu's view. */
    public static View homeMenu(MainActivity2 main, TabFragment tab) {
        tab.binding.menuButton.performClick();
        return shown(main, TabMenuSheet.class);
    }

    /** Opens the settings from the tab's settings entry, which starts them once its ad is dismissed. */
    public static ActivityController<SettingActivity> openSettings(TabFragment tab) {
        tab.binding.btnSetting.performClick();
        StartFlow.step(500);
        return StartFlow.started(SettingActivity.class);
    }

    /** Opens the screen that the first tab's home menu entry starts once its ad is dismissed. */
    public static <T extends Activity> T openFromHomeMenu(MainActivity2 main, int entry, Class<T> screen) {
        homeMenu(main, firstTab(main)).findViewById(entry).performClick();
        StartFlow.step(500);
        return StartFlow.startedScreen(screen);
    }

    /** The view of the fragment of that type that the screen shows, once earlier ones have gone. */
    public static View shown(FragmentActivity screen, Class<? extends Fragment> type) {
        StartFlow.step(300);
        waitFor(type.getSimpleName(), () -> fragment(screen, type) != null && fragment(screen, type).getView() != null);
        return fragment(screen, type).requireView();
    }

    /** The screen's fragment of that type, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Opens the main screen on its Finished tab; answers the tab's page. */
    public static FinishedFragment openFinishedTab() {
        return finishedTab(openMainScreen());
    }

    /** Shows the main screen's Finished tab; answers the tab's page. */
    public static FinishedFragment finishedTab(MainActivity2 main) {
        main.binding.tabs.getTabAt(2).view.performClick();
        StartFlow.step(1000);
        return fragment(main, FinishedFragment.class);
    }

    /** The list's row that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartFlow.words(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The texts of the given view in each row shown, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    /** Opens the menu of the list's row that shows the text and taps one of its options. */
    public static void rowMenu(RecyclerView list, String text, int option) {
        row(list, text).findViewById(R.id.ivMenu).performClick();
        tapInSheet((FragmentActivity) list.getContext(), option);
    }

    /** Taps the view of that id in the bottom sheet the screen shows. */
    public static void tapInSheet(FragmentActivity screen, int id) {
        StartFlow.step(300);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            View view = fragment instanceof BottomSheetDialogFragment && fragment.getView() != null ? fragment.getView().findViewById(id) : null;
            if (view != null) {
                view.performClick();
                StartFlow.step(300);
                return;
            }
        }
        fail("no sheet shows " + screen.getResources().getResourceEntryName(id));
    }

    /** Each row the query reads from the app's database, its columns joined by " | ". */
    public static List<String> rows(RoomDatabase database, String query) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(query)) {
            while (cursor.moveToNext()) {
                List<String> columns = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) columns.add(cursor.getString(i));
                rows.add(String.join(" | ", columns));
            }
        }
        return rows;
    }

    /** The device's clipboard. */
    public static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Lays shared storage out as on a device (its root is the parent of the Download folder that
     * holds the app's download folder), keeps the download folder that the splash screen stores on
     * every start and installs the app's FileProvider as the system does from the manifest; answers
     * the root.
     */
    public static File sharedStorage() {
        // the app fixes its download folder once per class, in the first test's temp folder (Robolectric gives each test its own)
        File folder = new File(AdConstants.DEFAULT_DOWNLOAD_PATH);
        folder.mkdirs();
        File root = folder.getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        Application app = RuntimeEnvironment.getApplication();
        new Preferences(app).putString(AdConstants.DOWNLOAD_PATH, AdConstants.DEFAULT_DOWNLOAD_PATH);
        Robolectric.buildContentProvider(FileProvider.class)
                .create(app.getPackageManager().resolveContentProvider(BuildConfig.APPLICATION_ID + ".provider", 0));
        return root;
    }
}

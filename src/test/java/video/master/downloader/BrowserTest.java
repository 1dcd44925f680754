/*
 * Robolectric tests drive the main screen's first browser tab through the Backend, Site and
 * StartFlow helpers: the address bar and the recognizer, the page menu, ad blocking in the
 * settings, the restriction banner, the clipboard prompt, closing a tab, and the home page's PRO
 * button. startBackendAndStore runs once for the class, so every test, and the buy helper, finds
 * the backend running and the first plan on sale. History is read straight from the history
 * database with SQL. Results that arrive later are awaited with Backend.waitFor or by advancing
 * time with StartFlow.step before anything is checked.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.Preferences;
import sheets.RestrictionMessageSheet;
import video.master.downloader.activity.ActivityUpgradePlan;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.activity.SettingActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.room.history.DIBrowserHistoryDatabase;

/** Jobs 7 and 10 to 13 in the main screen's first browser tab, and three faults found there by use. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    @BeforeClass
    public static void startBackendAndStore() throws Exception {
        // Started before any screen opens, because the main screen talks to the backend as it
        // starts.
        Backend.start();
        // buy() needs this: without a product for FIRST_PLAN_ID the upgrade screen has no plan to
        // purchase.
        BillingClient.addProduct(ActivityUpgradePlan.FIRST_PLAN_ID, "Remove ads", "No more ads", "$1.99");
    }

    @Test
    public void theAddressBarOpensAnAddressOrASearchAndEachPageIsOneHistoryRow() {
        TabFragment tab = Backend.firstTab(Backend.openMainScreen());
        // Snapshot taken before typing, so visits() counts only the rows this test adds.
        List<String> before = history();
        tab.binding.urlEditText.setText("example.net");
        tab.binding.ivGo.performClick();
        assertEquals("https://example.net", Site.load(tab));
        // Words with spaces and no host become a search, with spaces turned into '+': "cheap
        // flights" gives SEARCH_URL + "cheap+flights".
        String search = Site.visit(tab, "cheap flights");
        assertEquals(TabFragment.SEARCH_URL + "cheap+flights", search);
        // History rows are written after the page loads, so the test polls until both visits are
        // there.
        Backend.waitFor("two visits", () -> visits(before).size() == 2);
        Site.visit(tab, "example.net");
        // Before the repeat the order is [example.net, search]; the expected [search, example.net]
        // with still two entries means the repeat visit moves the existing row to the end rather
        // than adding a third.
        Backend.waitFor("the repeat visit last", () -> visits(before).equals(List.of(search, "https://example.net")));
        // Half a second more, then the same check again, so a late duplicate row would make it
        // fail.
        StartFlow.step(500);
        assertEquals(List.of(search, "https://example.net"), visits(before));
    }

    @Test
    public void theRecognizersWordsLoadASearchAndAnAddressLoadsTheSite() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = Backend.firstTab(main);
        // speak() returns what the tab loaded, so the recognizer's words follow the same rules as
        // typed text: "funny cats" becomes a search.
        assertEquals(TabFragment.SEARCH_URL + "funny+cats", speak(main, tab, "funny cats"));
        assertEquals("https://example.com", speak(main, tab, "example.com"));
        // The address bar shows the completed url, not the words as they were heard.
        assertEquals("https://example.com", tab.binding.urlEditText.getText().toString());
    }

    @Test
    public void thePageMenuCopiesAndSharesTheLinkAndSwitchesDesktopModeBothWays() {
        MainActivity2 main = Backend.openMainScreen();
        TabFragment tab = Backend.firstTab(main);
        String url = Site.visit(tab, "example.org/video");
        // Each action closes the menu, so pageMenu reopens it before every tap.
        Backend.pageMenu(main, tab).findViewById(R.id.tvCopyLink).performClick();
        assertEquals(url, Backend.clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        Backend.pageMenu(main, tab).findViewById(R.id.tvShare).performClick();
        // Share goes through a chooser; the url travels as EXTRA_TEXT of the intent wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        WebView web = tab.binding.webView;
        Backend.pageMenu(main, tab).findViewById(R.id.tvDesktopMode).performClick();
        // The first switch sets the desktop user agent and reloads the page once; the second
        // restores another agent and reloads again, hence counts of 1, then 2.
        assertEquals(TabFragment.DESKTOP_USER_AGENT, web.getSettings().getUserAgentString());
        assertEquals(1, shadowOf(web).getReloadInvocations());
        Backend.pageMenu(main, tab).findViewById(R.id.tvDesktopMode).performClick();
        assertNotEquals(TabFragment.DESKTOP_USER_AGENT, web.getSettings().getUserAgentString());
        assertEquals(2, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void adBlockingIsForPaidUsersAndAnswersListedHostsWithNothing() throws Exception {
        MainActivity2 main = Backend.openMainScreen();
        CompoundButton blockAds = settings(main).binding.swAdsBlock;
        // Before any purchase the switch springs back off and the upgrade screen starts in its
        // place.
        blockAds.performClick();
        assertFalse(blockAds.isChecked());
        assertEquals(ActivityUpgradePlan.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        buy(main);
        // Settings are opened again after the purchase; this click now turns blocking on.
        settings(main).binding.swAdsBlock.performClick();
        // A fresh main screen, so its tab starts with blocking on.
        TabFragment tab = Backend.firstTab(Backend.openMainScreen());
        // The list of blocked hosts loads in the background, so the test polls until a listed host
        // gets an answer.
        Backend.waitFor("the blocked hosts", () -> Site.intercept(tab, "https://ad.doubleclick.net/banner.js") != null);
        // A listed host gets a response with an empty body (0 bytes available).
        assertEquals(0, Site.intercept(tab, "https://ad.doubleclick.net/banner.js").getData().available());
        // A host not on the list gets no response at all (null).
        assertNull(Site.intercept(tab, "https://example.com/video.js"));
    }

    @Test
    public void aYouTubePageShowsTheRestrictionBannerInPlaceOfTheDownloadButton() {
        // Kept as a controller so the same screen can be recreated at the end.
        ActivityController<MainActivity2> screen = Backend.mainScreen();
        MainActivity2 main = screen.get();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, "example.com");
        // On an ordinary site a stream request shows the download button and keeps the banner
        // hidden.
        Site.intercept(tab, "https://cdn.example.com/video/master.m3u8");
        assertEquals(View.VISIBLE, tab.binding.clickableView.getVisibility());
        assertEquals(View.GONE, tab.binding.youtubeView.getVisibility());

        Site.visit(tab, "https://www.youtube.com/watch?v=42");
        // The same stream request on the watch page leaves the button hidden and shows the banner
        // instead.
        Site.intercept(tab, "https://cdn.example.com/video/master.m3u8");
        assertEquals(View.GONE, tab.binding.clickableView.getVisibility());
        tab.binding.youtubeView.performClick();
        // Tapping the banner opens the restriction sheet with the policy text.
        TextView message = Backend.shown(main, RestrictionMessageSheet.class).findViewById(R.id.tvMessage);
        assertEquals(main.getString(R.string.youtube_policy), message.getText().toString());
        // the message stays when the screen turns
        TextView turned = Backend.shown(Backend.recreate(screen), RestrictionMessageSheet.class).findViewById(R.id.tvMessage);
        assertEquals(main.getString(R.string.youtube_policy), turned.getText().toString());
    }

    /** Fault: a copied address without a scheme was opened as it was. */
    @Test
    public void aCopiedAddressWithoutASchemeOpensOverHttps() {
        // Put on the clipboard before the screen opens, so the screen finds it as it starts.
        Backend.clipboard().setPrimaryClip(ClipData.newPlainText("url", "www.example.org/page.html"));
        MainActivity2 main = Backend.openMainScreen();
        Backend.firstTab(main);
        // The clipboard prompt (urlDialog) appears after a delay; 1.5 s lets it show.
        StartFlow.step(1500);
        main.urlDialog.findViewById(R.id.btnOpen).performClick();
        // Waits until the tab list and the fragments agree in size and the newest tab holds the
        // copied address.
        Backend.waitFor("the new tab", () -> MainActivity2.tabList.size() == Backend.tabs(main).size()
                && Backend.tabs(main).get(Backend.tabs(main).size() - 1).getTabItem().getUrl().contains("example.org"));
        TabFragment tab = Backend.tabs(main).get(Backend.tabs(main).size() - 1);
        assertEquals("https://www.example.org/page.html", shadowOf(tab.binding.webView).getLastLoadedUrl());
    }

    /** Fault: the menu button's timer ran after the closed tab had dropped its views. */
    @Test
    public void closingTheTabRightAfterOpeningTheHomeMenuKeepsTheAppRunning() {
        MainActivity2 main = Backend.openMainScreen();
        // Count before adding, so after closing the added tab the size must be back to this.
        int count = Backend.tabs(main).size();
        TabFragment added = Backend.newTab(main, Backend.firstTab(main));
        Backend.homeMenu(main, added).findViewById(R.id.tvCloseCurrentTab).performClick();
        // 2.5 s lets the delayed tasks scheduled by the menu run after the tab is closed; an
        // exception there would fail the test.
        StartFlow.step(2500);
        assertFalse(Backend.tabs(main).contains(added));
        assertEquals(count, Backend.tabs(main).size());
    }

    /** Fault: the home screen offered the upgrade after it was bought. */
    @Test
    public void theHomeProButtonGoesOnceThePlanIsBought() {
        MainActivity2 main = Backend.openMainScreen();
        assertEquals(View.VISIBLE, home(Backend.firstTab(main)).binding.btnPro.getVisibility());
        buy(main);
        // A new main screen after the purchase hides the PRO button.
        assertEquals(View.GONE, home(Backend.firstTab(Backend.openMainScreen())).binding.btnPro.getVisibility());
    }

    /** The tab showing its home page, as its Home button shows it. */
    private static TabFragment home(TabFragment tab) {
        // Home, then 300 ms for the home page to show; the same tab is returned so callers can
        // reach its home bindings.
        tab.binding.btnHome.performClick();
        StartFlow.step(300);
        return tab;
    }

    /** The recognizer hears the words after a tap on the mic; answers the url the tab loads. */
    private static String speak(MainActivity2 main, TabFragment tab, String words) {
        // The mic starts the recognizer for a result; the shadow records that start so it can be
        // answered.
        tab.binding.ivMic2.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The heard words come back as the single entry of EXTRA_RESULTS with RESULT_OK, as the
        // recognizer would return them.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(words))));
        return Site.load(tab);
    }

    /** Opens the settings from the first tab's home page. */
    private static SettingActivity settings(MainActivity2 main) {
        return Backend.openSettings(home(Backend.firstTab(main))).get();
    }

    /** Buys the first plan from the home page's PRO button; the backend has the device's purchase. */
    private static void buy(MainActivity2 main) {
        // Marked before the tap, so the backend already holds this device's purchase when the plan
        // is bought.
        Backend.markDevicePaid();
        home(Backend.firstTab(main)).binding.btnPro.performClick();
        Backend.buyFirstPlan(StartFlow.startedScreen(ActivityUpgradePlan.class));
        // The purchase is confirmed later; waits until the app's preferences record it.
        Backend.waitFor("the purchase", new Preferences(main)::isPurchased);
    }

    /** The history table's urls since the given ones, oldest first. */
    private static List<String> visits(List<String> before) {
        List<String> urls = history();
        // removeAll drops every url equal to one in the snapshot, so a url already in history
        // before the snapshot is not counted even when visited again.
        urls.removeAll(before);
        return urls;
    }

    /** The history table's urls, oldest first. */
    private static List<String> history() {
        // Ordered by id, so rows come in the order they were inserted.
        return Backend.rows(DIBrowserHistoryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()), "SELECT url FROM table_history ORDER BY id");
    }
}

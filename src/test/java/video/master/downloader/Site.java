package video.master.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.core.AdConstants;
import app.core.Preferences;
import sheets.DownloadBottomSheet;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;
import video.master.downloader.room.downloads.DIDownloadDatabase;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.DownloadService;

/**
 * A web site on this machine that serves the tests' pages, files and HLS playlists, and the steps of
 * a user who browses it in the app's first tab and downloads from it.
 */
public final class Site {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> slow = ConcurrentHashMap.newKeySet();

    private Site(HttpServer server) {
        this.server = server;
    }

    /** Starts the site on the loopback interface; a path it does not serve answers 404. */
    public static Site start() throws IOException {
        Site site = new Site(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        site.server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = site.files.get(path);
            exchange.getResponseHeaders().add("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "text/plain");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // a slow file comes a kilobyte every 100 ms, as over a poor connection
                int step = site.slow.contains(path) ? 1024 : Integer.MAX_VALUE;
                for (int at = 0; body != null && at < body.length; at += step) {
                    out.write(body, at, Math.min(step, body.length - at));
                    out.flush();
                    if (step < body.length) Thread.sleep(100);
                }
            } catch (InterruptedException | IOException e) {
                // the app stopped reading
            }
            exchange.close();
        });
        site.server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        site.server.start();
        return site;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public Site put(String path, String text) {
        return put(path, text.getBytes(StandardCharsets.UTF_8));
    }

    public Site put(String path, byte[] bytes) {
        files.put(path, bytes);
        return this;
    }

    /** Serves the file slowly, so that its download stays in progress for a while. */
    public Site putSlow(String path, byte[] bytes) {
        slow.add(path);
        return put(path, bytes);
    }

    /** The main screen's first tab, after a first start (whose splash stores the download folder). */
    public static TabFragment firstTab(MainActivity2 main) {
        new Preferences(main).putString(AdConstants.DOWNLOAD_PATH, AdConstants.DEFAULT_DOWNLOAD_PATH);
        TabMainFragment tabs = (TabMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabMainFragment).findFirst().get();
        Backend.waitFor("the first tab", () -> !tabs.tabFragments.isEmpty() && tabs.tabFragments.get(0).binding != null);
        return tabs.tabFragments.get(0);
    }

    /**
     * Types the address into the address bar and plays the page as the WebView would:
     * it starts, makes the given requests (off the main thread) and finishes.
     */
    public static void visit(TabFragment tab, String page, String... requests) throws InterruptedException {
        tab.binding.urlEditText.setText(page);
        tab.binding.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        WebView webView = tab.binding.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, page, null);
        for (String request : requests) {
            Thread thread = new Thread(() -> client.shouldInterceptRequest(webView, request(request)));
            thread.start();
            thread.join();
        }
        StartFlow.step(200);
        client.onPageFinished(webView, page);
        StartFlow.step(200);
    }

    /** A call of the page's site script on the JavaScript bridge, made on the WebView's own thread. */
    public static void script(TabFragment tab, Consumer<TabFragment.JsInterface> call) throws InterruptedException {
        Object bridge = shadowOf(tab.binding.webView).getJavascriptInterface(TabFragment.JS_BRIDGE_NAME);
        Thread thread = new Thread(() -> call.accept((TabFragment.JsInterface) bridge));
        thread.start();
        thread.join();
    }

    /** Taps the download button and waits for the download sheet. */
    public static DownloadBottomSheet tapDownloadButton(MainActivity2 main, TabFragment tab) {
        tab.binding.clickableView.performClick();
        return sheet(main);
    }

    /** Waits for the download sheet to show its formats and file. */
    public static DownloadBottomSheet sheet(MainActivity2 main) {
        Backend.waitFor("the download sheet", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DownloadBottomSheet && f.getView() != null));
        DownloadBottomSheet sheet = (DownloadBottomSheet) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadBottomSheet).findFirst().get();
        Backend.waitFor("the sheet's file", () -> sheet.getMainLayout().isShown());
        return sheet;
    }

    /** Taps Download in the sheet and starts DownloadService with the app's request, as the system does. */
    public static ServiceController<DownloadService> download(DownloadBottomSheet sheet) {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, tapDownload(sheet)).create();
        service.startCommand(0, 1);
        return service;
    }

    /** Taps Download in the sheet; returns the request the app sends DownloadService. */
    public static Intent tapDownload(DownloadBottomSheet sheet) {
        sheet.downloadButton.performClick();
        Backend.waitFor("the download request", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** The downloads table, kept up to date while the test runs. */
    public static LiveData<List<DownloadDB>> downloadsTable() {
        LiveData<List<DownloadDB>> rows = DIDownloadDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadDao().getAllDownload();
        rows.observeForever(list -> { });
        Backend.waitFor("the downloads table", () -> rows.getValue() != null);
        return rows;
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}

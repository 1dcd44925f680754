package video.master.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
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
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import sheets.DownloadBottomSheet;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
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

    /**
     * Types the text into the address bar, presses the keyboard's Go and plays the page it loads
     * (see load); answers the url loaded.
     */
    public static String visit(TabFragment tab, String text, String... requests) {
        tab.binding.urlEditText.setText(text);
        tab.binding.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        return load(tab, requests);
    }

    /**
     * Plays the tab's last loaded page as the WebView would: it starts, makes the given requests
     * (off the main thread) and finishes; answers its url.
     */
    public static String load(TabFragment tab, String... requests) {
        WebView web = tab.binding.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        for (String request : requests) intercept(tab, request);
        client.onPageFinished(web, url);
        StartFlow.step(300);
        return url;
    }

    /** The WebView asks the tab, on a background thread, for its answer to a request of the page. */
    public static WebResourceResponse intercept(TabFragment tab, String url) {
        WebView web = tab.binding.webView;
        WebResourceResponse response = CompletableFuture.supplyAsync(() -> shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request(url))).join();
        StartFlow.step(200);
        return response;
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
        Backend.shown(main, DownloadBottomSheet.class);
        DownloadBottomSheet sheet = Backend.fragment(main, DownloadBottomSheet.class);
        Backend.waitFor("the sheet's file", () -> sheet.getMainLayout().isShown());
        return sheet;
    }

    /** Taps Download in the sheet and starts DownloadService with the app's request, as the system does. */
    public static ServiceController<DownloadService> download(DownloadBottomSheet sheet) {
        return startDownloadService(tapDownload(sheet));
    }

    /** Starts DownloadService with the request the app sent it, as the system does. */
    public static ServiceController<DownloadService> startDownloadService(Intent request) {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, request).create();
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

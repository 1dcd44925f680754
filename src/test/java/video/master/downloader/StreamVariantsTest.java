package video.master.downloader;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import sheets.DownloadBottomSheet;
import sizes.SizeItem;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.dashboardui.tab.TabMainFragment;

/** Job 15: a stream's master playlist is resolved into its variants by the backend, sized, and offered in the download sheet. */
@RunWith(RobolectricTestRunner.class)
public class StreamVariantsTest {
    private static final String MEDIA = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXTINF:10.0,\nc.ts\n#EXT-X-ENDLIST\n";
    private static HttpServer site;

    /** A site on this machine that plays an HLS stream with two variants. */
    @BeforeClass
    public static void startSite() throws Exception {
        Backend.start();
        Map<String, String> files = Map.of(
                "/video/master.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n360/index.m3u8\n"
                        + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720\n720/index.m3u8\n",
                "/video/360/index.m3u8", MEDIA,
                "/video/720/index.m3u8", MEDIA);
        site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/", exchange -> {
            String file = files.get(exchange.getRequestURI().getPath());
            byte[] body = file == null ? new byte[0] : file.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
    }

    @AfterClass
    public static void stopSite() {
        site.stop(0);
    }

    @Test
    public void aMasterPlaylistIsOfferedWithItsVariantsAndSizes() {
        String base = "http://127.0.0.1:" + site.getAddress().getPort() + "/video/";
        MainActivity2 main = Backend.openMainScreen();
        TabMainFragment tabs = (TabMainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabMainFragment).findFirst().get();
        Backend.waitFor("the first tab", () -> !tabs.tabFragments.isEmpty());
        TabFragment tab = tabs.tabFragments.get(0);
        TabFragment.JsInterface bridge = new TabFragment.JsInterface(tab, main, tab.getAdsManager(), tab.getDownloadListner());

        bridge.startDownload(base + "master.m3u8");
        Backend.waitFor("the download sheet", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DownloadBottomSheet));
        List<SizeItem> formats = bridge.pendingDownloads;
        assertEquals(List.of(360, 720), formats.stream().map(s -> s.resolution).collect(Collectors.toList()));
        assertEquals(List.of(base + "360/index.m3u8", base + "720/index.m3u8"), formats.stream().map(s -> s.url).collect(Collectors.toList()));
        assertEquals(List.of("2 MB", "8 MB"), formats.stream().map(s -> s.sizeInBytes).collect(Collectors.toList()));
    }
}

/*
 * Serves an HLS master playlist with two variants from a local site, opens it in a tab, and checks
 * the download sheet. The sheet must list each variant with a size, select the first by default,
 * and switch both video and audio URLs when the second row is tapped. A second page serving an
 * empty playlist must raise the no-video toast and open no sheet.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import sheets.DownloadBottomSheet;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;

/** Job 15: a stream's master playlist is resolved into its variants by the backend, sized, and offered in the download sheet. */
@RunWith(RobolectricTestRunner.class)
public class StreamVariantsTest {
    /**
     * Three 10-second segments, 30 s in all, served for both variants. The expected sizes match
     * bandwidth × 30 s ÷ 8, counted in units of 1,048,576 bytes and rounded down: 800000 gives
     * 3,000,000 bytes, about 2.86, so 2 MB; 2400000 gives 9,000,000, about 8.58, so 8 MB.
     */
    private static final String MEDIA = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXTINF:10.0,\nc.ts\n#EXT-X-ENDLIST\n";
    private static Site site;

    /** A site on this machine that plays an HLS stream with two variants, the second with its own audio. */
    @BeforeClass
    public static void startSite() throws Exception {
        Backend.start();
        site = Site.start()
                .put("/video/master.m3u8", "#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"en\",URI=\"audio/en.m3u8\"\n"
                        + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n360/index.m3u8\n"
                        + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,AUDIO=\"aud\"\n720/index.m3u8\n")
                .put("/video/360/index.m3u8", MEDIA)
                .put("/video/720/index.m3u8", MEDIA)
                .put("/empty/master.m3u8", "");
    }

    @Test
    public void theSheetListsEachVariantWithItsSizeAndAnEmptyPlaylistShowsNone() throws Exception {
        MainActivity2 main = Backend.openMainScreen();
        Backend.sharedStorage();
        TabFragment tab = Backend.firstTab(main);
        Site.visit(tab, site.url("/video/"), site.url("/video/master.m3u8"));
        DownloadBottomSheet sheet = Site.tapDownloadButton(main, tab);
        RecyclerView rows = sheet.requireView().findViewById(R.id.rcSize);
        assertEquals(List.of("360p ( 2 MB )", "720p ( 8 MB )"), texts(rows));
        // The first row is chosen by default, and its variant names no AUDIO group, so the sheet
        // holds an empty audio URL.
        assertEquals(site.url("/video/360/index.m3u8"), sheet.getUrl());
        assertEquals("", sheet.getAudioUrl());

        rows.getChildAt(1).findViewById(R.id.itemView).performClick();
        assertEquals(site.url("/video/720/index.m3u8"), sheet.getUrl());
        // The audio URI is relative to the master playlist, so audio/en.m3u8 under /video/
        // resolves to /video/audio/en.m3u8.
        assertEquals(site.url("/video/audio/en.m3u8"), sheet.getAudioUrl());
        sheet.dismiss();

        Site.visit(tab, site.url("/empty/"), site.url("/empty/master.m3u8"));
        tab.binding.clickableView.performClick();
        Backend.waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("No video found at this address. Please try another media.", ShadowToast.getTextOfLatestToast());
        // Steps 500 ms, so a sheet that was going to open would already have been added before the
        // check that none is.
        StartFlow.step(500);
        assertNull(Backend.fragment(main, DownloadBottomSheet.class));
    }

    /** Each row's resolution and size, as shown. */
    private static List<String> texts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            texts.add(((TextView) row.findViewById(R.id.tvSize)).getText() + " " + ((TextView) row.findViewById(R.id.tvSizeInByte)).getText());
        }
        return texts;
    }
}

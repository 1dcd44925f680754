/*
 * Robolectric tests that serve HLS playlists and segments from a local Site, start the app's
 * download for a stream, then inspect the download folder and the downloads table. startSite
 * builds the shared fixture once: three random-byte segments, a plain media playlist, a broken
 * playlist whose middle segment is never served, and a master playlist that points at separate
 * video and audio playlists. Each test gets a download sheet through sheetFor and takes the
 * LiveData table before Site.download. It checks results only after Backend.waitFor is given a
 * condition on that table or on DownloadService.downloadList.
 */
package video.master.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.MediaFormat;

import androidx.lifecycle.LiveData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.core.AdConstants;
import sheets.DownloadBottomSheet;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.DownloadService;

/** Job 17: an HLS stream's segments are fetched and joined into one file, its separate audio merged in. */
@RunWith(RobolectricTestRunner.class)
public class HlsDownloadTest {
    /**
     * Media playlist template with three four-second segments. The three %s slots take segment
     * URIs in play order, relative to the playlist's own folder, and EXT-X-ENDLIST marks the list
     * as complete.
     */
    private static final String SEGMENTS = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\n%s\n#EXTINF:4.0,\n%s\n#EXTINF:4.0,\n%s\n#EXT-X-ENDLIST\n";
    /**
     * Segment bodies of 3000, 4000 and 2000 bytes from seeds 1 to 3, so the joined file is 9000
     * bytes and each part differs from the others. Seeded Random gives the same bytes on every
     * run.
     */
    private static final byte[][] PARTS = {bytes(1, 3000), bytes(2, 4000), bytes(3, 2000)};
    /**
     * Started once for the class and shared by all three tests.
     */
    private static Site site;

    /** Streams with no master playlist (one with a segment missing), and a master with a separate audio playlist. */
    @BeforeClass
    public static void startSite() throws Exception {
        Backend.start();
        // The broken playlist reaches back to /show/ for its first and last segments but asks for
        // gone.ts, which is never put, so its middle fetch has nothing to return. The movie's
        // video playlist lists a, b, c and its audio playlist lists them reversed, both two
        // folders up from their index files.
        site = Site.start()
                .put("/show/hls.m3u8", String.format(SEGMENTS, "a.ts", "b.ts", "c.ts"))
                .put("/show/a.ts", PARTS[0]).put("/show/b.ts", PARTS[1]).put("/show/c.ts", PARTS[2])
                .put("/broken/hls.m3u8", String.format(SEGMENTS, "../show/a.ts", "gone.ts", "../show/c.ts"))
                .put("/movie/master.m3u8", "#EXTM3U\n#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"en\",URI=\"en/index.m3u8\"\n"
                        + "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720,AUDIO=\"aud\"\n720/index.m3u8\n")
                .put("/movie/720/index.m3u8", String.format(SEGMENTS, "../../show/a.ts", "../../show/b.ts", "../../show/c.ts"))
                .put("/movie/en/index.m3u8", String.format(SEGMENTS, "../../show/c.ts", "../../show/b.ts", "../../show/a.ts"));
    }

    @Test
    public void aMediaPlaylistsSegmentsAreJoinedInOrder() throws Exception {
        DownloadBottomSheet sheet = sheetFor("/show/hls.m3u8");
        // Taken before Site.download, so recorded reads this same LiveData once the wait returns.
        LiveData<List<DownloadDB>> table = Site.downloadsTable();
        Site.download(sheet);

        Backend.waitFor("the row", () -> recorded(table, sheet.getFileName()));
        // The saved file must equal the parts concatenated in playlist order: 3000 + 4000 + 2000 =
        // 9000 bytes, a then b then c.
        assertArrayEquals(join(PARTS), Files.readAllBytes(file(sheet.getFileName()).toPath()));
    }

    @Test
    public void aSeparateAudioIsMergedWithTheVideo() throws Exception {
        DownloadBottomSheet sheet = sheetFor("/movie/master.m3u8");
        String name = sheet.getFileName();
        // the device's extractor finds the tracks of the downloaded video and audio
        byte[] video = bytes(4, 6000);
        byte[] audio = bytes(5, 1000);
        // The video track is keyed to temp_<name> and the audio track to <name>.aac, the two
        // intermediate files that the test later expects to be gone. They are registered before
        // Site.download so the extractor has tracks for them when the merge opens them.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file("temp_" + name).getPath()), MediaFormat.createVideoFormat("video/avc", 1280, 720), video);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file(name + ".aac").getPath()), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), audio);
        LiveData<List<DownloadDB>> table = Site.downloadsTable();
        Site.download(sheet);

        Backend.waitFor("the row", () -> recorded(table, name));
        // Robolectric's extractor puts a sample at the buffer's position, not at the offset the muxer reads
        // from, so of the merged samples only the video's first ones can be compared
        byte[] merged = Files.readAllBytes(file(name).toPath());
        // 6000 video bytes plus 1000 audio bytes, so the merged file must be exactly 7000 bytes
        // long.
        assertEquals(video.length + audio.length, merged.length);
        assertArrayEquals(video, Arrays.copyOf(merged, video.length));
        // Both intermediate files must be removed once the merge is done.
        assertFalse(file("temp_" + name).exists());
        assertFalse(file(name + ".aac").exists());
    }

    @Test
    public void aMissingSegmentFailsWithNoFileAndNoRow() throws Exception {
        DownloadBottomSheet sheet = sheetFor("/broken/hls.m3u8");
        LiveData<List<DownloadDB>> table = Site.downloadsTable();
        Site.download(sheet);

        // The failure is looked for in the service's in-memory list, because a failed download
        // must never reach the table.
        Backend.waitFor("the failure", () -> DownloadService.downloadList.stream()
                .anyMatch(d -> d.getTitle().equals(sheet.getFileName()) && d.getStatus().equals(DownloadService.DOWNLOAD_FAILED)));
        // Steps 1000 more so that a file or row written late would already exist before the two
        // negative checks.
        StartFlow.step(1000);
        assertFalse(file(sheet.getFileName()).exists());
        assertFalse(recorded(table, sheet.getFileName()));
    }

    /** The download sheet for the stream, played by the page in its folder. */
    private static DownloadBottomSheet sheetFor(String stream) {
        MainActivity2 main = Backend.openMainScreen();
        Backend.sharedStorage();
        TabFragment tab = Backend.firstTab(main);
        // The page URL is the stream's folder with its trailing slash, e.g. /show/hls.m3u8 gives
        // /show/, and the stream URL is passed beside it as what that page plays.
        Site.visit(tab, site.url(stream.substring(0, stream.lastIndexOf('/') + 1)), site.url(stream));
        return Site.tapDownloadButton(main, tab);
    }

    /** Whether the downloads table has a row for the file. */
    private static boolean recorded(LiveData<List<DownloadDB>> table, String name) {
        // getValue must already hold a list here. Rows are matched by title, which the tests
        // compare with the sheet's file name.
        return table.getValue().stream().anyMatch(row -> row.getTitle().equals(name));
    }

    /**
     * Every file the tests check is resolved inside AdConstants.DEFAULT_DOWNLOAD_PATH.
     */
    private static File file(String name) {
        return new File(AdConstants.DEFAULT_DOWNLOAD_PATH, name);
    }

    /**
     * The same seed and size always give the same bytes, so expected content can be rebuilt inside
     * a test.
     */
    private static byte[] bytes(int seed, int size) {
        byte[] bytes = new byte[size];
        new Random(seed).nextBytes(bytes);
        return bytes;
    }

    /**
     * Concatenates the parts in argument order. This write overload of ByteArrayOutputStream
     * throws no IOException.
     */
    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}

/*
 * Drives a first app start against the local backend and checks two things: the five screens the
 * start flow passes through, in order, and the three pages on the main screen. The backend is
 * started once before the test runs.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import video.master.downloader.activity.MainActivity2;

/** Job 1: splash, consent and version check, the after-splash screen, then the main screen with its three pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theFirstStartGoesThroughLanguageAndIntroToTheMainScreenAndItsPages() {
        StartFlow flow = StartFlow.launch();
        MainActivity2 main = flow.toMainScreen(Duration.ofSeconds(60));
        assertNotNull(flow.screens.toString(), main);
        // Each recorded screen entry is cut at its first colon, so "SplashNewActivity:…" yields
        // "SplashNewActivity"; an entry with no colon would make substring throw.
        List<String> reached = flow.screens.stream().map(s -> s.substring(0, s.indexOf(':'))).collect(Collectors.toList());
        assertEquals(List.of("SplashNewActivity", "AfterSplashActivity", "LanguageActivity", "IntroSliderActivity", "MainActivity2"), reached);
        String pages = StartFlow.pages(main).toString();
        assertTrue(pages, pages.contains("TabMainFragment") && pages.contains("ProgressFragment") && pages.contains("FinishedFragment"));
    }
}

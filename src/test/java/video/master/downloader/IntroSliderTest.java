/*
 * Robolectric tests of the first-run intro. Each test builds a fresh IntroSliderActivity and
 * confirms the isFirstTimeOpen flag is still false. It then leaves by Next or by Skip and checks
 * that the main screen was started, that the intro is finishing and that the flag is now true.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.Preferences;
import video.master.downloader.activity.IntroSliderActivity;
import video.master.downloader.activity.MainActivity2;

/** Job 37: on the first run the intro's Next (through its pages) and Skip both open the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IntroSliderTest {
    /**
     * Title string of each page in order. Its length, four, sets how many times the first test
     * taps Next.
     */
    private static final int[] TITLES = {R.string.settings_intro_title_1, R.string.settings_intro_title_2,
            R.string.settings_intro_title_3, R.string.settings_intro_title_4};

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void nextThroughThePagesOpensTheMainScreen() {
        IntroSliderActivity intro = firstRunIntro();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        TextView next = intro.findViewById(R.id.nextButton);
        // Each pass checks the current page index and that page's title, then taps Next and steps
        // 100. The fourth tap, made on the last page, is the one that must leave the intro.
        for (int page = 0; page < TITLES.length; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertTrue(StartFlow.words(pager).contains(intro.getString(TITLES[page])));
            next.performClick();
            StartFlow.step(100);
        }
        // After the last page the Next button must read the done text.
        assertEquals(intro.getString(R.string.settings_done), next.getText().toString());
        openedTheMainScreen(intro);
    }

    @Test
    public void skipOpensTheMainScreen() {
        IntroSliderActivity intro = firstRunIntro();
        intro.findViewById(R.id.secondaryButton).performClick();
        openedTheMainScreen(intro);
    }

    /** The intro as the language screen opens it on the first run. */
    private static IntroSliderActivity firstRunIntro() {
        IntroSliderActivity intro = Robolectric.buildActivity(IntroSliderActivity.class).setup().get();
        // The flag must start false, so the true read in openedTheMainScreen shows that leaving
        // the intro stored it.
        assertFalse(intro.getPrefs().getBoolean("isFirstTimeOpen"));
        return intro;
    }

    private static void openedTheMainScreen(IntroSliderActivity intro) {
        StartFlow.step(200);
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), started.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // A new Preferences over the same context must read back the flag the intro stored.
        assertTrue(new Preferences(intro).getBoolean("isFirstTimeOpen"));
    }
}

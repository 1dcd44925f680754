/*
 * Tests that a language chosen in the app is stored in Preferences as a code and changes the
 * strings on screen. choose builds LanguageActivity with whatever intent it is given, picks a row
 * by code and taps Save or Skip. The first test reuses the intent that settings started, stops
 * settings while the picker runs and restarts it to read the new strings. It then runs a full
 * StartFlow launch to check the main screen on a fresh start. The other tests save a language and
 * read the label of a newly opened settings screen, or pick a language by its display name.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.core.Preferences;
import video.master.downloader.activity.LanguageActivity;
import video.master.downloader.activity.SettingActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.model.LanguageModel;

/** Job 34: the language chosen in settings is stored and every screen shows it, at once and on the next start. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void aSavedLanguageShowsOnReturnAndOnTheNextStartAndASkippedOneIsNotStored() {
        ActivityController<SettingActivity> settings = Backend.openSettings(Backend.firstTab(Backend.openMainScreen()));
        Preferences prefs = settings.get().getPrefs();
        String before = prefs.getLanguage();
        settings.get().findViewById(R.id.tvLanguage).performClick();
        // This intent is reused for both choices, so the picker opens twice exactly as settings
        // started it.
        Intent languageScreen = shadowOf(settings.get()).getNextStartedActivity();
        // Settings is paused and stopped as it would be behind the picker, so the later restart
        // goes through its return path.
        settings.pause().stop();
        choose(languageScreen, "fr", R.id.tvSkip);
        // Skip must leave the stored language as it was.
        assertEquals(before, prefs.getLanguage());

        choose(languageScreen, "fr", R.id.tvSave);
        assertEquals("fr", prefs.getLanguage());
        settings.restart().start().resume();
        StartFlow.step(300);
        // The French text of clear cache must show once settings comes back.
        assertTrue(StartFlow.words(settings.get().getWindow().getDecorView()).contains("Vider le cache"));

        StartFlow flow = StartFlow.launch();
        // The screens list is the failure message, so a failed launch shows which screens were
        // reached.
        assertNotNull(flow.screens.toString(), flow.toMainScreen(Duration.ofSeconds(60)));
        // The last screen recorded is taken as the main screen's text.
        String main = flow.screens.get(flow.screens.size() - 1);
        assertTrue(main, main.contains("Aucun téléchargement en cours") && main.contains("Téléchargés"));
    }

    @Test
    public void filipinoIndonesianNorwegianAndHebrewShowTheirStringsAndHebrewLaysOutRightToLeft() {
        Map<String, String> clearCache = Map.of("fil", "I-clear ang cache", "id", "Hapus cache", "no", "Tøm bufferen",
                "he", "ניקוי המטמון");
        TabFragment tab = Backend.firstTab(Backend.openMainScreen());
        // Each language is saved in turn through a blank intent, then a new settings screen is
        // opened to read its clear-cache label. Map.of has no fixed iteration order, so no case
        // may rely on the one before it.
        clearCache.forEach((code, text) -> {
            choose(new Intent(), code, R.id.tvSave);
            SettingActivity settings = Backend.openSettings(tab).get();
            assertEquals(code, text, ((TextView) settings.findViewById(R.id.tvClearCache)).getText().toString());
            int direction = settings.getWindow().getDecorView().getLayoutDirection();
            // Only Hebrew must lay out right-to-left; for the other three codes the direction must
            // not be RTL.
            assertEquals(code, code.equals("he"), direction == View.LAYOUT_DIRECTION_RTL);
        });
    }

    @Test
    public void aLanguagePickedByNameInTheSettingsIsStoredByItsCode() {
        SettingActivity settings = Backend.openSettings(Backend.firstTab(Backend.openMainScreen())).get();
        // Itemclick is given the display name; the stored value must be the code fr.
        settings.Itemclick("Français", true);
        assertEquals("fr", settings.getPrefs().getLanguage());
    }

    /** Opens the language screen, taps the row of the language with the given code, then Save or Skip. */
    private static void choose(Intent intent, String code, int button) {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        List<LanguageModel> rows = screen.getLanguageAdapter().languages;
        // Linear search for the row with the code. If no row has it, rows.get runs past the end
        // and throws IndexOutOfBoundsException.
        int row = 0;
        while (!rows.get(row).getLanguageCode().equals(code)) row++;
        RecyclerView list = screen.findViewById(R.id.rvLanguage);
        // Scrolling and stepping first lets the list bind a holder at that position, so
        // findViewHolderForAdapterPosition has a view to click.
        list.scrollToPosition(row);
        StartFlow.step(50);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        screen.findViewById(button).performClick();
        // the intro it opens on the first run is not part of this job
        shadowOf(screen).getNextStartedActivity();
    }
}

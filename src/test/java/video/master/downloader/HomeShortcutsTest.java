/*
 * Checks that the home tab shows the backend's shortcuts in priority order and that tapping one
 * loads its site in the tab's web view. Before any test, the home_screen_data array in the
 * backend's settings is replaced by a reversed copy. The test waits for AppConfigNew.homeModels to
 * hold four entries, then reads the labels of the inner RecyclerView.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.utlis.AppConfigNew;

/** Job 9 (alone in its class: each start of the app in one process adds the shortcuts again). */
@RunWith(RobolectricTestRunner.class)
public class HomeShortcutsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer server = Backend.start();
        // The backend lists the shortcuts last priority first: the app puts them in order
        JsonArray shortcuts = server.settings.getAsJsonArray("home_screen_data");
        JsonArray reversed = new JsonArray();
        // Walks from the last index down to 0, so an array [A, B, C, D] becomes [D, C, B, A].
        for (int i = shortcuts.size() - 1; i >= 0; i--) reversed.add(shortcuts.get(i));
        server.settings.add("home_screen_data", reversed);
    }

    @Test
    public void theBackendsShortcutsShowInPriorityOrderAndOpenTheirSite() {
        Backend.waitFor("the shortcut icons", () -> AppConfigNew.homeModels.size() == 4);
        TabFragment tab = Backend.firstTab(Backend.openMainScreen());
        RecyclerView shortcuts = tab.binding.pager.findViewById(R.id.innerRecyclerView);
        assertEquals(List.of("Dailymotion", "Vimeo", "Instagram", "Facebook"), new ArrayList<>(StartFlow.words(shortcuts)));
        View vimeo = shortcuts.getChildAt(1);
        vimeo.performClick();
        assertEquals("https://vimeo.com", shadowOf(tab.binding.webView).getLastLoadedUrl());
    }
}

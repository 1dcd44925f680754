/*
 * Robolectric tests drive the saved-status gallery the way a user would. Each test writes files
 * into the status folder, opens the gallery through the WhatsApp saver's gallery button, and then
 * taps, long-presses or refreshes rows. The helpers read the list through the FileListAdapter's
 * files field, so row lookups follow the adapter's order, while names sorts so the checks don't
 * depend on listing order. StartFlow.step gives posted work time to run before disk or list state
 * is checked.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import adapter.FileListAdapter;
import app.core.Preferences;
import video.master.downloader.activity.GalleryActivity;
import video.master.downloader.activity.ImagePreviewActivity;
import video.master.downloader.activity.VideoPlayerActivity;
import video.master.downloader.activity.WhatsappActivity;

/** Job 31: the gallery of saved statuses, opened from the saver, lists, opens, deletes and refreshes them. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, before either test opens a screen.
        Backend.start();
    }

    @Test
    public void savedStatusesAreListedOpenedDeletedAndRefreshed() throws Exception {
        File folder = statusFolder();
        File image = new File(folder, "status_Saver_1.png");
        File video = new File(folder, "status_Saver_2.mp4");
        // One byte is enough, since the tests only need each file to exist under its name and
        // extension.
        Files.write(image.toPath(), new byte[]{1});
        Files.write(video.toPath(), new byte[]{2});

        GalleryActivity gallery = openGallery().get();
        RecyclerView list = gallery.findViewById(R.id.rv_fileList);
        // names sorts its result, so "status_Saver_1.png" comes before "status_Saver_2.mp4" here.
        assertEquals(List.of(image.getName(), video.getName()), names(list));

        row(list, image).performClick();
        // getNextStartedActivity hands back each recorded intent once, so every click's intent is
        // read in turn.
        Intent preview = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(image.getPath(), preview.getStringExtra("imagePath"));
        row(list, video).performClick();
        Intent player = shadowOf(gallery).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The image travels as the "imagePath" string extra, while the video travels as the
        // intent's data URI.
        assertEquals(video.getPath(), player.getData().getPath());

        row(list, image).performLongClick();
        // Cancelling comes first and must leave the file on disk; the second long press below then
        // takes the confirming path.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(image.exists());
        row(list, image).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gallery.getString(R.string.delete), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and the list update run before the file and the rows are checked.
        StartFlow.step(200);
        assertFalse(image.exists());
        // The list is looked up again rather than reused, so the check reads whatever RecyclerView
        // the screen holds after the deletion.
        list = gallery.findViewById(R.id.rv_fileList);
        assertEquals(List.of(video.getName()), names(list));

        // Written after the gallery has loaded, so it can only show up through the refresh.
        File newer = new File(folder, "status_Saver_3.png");
        Files.write(newer.toPath(), new byte[]{3});
        SwipeRefreshLayout swipe = gallery.findViewById(R.id.swiperefresh);
        // a pull down shows the spinner, then the layout calls its refresh listener
        swipe.setRefreshing(true);
        // Fetches the layout's private listener by reflection and calls it, as the layout itself
        // would at the end of a pull.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        StartFlow.step(200);
        assertEquals(List.of(video.getName(), newer.getName()), names(gallery.findViewById(R.id.rv_fileList)));
        // The refresh handler has to clear the spinner that setRefreshing(true) turned on.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFileWithoutExtensionOpensAndAFolderGoneOnReturnListsAsEmpty() throws Exception {
        // A name with no extension, which the test expects to open in the image preview just like
        // the .png.
        File note = new File(statusFolder(), "status_Saver_4");
        Files.write(note.toPath(), new byte[]{4});
        ActivityController<GalleryActivity> gallery = openGallery();
        row(gallery.get().findViewById(R.id.rv_fileList), note).performClick();
        Intent preview = shadowOf(gallery.get()).getNextStartedActivity();
        // Checked first, so a click that starts nothing fails here rather than as a
        // NullPointerException on getComponent.
        assertNotNull(preview);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(note.getPath(), preview.getStringExtra("imagePath"));

        // while the gallery is in the background the user removes the saved statuses with a file manager
        for (File file : note.getParentFile().listFiles()) file.delete();
        note.getParentFile().delete();
        // Pausing and then resuming plays out leaving and returning; with the folder gone, the
        // screen must show tv_NoResult.
        gallery.pause().resume();
        assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.tv_NoResult).getVisibility());
    }

    /** Lays shared storage out; answers the saved statuses folder, made if missing. */
    private static File statusFolder() {
        Backend.sharedStorage();
        // The gallery's folder is "whatsappStatus" under the app's "downloadPath" preference.
        File folder = new File(new Preferences(RuntimeEnvironment.getApplication()).getString("downloadPath"), "whatsappStatus");
        // mkdirs does nothing when the folder exists, and it makes the folder again after the
        // second test has removed it.
        folder.mkdirs();
        return folder;
    }

    /** Opens the gallery from the WhatsApp saver's gallery button. */
    private static ActivityController<GalleryActivity> openGallery() {
        Backend.openFromHomeMenu(Backend.openMainScreen(), R.id.tvWhatsapp, WhatsappActivity.class).findViewById(R.id.galleryButton).performClick();
        // Returns the controller of the gallery that the click launched, so a test can drive its
        // lifecycle.
        return StartFlow.started(GalleryActivity.class);
    }

    /** The names of the listed files, sorted. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (File file : ((FileListAdapter) list.getAdapter()).files) names.add(file.getName());
        // A null comparator sorts by natural String order.
        names.sort(null);
        return names;
    }

    /** The row that shows the file. */
    private static View row(RecyclerView list, File file) {
        // findViewHolderForAdapterPosition gives null for a row that isn't laid out, and for
        // indexOf's -1 when the adapter lacks the file, so .itemView then throws.
        return list.findViewHolderForAdapterPosition(((FileListAdapter) list.getAdapter()).files.indexOf(file)).itemView;
    }
}

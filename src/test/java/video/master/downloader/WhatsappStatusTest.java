/*
 * Tests the two status savers by standing up a fake external storage documents provider over the
 * shared storage folder and filling a statuses folder with files. Each saver is then driven
 * through its permission dialog and the system folder picker. A wrong folder must be refused with
 * no persisted permission. The right folder must fill an images page and a videos page, and saving
 * the video must copy its bytes into the download folder with one toast. A third test opens the
 * how-to screen from each saver's button and closes it.
 */
package video.master.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.WhatsappStatusAdapter;
import app.core.Preferences;
import video.master.downloader.activity.IntroWhatsAppActivity;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.activity.WhatsappActivity;
import video.master.downloader.activity.WhatsappBusinessActivity;
import video.master.downloader.model.WhatsappStatusModel;

/** Jobs 29, 30 and 32: the WhatsApp and WhatsApp Business status savers, and their how-to screen. */
@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusTest {
    /**
     * Authority the fake provider is registered under, and the one every tree and document URI
     * below is built with.
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theWhatsappSaverListsTheGrantedStatusesAndSavesOne() throws Exception {
        // Both savers go through the same steps and differ only in their class, home menu entry,
        // statuses folder and allow button id.
        saveAStatus(WhatsappActivity.class, R.id.tvWhatsapp, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses", R.id.tvAllow);
    }

    @Test
    public void theBusinessSaverListsTheGrantedStatusesAndSavesOne() throws Exception {
        saveAStatus(WhatsappBusinessActivity.class, R.id.tvWhatsappBusiness, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", R.id.tvAllowBusiness);
    }

    @Test
    public void theHowToScreenOpensFromEachSaverAndCloses() {
        Backend.sharedStorage();
        MainActivity2 main = Backend.openMainScreen();
        howTo(Backend.openFromHomeMenu(main, R.id.tvWhatsapp, WhatsappActivity.class), R.id.helpButton);
        howTo(Backend.openFromHomeMenu(main, R.id.tvWhatsappBusiness, WhatsappBusinessActivity.class), R.id.backButton);
    }

    /**
     * Taps the given button on an open saver and expects the how-to screen to start showing the
     * first step's text. Its close icon must then finish it.
     */
    private static void howTo(Activity saver, int button) {
        saver.findViewById(button).performClick();
        Activity howTo = StartFlow.startedScreen(IntroWhatsAppActivity.class);
        assertTrue(StartFlow.words(howTo.getWindow().getDecorView()).contains(howTo.getString(R.string.media_how_to_step1)));
        howTo.findViewById(R.id.ivClose).performClick();
        assertTrue(howTo.isFinishing());
    }

    /**
     * Opens the saver from its home menu entry, refuses a wrong folder, then opens it again and
     * grants the statuses folder (two images, a video, the .nomedia marker and a subfolder), checks
     * both pages and saves the video.
     */
    private static void saveAStatus(Class<? extends FragmentActivity> saverClass, int entry, String folder, int allowButton) throws IOException {
        File root = Backend.sharedStorage();
        Context app = RuntimeEnvironment.getApplication();
        // Registers the shared storage folder as the primary, emulated volume, the one the
        // "primary:" document ids below point into.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "emulated;0", root, "Internal shared storage", Process.myUserHandle(), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
        // Registers the fake provider under the external storage authority, so queries on the tree
        // URIs reach StorageDocuments.
        Robolectric.buildContentProvider(StorageDocuments.class).create(AUTHORITY);
        Uri granted = tree("primary:" + folder);
        // Bytes written as c.mp4 and later compared byte for byte with the saved copy.
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        write(granted, folder, "a.jpg", new byte[]{(byte) 0xff, (byte) 0xd8, 1});
        write(granted, folder, "b.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        write(granted, folder, "c.mp4", video);
        write(granted, folder, ".nomedia", new byte[0]);
        write(granted, folder, "old/d.jpg", new byte[]{1});

        MainActivity2 main = Backend.openMainScreen();
        FragmentActivity saver = Backend.openFromHomeMenu(main, entry, saverClass);
        Intent picker = allow(saver, allowButton);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri initial = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // The picker is pointed at the statuses folder. Uri.encode escapes the slashes and spaces,
        // so "WhatsApp Business" appears as "WhatsApp%20Business" after "primary%3A".
        assertTrue(initial.toString(), initial.toString().endsWith("/document/primary%3A" + Uri.encode(folder)));
        // Hands back the Download tree instead of the statuses folder, which must bring up the
        // wrong-folder dialog and persist no permission.
        shadowOf(saver).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree("primary:Download")));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused.isShowing());
        assertEquals(saver.getString(R.string.wrong_folder), shadowOf(refused).getTitle().toString());
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());

        // A fresh saver from the same entry shows the permission dialog again; this time the
        // picker returns the granted statuses tree.
        FragmentActivity again = Backend.openFromHomeMenu(main, entry, saverClass);
        shadowOf(again).receiveResult(allow(again, allowButton), Activity.RESULT_OK, new Intent().setData(granted));
        Backend.waitFor("the status pages", () -> again.getSupportFragmentManager().getFragments().size() == 2);
        StartFlow.step(200);
        List<Fragment> pages = again.getSupportFragmentManager().getFragments();
        // Only the two images and the video are listed, not .nomedia, the old subfolder or its
        // d.jpg. The names are sorted, so the provider's order doesn't matter.
        assertEquals(List.of("a.jpg", "b.png"), names(pages.get(0)));
        assertEquals(List.of("c.mp4"), names(pages.get(1)));

        File saved = new File(new Preferences(app).getString("downloadPath"), "whatsappStatus");
        // Snapshot of the folder's files, so files already there are not counted as new.
        List<String> before = List.of(saved.list());
        // a status removed since the list was shown can't be copied: nothing is saved, and no toast says it was
        new File(root, folder + "/a.jpg").delete();
        RecyclerView images = pages.get(0).requireView().findViewById(R.id.rv_fileList);
        List<WhatsappStatusModel> shown = ((WhatsappStatusAdapter) images.getAdapter()).fileList;
        // The adapter's order isn't fixed here, so the row for a.jpg is found from the first
        // item's URI: position 0 if it ends with a.jpg, otherwise 1.
        int gone = shown.get(0).getUri().toString().endsWith("a.jpg") ? 0 : 1;
        // Toast count before the two taps; exactly one more, the download-complete toast for the
        // video, must follow.
        int toasts = ShadowToast.shownToastCount();
        images.findViewHolderForAdapterPosition(gone).itemView.findViewById(R.id.ivDownload).performClick();
        RecyclerView videos = pages.get(1).requireView().findViewById(R.id.rv_fileList);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDownload).performClick();
        Backend.waitFor("the saved status", () -> saved.list().length > before.size());
        StartFlow.step(200);
        // The copy is the one file whose name wasn't in the snapshot.
        File copy = Arrays.stream(saved.listFiles()).filter(file -> !before.contains(file.getName())).findFirst().get();
        assertTrue(copy.getName(), copy.getName().endsWith(".mp4"));
        assertArrayEquals(video, Files.readAllBytes(copy.toPath()));
        assertEquals(before.size() + 1, saved.list().length);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the permission dialog's allow button; answers the folder picker it starts. */
    private static Intent allow(Activity saver, int allowButton) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(allowButton).performClick();
        // The tap must close the dialog before the picker's intent is read from the saver's
        // started-for-result queue.
        assertFalse(dialog.isShowing());
        return shadowOf(saver).getNextStartedActivityForResult().intent;
    }

    /** The document tree a device's folder picker hands back for the given document id. */
    private static Uri tree(String documentId) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, documentId);
    }

    /** The file names a status page shows, sorted. */
    private static List<String> names(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.rv_fileList);
        List<String> names = new ArrayList<>();
        for (WhatsappStatusModel status : ((WhatsappStatusAdapter) list.getAdapter()).fileList) {
            // Each row's document URI ends in its document id, such as primary:…/.Statuses/a.jpg
            // once decoded; File.getName keeps just a.jpg.
            names.add(new File(status.getUri().getLastPathSegment()).getName());
        }
        names.sort(null);
        return names;
    }

    /** Puts a file into the statuses folder, and its stream where the device's provider serves it while the file is there. */
    private static void write(Uri tree, String folder, String name, byte[] bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        // The URI the resolver answers with this file's stream: the tree URI plus /document/ and
        // the file's document id.
        Uri document = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:" + folder + "/" + name);
        // The supplier gives no stream once the file is deleted, which is how the removed a.jpg
        // fails to copy.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(document, () -> file.exists() ? new ByteArrayInputStream(bytes) : null);
    }

    /**
     * The device's external storage documents provider over the shared storage folder: lists a
     * folder's documents and answers each one's name and type.
     */
    public static class StorageDocuments extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // For a document URI the path segments are tree, tree id, document and document id,
            // and a children URI adds a fifth. getPathSegments decodes them, so the id holds plain
            // slashes and colons.
            List<String> segments = uri.getPathSegments();
            String documentId = segments.get(3);
            MatrixCursor cursor = new MatrixCursor(projection);
            File file = file(documentId);
            // Five segments means a children listing: one row per entry in the folder, each id
            // formed as the parent id, a slash and the entry's name, so a subfolder such as old
            // comes back as a folder. Otherwise the row describes the document itself.
            if (segments.size() == 5) {
                for (File child : file.listFiles()) row(cursor, projection, documentId + "/" + child.getName(), child);
            } else {
                row(cursor, projection, documentId, file);
            }
            return cursor;
        }

        /**
         * Fills only the requested columns, in the requested order. Id, display name and MIME type
         * are answered: folders get the directory MIME type, files a generic binary type, and
         * every other column is null.
         */
        private static void row(MatrixCursor cursor, String[] projection, String documentId, File file) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: values[i] = documentId; break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: values[i] = file.getName(); break;
                    case DocumentsContract.Document.COLUMN_MIME_TYPE:
                        values[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream";
                        break;
                    default: values[i] = null;
                }
            }
            cursor.addRow(values);
        }

        private File file(String documentId) {
            // Drops everything up to and including the first colon, so primary:Android/media/…
            // maps to Android/media/… under external storage. An id with no colon is used whole,
            // since indexOf gives -1 and the cut starts at 0.
            return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

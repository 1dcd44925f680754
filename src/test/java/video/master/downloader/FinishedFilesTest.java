/*
 * Each test writes its files and download rows directly through the download helper, in the state
 * the download service or the move to private would leave them. It then drives the Finished tab,
 * the row menu sheets, the PIN screens, the private list and the visible list, checking results in
 * three ways: table rows read by SQL through tableRow, file contents (each file holds its title
 * followed by " bytes"), and the intents, toasts and dialogs the app produces. The finished field
 * is set by openFinishedTab and used by tapPrivateButton, so a test opens the Finished tab before
 * reaching the private folder.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import app.core.AdConstants;
import sheets.DownloadSheet;
import sheets.PrivateFileMenuSheet;
import video.master.downloader.activity.ConfirmPinActivity;
import video.master.downloader.activity.CreatePINActivity;
import video.master.downloader.activity.ImagePreviewActivity;
import video.master.downloader.activity.MainActivity2;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.activity.PrivateFolderActivity;
import video.master.downloader.activity.VideoPlayerActivity;
import video.master.downloader.activity.VisibleDownloadedFileListActivity;
import video.master.downloader.dashboardui.finished.FinishedFragment;
import video.master.downloader.room.downloads.DIDownloadDatabase;
import video.master.downloader.room.downloads.DownloadDB;

/**
 * Jobs 19 to 24: the Finished tab's files (open, rename, share, copy the location, delete, move to
 * private) and the PIN-locked private folder (PIN, private list, lock and unlock).
 */
@RunWith(RobolectricTestRunner.class)
public class FinishedFilesTest {
    /**
     * Set by openFinishedTab, or by the turning test; tapPrivateButton taps its private button.
     */
    private FinishedFragment finished;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** The table outlives a test within this class; each test starts with no downloads. */
    @Before
    public void noDownloads() {
        // Clears the rows only; the files written by earlier tests stay on disk.
        DIDownloadDatabase.getInstance(app()).downloadDao().deleteAllDownloads();
    }

    @Test
    public void tappingAFinishedItemOpensItsViewer() throws Exception {
        // Four kinds: a video, an image, audio, and a row whose file is deleted after the row is
        // inserted.
        File clip = file(download("clip.mp4", "video/mp4", false));
        File photo = file(download("photo.jpg", "image/jpeg", false));
        download("song.mp3", "audio/mpeg", false);
        assertTrue(file(download("gone.mp4", "video/mp4", false)).delete());
        RecyclerView list = openFinishedTab().binding.rcProgressList;

        Backend.row(list, "clip.mp4").performClick();
        Intent video = nextIntent();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        // A video opens the app's player with the file's path as its data.
        assertEquals(clip.getPath(), video.getData().getPath());

        Backend.row(list, "photo.jpg").performClick();
        Intent image = nextIntent();
        assertEquals(ImagePreviewActivity.class.getName(), image.getComponent().getClassName());
        // An image opens the preview with the path in the "imagePath" extra.
        assertEquals(photo.getPath(), image.getStringExtra("imagePath"));

        Backend.row(list, "song.mp3").performClick();
        // Audio goes to another app as ACTION_VIEW with a content URI.
        assertServed("song.mp3", viewed(nextIntent()));

        Backend.row(list, "gone.mp4").performClick();
        // A missing file still opens the player, which shows a toast once it starts.
        Robolectric.buildActivity(VideoPlayerActivity.class, nextIntent()).setup();
        assertEquals("File Doesn't exist or corrupted ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSheetRenamesSharesCopiesTheLocationAndDeletes() throws Exception {
        DownloadDB clip = download("clip.mp4", "video/mp4", false);
        // The name after the rename, in the same folder.
        File renamed = new File(clip.getDownload_directoryPath(), "holiday.mp4");
        RecyclerView list = openFinishedTab().binding.rcProgressList;

        rename(list, "clip.mp4", ""); // no file can take an empty name, so nothing is renamed
        rename(list, "clip.mp4", "holiday.mp4");
        // The table's title follows the rename; the row is matched by its token.
        Backend.waitFor("the renamed row", () -> "holiday.mp4".equals(tableRow(clip)));
        // The old file is gone and its content now sits under the new name.
        assertFalse(file(clip).exists());
        assertEquals("clip.mp4 bytes", read(renamed));

        // The list refreshes after the table changes, so the test polls for the renamed item.
        Backend.waitFor("the renamed item", () -> Backend.row(list, "holiday.mp4") != null);
        Backend.rowMenu(list, "holiday.mp4", R.id.tvShare);
        assertServed("clip.mp4", shared(nextIntent()));

        Backend.rowMenu(list, "holiday.mp4", R.id.tvDownloadLocation);
        assertCopied(renamed.getPath());

        deleteAfterACancel(list, "holiday.mp4", clip, renamed);
    }

    @Test
    public void moveToPrivateHidesTheFileAndItsRow() throws Exception {
        DownloadDB clip = download("clip.mp4", "video/mp4", false);
        RecyclerView list = openFinishedTab().binding.rcProgressList;

        Backend.rowMenu(list, "clip.mp4", R.id.tvMoveToPrivate);
        // btnLock confirms the move in the dialog.
        tapInDialog(R.id.btnLock);
        // The row stays under the same title and is only marked hidden.
        Backend.waitFor("the hidden row", () -> "clip.mp4 (hidden)".equals(tableRow(clip)));
        Backend.waitFor("the finished list without it", () -> !StartFlow.words(list).contains("clip.mp4"));
        assertEquals(app().getString(R.string.moved_to_private), ShadowToast.getTextOfLatestToast());
        assertFalse(file(clip).exists());
        // The content moves to the private folder's path for this row.
        assertEquals("clip.mp4 bytes", read(new File(PrivateFileListActivity.hiddenPath(clip))));

        // Opens the private folder with PIN 1234, creating it first if the app asks for a new one.
        RecyclerView privateList = enterPin("1234").binding.rcPrivateFileList;
        Backend.waitFor("the private list", () -> Backend.row(privateList, "clip.mp4") != null);
    }

    @Test
    public void aPinIsCreatedEnteredAndModified() {
        openFinishedTab();
        // Without a PIN, the private button leads to PIN creation.
        Activity create = tapPrivateButton();
        assertTrue(create instanceof CreatePINActivity);
        typePin(create, "1234");
        // A confirmation that differs from 1234 shows a toast and opens nothing; the same confirm
        // screen is then used again.
        Activity confirm = pinScreen(ConfirmPinActivity.class, "9999");
        assertEquals(app().getString(R.string.private_pin_mismatch), ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
        typePin(confirm, "1234");
        StartFlow.startedScreen(PrivateFileListActivity.class);

        PrivateFileListActivity privateList = enterPin("1234");
        privateList.binding.ivMenu.performClick();
        // Modifying the PIN takes three screens: the current PIN, the new one, and its
        // confirmation; nothing opens after the last.
        Backend.tapInSheet(privateList, R.id.tvModifyPIN);
        pinScreen(PrivateFolderActivity.class, "1234");
        pinScreen(CreatePINActivity.class, "5678");
        pinScreen(ConfirmPinActivity.class, "5678");
        assertNull(nextIntent());

        Activity entry = tapPrivateButton();
        // The old PIN is now refused with a toast, and the new 5678 opens the list.
        typePin(entry, "1234");
        assertEquals("The Entered Pin is not Correct.Please Try Again!", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
        typePin(entry, "5678");
        StartFlow.startedScreen(PrivateFileListActivity.class);
    }

    @Test
    public void thePrivateListOpensRenamesCopiesDeletesAndSelects() throws Exception {
        // Both start hidden, so they appear only in the private list.
        DownloadDB clip = download("clip.mp4", "video/mp4", true);
        DownloadDB photo = download("photo.jpg", "image/jpeg", true);
        openFinishedTab();
        PrivateFileListActivity privateList = enterPin("1234");
        RecyclerView list = privateList.binding.rcPrivateFileList;

        Backend.row(list, "clip.mp4").performClick();
        // Private files open from their path in the private folder.
        assertEquals(PrivateFileListActivity.hiddenPath(clip), nextIntent().getData().getPath());
        Backend.row(list, "photo.jpg").performClick();
        assertEquals(PrivateFileListActivity.hiddenPath(photo), nextIntent().getStringExtra("imagePath"));

        rename(list, "clip.mp4", "holiday.mp4");
        Backend.waitFor("the renamed row", () -> "holiday.mp4 (hidden)".equals(tableRow(clip)));
        // The rename stays inside the private folder; hiddenPath with the new title names the
        // renamed file.
        File hidden = new File(PrivateFileListActivity.hiddenPath(clip, "holiday.mp4"));
        assertEquals("clip.mp4 bytes", read(hidden));
        Backend.waitFor("the renamed item", () -> Backend.row(list, "holiday.mp4") != null);

        Backend.rowMenu(list, "holiday.mp4", R.id.tvDownloadLocation);
        // The location dialog shows the download folder path under the new name, not the private
        // folder's path.
        assertCopied(clip.getDownload_directoryPath() + "/holiday.mp4");

        deleteAfterACancel(list, "holiday.mp4", clip, hidden);

        Backend.waitFor("the list without it", () -> Backend.row(list, "holiday.mp4") == null);
        // With one file left, select all selects exactly that one; a second tap clears the
        // selection and unticks its box.
        privateList.binding.ivSelectAll.performClick();
        StartFlow.step(300);
        assertEquals(1, privateList.selectedFiles.size());
        assertTrue(((CheckBox) Backend.row(list, "photo.jpg").findViewById(R.id.checkBox)).isChecked());
        privateList.binding.ivSelectAll.performClick();
        StartFlow.step(300);
        assertTrue(privateList.selectedFiles.isEmpty());
        assertFalse(((CheckBox) Backend.row(list, "photo.jpg").findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void lockingHidesTheSelectedFilesAndUnlockingBringsOneBack() throws Exception {
        DownloadDB clip = download("clip.mp4", "video/mp4", false);
        DownloadDB photo = download("photo.jpg", "image/jpeg", false);
        DownloadDB other = download("other.mp4", "video/mp4", false);
        RecyclerView finishedList = openFinishedTab().binding.rcProgressList;
        PrivateFileListActivity privateList = enterPin("1234");
        // With nothing selected, the private list's lock button only shows a toast.
        privateList.binding.ivPrivate.performClick();
        StartFlow.step(300);
        assertEquals("Please Select Media to Unlock Hide", ShadowToast.getTextOfLatestToast());

        VisibleDownloadedFileListActivity visible = openVisibleList(privateList);
        View lock = visible.findViewById(R.id.ivPrivate);
        // The visible list's lock also refuses an empty selection with a toast.
        lock.performClick();
        StartFlow.step(300);
        assertEquals(app().getString(R.string.private_select_media_to_hide), ShadowToast.getTextOfLatestToast());
        RecyclerView visibleList = visible.findViewById(R.id.rcDownloadedFileList);
        Backend.row(visibleList, "clip.mp4").findViewById(R.id.checkBox).performClick();
        Backend.row(visibleList, "photo.jpg").findViewById(R.id.checkBox).performClick();
        lock.performClick();
        StartFlow.step(500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation counts the selected files: two picked give "Lock 2 Files?".
        assertTrue(StartFlow.words(confirm.getWindow().getDecorView()).contains("Lock 2 Files?"));
        confirm.findViewById(R.id.btnLock).performClick();
        Backend.waitFor("the hidden rows", () -> "clip.mp4 (hidden)".equals(tableRow(clip)) && "photo.jpg (hidden)".equals(tableRow(photo)));
        // The unselected file keeps its shown row and its file.
        assertEquals("other.mp4", tableRow(other));
        assertTrue(file(other).exists());
        assertEquals("photo.jpg bytes", read(new File(PrivateFileListActivity.hiddenPath(photo))));

        RecyclerView list = privateList.binding.rcPrivateFileList;
        Backend.waitFor("the private list", () -> Backend.row(list, "clip.mp4") != null && Backend.row(list, "photo.jpg") != null);
        Backend.row(list, "clip.mp4").findViewById(R.id.checkBox).performClick();
        // With clip ticked, the same lock button unhides it after the dialog's confirm.
        privateList.binding.ivPrivate.performClick();
        tapInDialog(R.id.btnLock);
        Backend.waitFor("the shown row", () -> "clip.mp4".equals(tableRow(clip)));
        Backend.waitFor("the finished list with it", () -> StartFlow.words(finishedList).contains("clip.mp4"));
        // The file is back at its visible location with its original content.
        assertEquals("clip.mp4 bytes", read(file(clip)));
        assertEquals("photo.jpg (hidden)", tableRow(photo));
    }

    @Test
    public void thePrivateAndVisibleListsHandOtherAppsContentUris() throws Exception {
        // Two hidden and two visible files, so both lists hand out each kind.
        download("song.mp3", "audio/mpeg", true);
        download("clip.mp4", "video/mp4", true);
        download("tune.mp3", "audio/mpeg", false);
        download("other.mp4", "video/mp4", false);
        openFinishedTab();
        PrivateFileListActivity privateList = enterPin("1234");
        RecyclerView list = privateList.binding.rcPrivateFileList;
        Backend.row(list, "song.mp3").performClick();
        assertServed("song.mp3", viewed(nextIntent()));
        Backend.rowMenu(list, "clip.mp4", R.id.tvShare);
        assertServed("clip.mp4", shared(nextIntent()));

        VisibleDownloadedFileListActivity visible = openVisibleList(privateList);
        RecyclerView visibleList = visible.findViewById(R.id.rcDownloadedFileList);
        Backend.row(visibleList, "tune.mp3").performClick();
        assertServed("tune.mp3", viewed(nextIntent()));
        Backend.rowMenu(visibleList, "tune.mp3", R.id.tvShare);
        assertServed("tune.mp3", shared(nextIntent()));
        Backend.rowMenu(visibleList, "other.mp4", R.id.tvShare);
        assertServed("other.mp4", shared(nextIntent()));
    }

    /** A turned screen shows the same rows, one ad row among five files, and closes the row menu it had open. */
    @Test
    public void turningTheScreenKeepsTheRowsAndClosesTheRowMenus() throws Exception {
        // Five visible and five hidden files, so each list has rows enough to show its ad row.
        for (String title : List.of("a.mp4", "b.mp4", "c.mp4", "d.mp4", "e.mp4")) {
            download(title, "video/mp4", false);
            download("private-" + title, "video/mp4", true);
        }
        ActivityController<MainActivity2> main = Backend.mainScreen();
        finished = Backend.finishedTab(main.get());
        // Opens the row menu of one visible file; the sheet must be showing before the screen
        // turns.
        Backend.row(finished.binding.rcProgressList, "e.mp4").findViewById(R.id.ivMenu).performClick();
        Backend.shown(main.get(), DownloadSheet.class);
        // Recreate stands in for turning the device; the step then lets the new screen settle.
        main.recreate();
        StartFlow.step(1000);
        assertNull(Backend.fragment(main.get(), DownloadSheet.class));
        // The recreated screen holds a new fragment, so it is found again rather than reused.
        finished = Backend.fragment(main.get(), FinishedFragment.class);
        assertEquals(6, finished.binding.rcProgressList.getAdapter().getItemCount());

        ActivityController<PrivateFileListActivity> privateList = openPrivateList("1234");
        // The same check on the private list with its own menu sheet.
        Backend.row(privateList.get().binding.rcPrivateFileList, "private-e.mp4").findViewById(R.id.ivMenu).performClick();
        Backend.shown(privateList.get(), PrivateFileMenuSheet.class);
        privateList.recreate();
        StartFlow.step(1000);
        assertNull(Backend.fragment(privateList.get(), PrivateFileMenuSheet.class));
        assertEquals(6, privateList.get().binding.rcPrivateFileList.getAdapter().getItemCount());
    }

    /**
     * A finished download: its file in the download folder and its row as the download service
     * records it; a hidden one as the move to the private folder leaves them.
     */
    private static DownloadDB download(String title, String fileType, boolean hidden) throws IOException {
        // Prepared before the file is written.
        Backend.sharedStorage();
        // nanoTime gives each row its own strings and time, even for rows created one after
        // another.
        long now = System.nanoTime();
        DownloadDB row = new DownloadDB(title, "http://127.0.0.1/" + title, UUID.randomUUID().toString(), AdConstants.COMPLETED,
                hidden, String.valueOf(now), AdConstants.DEFAULT_DOWNLOAD_PATH, "VideoMaster" + now, fileType, 0L, 0L, 0L, 0L, 100, now, 0);
        // A hidden row's file goes in the private folder; a visible one in the download folder
        // under its title.
        File file = new File(hidden ? PrivateFileListActivity.hiddenPath(row) : file(row).getPath());
        // The content is the title followed by " bytes", so read() and assertServed can tell which
        // file they have.
        Files.write(file.toPath(), (title + " bytes").getBytes(StandardCharsets.UTF_8));
        // The row is inserted after the file exists.
        DIDownloadDatabase.getInstance(app()).downloadDao().insert(row);
        return row;
    }

    private static File file(DownloadDB row) {
        // Where a visible file lives: the row's directory and its title.
        return new File(row.getDownload_directoryPath(), row.getTitle());
    }

    /** The table's row of this download as "title" or "title (hidden)"; null when it is gone. */
    private static String tableRow(DownloadDB download) {
        try (Cursor cursor = DIDownloadDatabase.getInstance(app())
                .query("SELECT title, isHidden FROM table_download WHERE token = ?", new Object[] {download.getToken()})) {
            // The first matching row only; isHidden 1 adds " (hidden)", and no row gives null.
            return cursor.moveToFirst() ? cursor.getString(0) + (cursor.getInt(1) == 1 ? " (hidden)" : "") : null;
        }
    }

    private FinishedFragment openFinishedTab() {
        finished = Backend.openFinishedTab();
        return finished;
    }

    /** The private list's add button opens the visible list, from which files are locked. */
    private static VisibleDownloadedFileListActivity openVisibleList(PrivateFileListActivity privateList) {
        // The add button opens the visible list; 500 ms lets it start before it is fetched.
        privateList.binding.ivAddFile.performClick();
        StartFlow.step(500);
        return StartFlow.startedScreen(VisibleDownloadedFileListActivity.class);
    }

    /** Taps the Finished tab's private button and opens the screen it leads to. */
    private Activity tapPrivateButton() {
        // Time is advanced 1.6 s first, so delayed work on the tab has run before the tap.
        StartFlow.step(1600);
        finished.binding.ivPrivate.performClick();
        StartFlow.step(500);
        // Whichever screen the button started: PIN creation or PIN entry.
        return StartFlow.startedScreen(Activity.class);
    }

    /** Opens the private list through the private button, creating the PIN when there is none yet. */
    private PrivateFileListActivity enterPin(String pin) {
        return openPrivateList(pin).get();
    }

    /** enterPin's step; answers the private list's controller. */
    private ActivityController<PrivateFileListActivity> openPrivateList(String pin) {
        Activity screen = tapPrivateButton();
        typePin(screen, pin);
        // A new PIN has to be typed twice: again on the confirmation screen that follows.
        if (screen instanceof CreatePINActivity) typePin(StartFlow.startedScreen(Activity.class), pin);
        // The controller is kept so the turning test can recreate the private list.
        ActivityController<PrivateFileListActivity> list = StartFlow.started(PrivateFileListActivity.class);
        StartFlow.step(500);
        return list;
    }

    /** Types the PIN on the screen the app opened last, which must be of this type. */
    private static Activity pinScreen(Class<? extends Activity> type, String pin) {
        Activity screen = StartFlow.startedScreen(type);
        typePin(screen, pin);
        return screen;
    }

    private static void typePin(Activity screen, String pin) {
        ((TextView) screen.findViewById(R.id.pinView)).setText(pin);
        StartFlow.step(300);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent nextIntent() {
        // Null when nothing has been started since the last call, as the PIN tests check.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void rename(RecyclerView list, String title, String newTitle) {
        Backend.rowMenu(list, title, R.id.tvRename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvSubTitle)).setText(newTitle);
        dialog.findViewById(R.id.btnOpen).performClick();
    }

    /** Delete's Cancel keeps the file and its row; Delete removes both. */
    private static void deleteAfterACancel(RecyclerView list, String title, DownloadDB download, File file) {
        // The row as it was, to prove Cancel leaves it unchanged.
        String row = tableRow(download);
        Backend.rowMenu(list, title, R.id.tvDelete);
        tapInDialog(R.id.btnCancel);
        assertTrue(file.exists());
        assertEquals(row, tableRow(download));
        Backend.rowMenu(list, title, R.id.tvDelete);
        // btnLock serves as the Delete button in this dialog.
        tapInDialog(R.id.btnLock);
        Backend.waitFor("the deleted row", () -> tableRow(download) == null);
        assertFalse(file.exists());
    }

    private static void tapInDialog(int id) {
        // One step lets the dialog appear, one after the tap lets its action run.
        StartFlow.step(300);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        StartFlow.step(300);
    }

    /** The location dialog's Copy puts the path on the clipboard. */
    private static void assertCopied(String path) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the path after "Path: "; its positive button copies it.
        assertTrue(StartFlow.words(dialog.getWindow().getDecorView()).contains("Path: " + path));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.step(300);
        assertEquals(path, Backend.clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static Intent viewed(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    /** The share intent inside the chooser. */
    private static Intent shared(Intent chooser) {
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // A copy of the share intent, keeping its flags, with the EXTRA_STREAM URI moved into its
        // data, so assertServed reads shared and viewed intents alike.
        return new Intent(share).setData(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The intent hands over a content URI, with read access, that the app's provider serves with the file's bytes. */
    private static void assertServed(String title, Intent intent) throws IOException {
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Left open: closing a provider's descriptor fails on JDK 17 under Robolectric.
        InputStream in = app().getContentResolver().openInputStream(uri);
        // The URI must yield the named file's content, not just any file.
        assertEquals(title + " bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}

/*
 * Robolectric tests that record a file as a finished download, open it from the Finished tab and
 * drive the screen that opens. For a video that is the player's buttons, menus, gestures, dialogs
 * and equalizer; for a picture it is the preview and its share. DeviceEqualizer shadows Equalizer
 * with five fixed bands so the equalizer screen has labels to show. storage sets up shared storage
 * and the folder before each test, copy places a test resource there and openFromFinishedTab
 * inserts the row and opens it. icon, slide, swipeUpAndHold and menu act on the player and step
 * the flow before each check.
 */
package video.master.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

import javax.imageio.ImageIO;

import app.core.AdConstants;
import video.master.downloader.activity.ImagePreviewActivity;
import video.master.downloader.activity.VideoPlayerActivity;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.room.downloads.DownloadRepository;

/** Jobs 27 and 28: a finished video plays in the player, a finished picture shows in the preview. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerPreviewTest.DeviceEqualizer.class)
public class PlayerPreviewTest {
    /** The device's equalizer: five bands of -15 to +15 dB. */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        @Implementation
        protected short getNumberOfBands() {
            // Five bands, one for each centre frequency below.
            return 5;
        }

        @Implementation
        protected short[] getBandLevelRange() {
            // Equalizer levels are in millibels, so -1500..1500 is -15..+15 dB.
            return new short[]{-1500, 1500};
        }

        @Implementation
        protected int getCenterFreq(short band) {
            // Centre frequencies are in milliHertz, so the bands read 60, 230, 910, 3600 and 14000
            // Hz, the labels the equalizer check looks for. A band outside 0..4 throws
            // ArrayIndexOutOfBoundsException.
            return new int[]{60_000, 230_000, 910_000, 3_600_000, 14_000_000}[band];
        }

        @Implementation
        protected short getBandLevel(short band) {
            // Every band starts flat at 0 mB.
            return 0;
        }
    }

    /**
     * Download folder for the current test, set by storage before each test.
     */
    private File folder;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /** Shared storage as on a device, with the app's file provider installed. */
    @Before
    public void storage() {
        Backend.sharedStorage();
        folder = new File(AdConstants.DEFAULT_DOWNLOAD_PATH);
    }

    @Test
    public void aFinishedVideoPlaysAndItsControlsWork() throws Exception {
        File video = copy("clip.mp4");
        // Registers a 30000 ms duration for the file's path, which the player must report and the
        // properties dialog must show as Length: 0:30.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        VideoPlayerActivity player = (VideoPlayerActivity) openFromFinishedTab(video, "video/mp4", VideoPlayerActivity.class);
        assertEquals("clip.mp4", player.titleText.getText().toString());
        Backend.waitFor("the video to play", () -> player.player.isPlaying());
        assertEquals(30_000, player.player.getDuration());

        // Forward must add 10000 ms and rewind take the same back, so the position returns to at.
        long at = player.player.getCurrentPosition();
        player.forwardButton.performClick();
        assertEquals(at + 10_000, player.player.getCurrentPosition());
        player.rewindButton.performClick();
        assertEquals(at, player.player.getCurrentPosition());

        // Unlock hides the controls' root and shows the lock button; lock reverses both.
        player.unlockButton.performClick();
        assertEquals(View.INVISIBLE, player.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, player.lockButton.getVisibility());
        player.lockButton.performClick();
        assertEquals(View.VISIBLE, player.rootLayout.getVisibility());
        assertEquals(View.INVISIBLE, player.lockButton.getVisibility());

        // Each tap on the scaling button moves to the next resize mode, so the loop checks the
        // cycle fill, zoom, fit and back to fill.
        for (int mode : new int[]{AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL}) {
            player.scalingButton.performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }

        menu(player, R.id.send);
        Intent share = shadowOf(player).getNextStartedActivity();
        // The chooser wraps a send intent whose stream is the app provider's content URI for the
        // clip in the download folder.
        assertEquals(Uri.parse("content://video.master.downloader.provider/external/Download/VideoDownloader/clip.mp4"),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        menu(player, R.id.properties);
        String properties = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(properties, properties.contains("Size: 2.19 kB"));
        assertTrue(properties, properties.contains("Length: 0:30"));

        icon(player, 0); // the arrow opens the rest of the bar
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Icon 6 opens the volume dialog; one step of its slider must raise the music stream by
        // exactly one.
        slide(icon(player, 6));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Icon 7 opens the brightness dialog; the window's brightness must become progress / 255,
        // e.g. progress 51 gives 0.2.
        SeekBar brightness = slide(icon(player, 7));
        assertEquals(brightness.getProgress() / 255f, player.getWindow().getAttributes().screenBrightness, 0.001f);

        // a swipe up raises the volume on the right half and the brightness (0.01 a pixel) on the left
        Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Three quarters of the width lies in the right half, so the swipe must raise the volume.
        assertTrue(swipeUpAndHold(player, player.screenWidth * 3 / 4, () -> audio.getStreamVolume(AudioManager.STREAM_MUSIC)) > volume);
        // Starting from 100, a 200 px swipe on the left quarter gives 100 + 200 × 0.01 = 102.
        assertEquals(102, swipeUpAndHold(player, player.screenWidth / 4,
                () -> Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0)));

        // Icon 8 opens the speed list. The choice at position 4 must set 2x playback, and OK then
        // closes the list.
        AlertDialog speeds = (AlertDialog) icon(player, 8);
        ListView choices = speeds.getListView();
        choices.performItemClick(choices.getChildAt(4), 4, 4);
        assertEquals(2f, player.player.getPlaybackParameters().speed, 0f);
        speeds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File subtitle = new File(folder, "clip.srt");
        // A one-cue SubRip file is written beside the clip so the picker has a real path to hand
        // back.
        Files.write(subtitle.toPath(), "1\n00:00:01,000 --> 00:00:05,000\nHello\n".getBytes(StandardCharsets.UTF_8));
        icon(player, 9);
        // The picker's listener is read from its listener field and called with the path, as a
        // user's pick would call it.
        DialogSelectionListener picked = ReflectionHelpers.getField(player.subtitleDialog, "listener");
        picked.onSelectedFilePaths(new String[]{subtitle.getPath()});
        StartFlow.step(300);
        // The picked file must become the first subtitle configuration of the current media item,
        // as a file URI.
        assertEquals(Uri.fromFile(subtitle), player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri);

        // Icon 3 shows the equalizer frame, whose fragment must list the five shadowed band
        // frequencies.
        icon(player, 3);
        assertEquals(View.VISIBLE, player.equalizerFrame.getVisibility());
        Fragment equalizer = player.getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        assertTrue(StartFlow.words(equalizer.requireView()).containsAll(List.of("Equalizer", "60 Hz", "230 Hz", "910 Hz", "3600 Hz", "14000 Hz")));

        // back closes the equalizer first, then leaves the player, releasing it
        player.onBackPressed();
        assertEquals(View.GONE, player.equalizerFrame.getVisibility());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Leaving must release the player, which leaves it in STATE_IDLE.
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }

    @Test
    public void thePopupEntersPictureInPictureAndTheSubtitlePickerOpensAtTheAppsRoot() throws Exception {
        VideoPlayerActivity player = (VideoPlayerActivity) openFromFinishedTab(copy("clip.mp4"), "video/mp4", VideoPlayerActivity.class);
        // Icon 2 is the popup, which must put the activity into picture-in-picture mode.
        icon(player, 2);
        assertTrue(player.isInPictureInPictureMode());
        // a device refuses picture-in-picture to an activity whose manifest entry does not declare it
        ActivityInfo manifest = player.getPackageManager().getActivityInfo(player.getComponentName(), 0);
        // The manifest's activity flags must include the picture-in-picture bit, whose value is
        // read from ActivityInfo by reflection.
        int supportsPictureInPicture = ReflectionHelpers.getStaticField(ActivityInfo.class, "FLAG_SUPPORTS_PICTURE_IN_PICTURE");
        assertTrue((manifest.flags & supportsPictureInPicture) != 0);

        icon(player, 0); // the arrow opens the rest of the bar
        Dialog picker = icon(player, 9);
        // The picker's title must end with the root it opens at, /storage/emulated/0, followed by
        // its Cancel and OK buttons.
        assertEquals(List.of("Select a Subtitle File\n/storage/emulated/0", "Cancel", "OK"), new ArrayList<>(StartFlow.words(picker.getWindow().getDecorView())));
    }

    @Test
    public void aFinishedPictureShowsWithItsNameAndIsShared() throws Exception {
        File picture = new File(folder, "photo.png");
        // A blank 40×30 image, a 4:3 ratio the preview must keep.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        ImagePreviewActivity preview = (ImagePreviewActivity) openFromFinishedTab(picture, "image/png", ImagePreviewActivity.class);
        assertEquals("photo.png", preview.binding.tvImageName.getText().toString());
        Drawable shown = preview.binding.previewImage.getDrawable();
        // Cross-multiplied so no division rounds: for the source size, 4 × 30 = 3 × 40 = 120.
        assertEquals("the picture's 4:3", 4 * shown.getIntrinsicHeight(), 3 * shown.getIntrinsicWidth());

        preview.binding.ivShare.performClick();
        Intent share = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Uri.parse("content://video.master.downloader.provider/external/Download/VideoDownloader/photo.png"),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A file of the test's resources, put in the app's download folder. */
    private File copy(String name) throws Exception {
        File file = new File(folder, name);
        // The resource is read from the root of the test classpath. A missing resource gives a
        // null stream, on which Files.copy throws.
        try (InputStream in = getClass().getResourceAsStream("/" + name)) {
            // REPLACE_EXISTING is needed because two tests copy clip.mp4 to the same path.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Records the file as a finished download, taps its row in the Finished tab and opens what the tap started. */
    private static Activity openFromFinishedTab(File file, String type, Class<? extends Activity> screen) throws Exception {
        DownloadRepository downloads = new DownloadRepository(RuntimeEnvironment.getApplication());
        // The row is marked COMPLETED, with both size fields set to the file's length and progress
        // 100.
        Thread insert = new Thread(() -> downloads.insert(new DownloadDB(file.getName(), "https://example.com/" + file.getName(), file.getName(),
                AdConstants.COMPLETED, false, "1", file.getParent(), file.getName(), type, file.length(), file.length(), 0L, 0L, 100, 1L, 1)));
        insert.start();
        // The insert runs on a separate thread and is joined, so the row is written off the main
        // thread and before the Finished tab opens.
        insert.join();
        RecyclerView rows = Backend.openFinishedTab().binding.rcProgressList;
        // The tab fills asynchronously, so the tap waits until a row with the file's name is
        // shown.
        Backend.waitFor("the finished row", () -> Backend.row(rows, file.getName()) != null);
        Backend.row(rows, file.getName()).performClick();
        return StartFlow.startedScreen(screen);
    }

    /** Taps the player's icon at the position in its bar; returns the dialog it opened, if any. */
    private static Dialog icon(VideoPlayerActivity player, int position) {
        // The latest dialog is noted before the tap, so one already showing is not taken for one
        // the icon opened; the method returns null when the tap opened none.
        Dialog before = ShadowDialog.getLatestDialog();
        // a tap on the video brings the controls back after they hide
        player.playerView.showController();
        // Scrolling and stepping first lets the icon bar bind a holder at the position, so
        // findViewHolderForAdapterPosition has a view to click.
        player.iconList.scrollToPosition(position);
        StartFlow.step(200);
        player.iconList.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartFlow.step(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : dialog;
    }

    /** Moves the dialog's slider one step up, as the arrow key does, and closes the dialog. */
    private static SeekBar slide(Dialog dialog) {
        SeekBar bar = find(dialog.getWindow().getDecorView(), SeekBar.class);
        // One DPAD_RIGHT key-down moves the SeekBar by its key increment, then the positive button
        // closes the dialog.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartFlow.step(200);
        return bar;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in child order. Returns the first view of the type, or null when the
        // tree has none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Touches the video at x at its foot, moves 200 px up and holds there: the value that the first
     * move gives stays through two more moves. Answers that value.
     */
    private static int swipeUpAndHold(VideoPlayerActivity player, float x, IntSupplier value) {
        View.OnTouchListener touch = shadowOf(player.playerView).getOnTouchListener();
        // The touch starts one pixel above the bottom of the screen, and every move sits 200 px
        // higher.
        float foot = player.screenHeight - 1;
        touch.onTouch(player.playerView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, foot, 0));
        touch.onTouch(player.playerView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, foot - 200, 0));
        // The value after the first move is the result. The two moves at the same point must not
        // change it, so the change follows the distance moved and not the number of move events.
        int first = value.getAsInt();
        touch.onTouch(player.playerView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, foot - 200, 0));
        touch.onTouch(player.playerView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, foot - 200, 0));
        assertEquals(first, value.getAsInt());
        // Lifting the finger ends the gesture so the next swipe starts from a fresh touch-down.
        touch.onTouch(player.playerView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, foot - 200, 0));
        return first;
    }

    private static void menu(VideoPlayerActivity player, int item) {
        player.moreButton.performClick();
        // The popup opened by the more button is taken as the latest popup, and its item listener
        // is called directly with the menu item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        StartFlow.step(200);
    }
}

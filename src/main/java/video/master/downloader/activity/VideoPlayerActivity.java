/*
 * Plays a local video file, named by the intent's data, full screen in an ExoPlayer and layers
 * touch controls over it. onCreate reads the file and its duration, binds the views, builds and
 * starts the player, installs the touch listener and fills the horizontal icon bar. A vertical
 * swipe on the left half sets the system and window brightness, and one on the right half sets the
 * music stream volume, both only with write-settings permission; a pinch scales the zoom layout.
 * The scaling button steps through three listeners that hand over to each other. The lifecycle
 * methods pause or resume playback, keeping it running in picture-in-picture, and the player is
 * released on back, on the back button, or on stop while in the popup.
 */
package video.master.downloader.activity;

import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackParameters;

import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import playback.IconItem;
import ui.TouchGestureListener;

import util.TimeFormatter;

import app.handlers.VideoPlayerCallback;
import app.handlers.VideoPlayerErrorListener;
import app.handlers.VideoPlayerMenuListener;

import player.controls.IconAdapter;

import video.master.downloader.R;

/**
 * Acts as the click listener for the back, lock, unlock, list, more, forward and rewind buttons,
 * which onCreate registers with this; the scaling button uses the chained listeners below instead.
 */
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Icon bar entries, filled once in onCreate and passed to IconAdapter there.
     */
    public final ArrayList<IconItem> items = new ArrayList<>();
    public boolean iconBarExpanded = false;
    public boolean nightModeOn = false;
    public boolean muted = false;
    public Player.Listener playerListener;
    public PictureInPictureParams.Builder pipParamsBuilder;
    /**
     * Mirrors the last value reported to onPictureInPictureModeChanged; onStop reads it to decide
     * whether to release the player and finish.
     */
    public boolean inPipMode;
    public View nightModeView;
    /**
     * Built in onCreate only when the video file exists and otherwise stays null, which is why
     * most click and lifecycle paths check it first.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    //Player views
    public TextView durationText, titleText;
    public ImageView rewindButton, forwardButton, backButton, lockButton, moreButton, scalingButton, unlockButton, listButton;
    public RelativeLayout rootLayout;
    public RecyclerView iconList;
    public FilePickerDialog subtitleDialog;
    public DialogProperties subtitleProperties;
    /**
     * String form of the intent's data URI, also used directly as the path for both File and
     * MediaMetadataRetriever.
     */
    public String videoUri;
    /**
     * Duration in milliseconds as text from MediaMetadataRetriever, or null when not read;
     * onCreate parses it for the duration label.
     */
    public String videoDurationText;
    public PlaybackParameters playbackParameters;
    public File videoFile;
    public IconAdapter iconAdapter;
    public float playbackSpeed;
    public FrameLayout equalizerFrame;
    /**
     * Screen size in pixels, read once in onCreate; the width splits the brightness and volume
     * halves and the height scales volume swipes. savedBrightness and savedVolume hold the values
     * captured at a swipe's first accepted move.
     */
    public int screenWidth, screenHeight, savedBrightness, savedVolume;
    /**
     * Chosen on ACTION_DOWN by which half of the screen was touched; after a touch off the centre
     * line exactly one of them is true.
     */
    public boolean brightnessGesture = false, volumeGesture = false;
    /**
     * Finger position at ACTION_DOWN; every move measures its delta from here, not from the
     * previous move.
     */
    public float touchStartX, touchStartY;
    public ProgressBar volumeProgress, brightnessProgress;
    public LinearLayout brightnessProgressContainer, volumeProgressContainer, brightnessTextContainer, volumeTextContainer;
    public TextView brightnessText, volumeText;
    public ImageView brightnessIcon, volumeIcon;
    public AudioManager audioManager;
    public ContentResolver contentResolver;
    public Window window;
    /**
     * Pinch zoom factor applied to zoomLayout, kept within 0.5 to 6 by ZoomGestureListener; 1
     * means unscaled.
     */
    public float zoomScale = 1.0f;
    public RelativeLayout zoomLayout, zoomContainer, doubleTapPlayPauseLayout;
    public ScaleGestureDetector scaleDetector;
    public TextView zoomPercentageText;
    /**
     * Finger offset from touchStartX and touchStartY in pixels, rounded up by Math.ceil; a
     * positive Y means the finger moved down.
     */
    public long swipeDeltaX, swipeDeltaY;
    /**
     * False at ACTION_DOWN and true after the first handled vertical move, so the start brightness
     * or volume is sampled once per swipe.
     */
    public boolean isSwiping = false;
    // Resize mode listeners cycling through fill, zoom and fit
    public View.OnClickListener fullscreenClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // RESIZE_MODE_FILL stretches the video to the whole view without keeping its aspect
            // ratio. onCreate installs this listener first, so the first tap of the scaling button
            // lands here.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            scalingButton.setImageResource(R.drawable.fullscreen);
            Toast.makeText(VideoPlayerActivity.this, "Full Screen", Toast.LENGTH_SHORT).show();
            // Swapping in the next listener is what makes the button cycle: fill hands over to
            // zoom, zoom to fit, and fit back to fill.
            scalingButton.setOnClickListener(zoomClickListener);
        }
    };
    public View.OnClickListener zoomClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // RESIZE_MODE_ZOOM keeps the aspect ratio and crops the video so it covers the whole
            // view.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            scalingButton.setImageResource(R.drawable.zoom);
            scalingButton.setOnClickListener(fitClickListener);
        }
    };
    public View.OnClickListener fitClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // RESIZE_MODE_FIT keeps the aspect ratio and fits the whole video inside the view,
            // leaving bars where the shapes differ.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            scalingButton.setImageResource(R.drawable.fit);
            scalingButton.setOnClickListener(fullscreenClickListener);
        }
    };

    // Initializes all the views
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call comes before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        // The sticky immersive flag with hidden navigation keeps the navigation bar away, showing
        // it only briefly after a swipe from the edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        playerView = findViewById(R.id.exoplayer_view);
        Intent intent = getIntent();
        // With no data, videoFile stays null and no player is built, but the views and controls
        // below are still set up.
        Uri uri = intent.getData();
        if (uri != null) {
            videoUri = uri.toString();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            if (!videoUri.isEmpty()) {
                // The whole URI string becomes the file path; a value that does not name an
                // existing file takes the else branch below.
                videoFile = new File(videoUri);
            }

            // Only an existing file has its duration read; otherwise a toast is shown and finish()
            // is called, yet the rest of onCreate still runs to its end.
            if (videoFile.exists() && videoFile != null) {
                retriever.setDataSource(videoUri);
                videoDurationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            } else {
                Toast.makeText(getApplicationContext(), "File Doesn't exist or corrupted ", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
        rewindButton = findViewById(R.id.exo_rew);
        forwardButton = findViewById(R.id.exo_ffwd);
        durationText = findViewById(R.id.exo_duration);
        titleText = findViewById(R.id.video_title);
        backButton = findViewById(R.id.video_back);
        lockButton = findViewById(R.id.lock);
        unlockButton = findViewById(R.id.unlock);
        scalingButton = findViewById(R.id.scaling);
        rootLayout = findViewById(R.id.root_layout);
        nightModeView = findViewById(R.id.night_mode);
        listButton = findViewById(R.id.video_list);
        moreButton = findViewById(R.id.video_more);
        iconList = findViewById(R.id.recyclerview_icon);
        equalizerFrame = findViewById(R.id.eqFrame);
        volumeText = findViewById(R.id.vol_text);
        brightnessText = findViewById(R.id.brt_text);
        volumeProgress = findViewById(R.id.vol_progress);
        brightnessProgress = findViewById(R.id.brt_progress);
        volumeProgressContainer = findViewById(R.id.vol_progress_container);
        brightnessProgressContainer = findViewById(R.id.brt_progress_container);
        volumeTextContainer = findViewById(R.id.vol_text_container);
        brightnessTextContainer = findViewById(R.id.brt_text_container);
        volumeIcon = findViewById(R.id.vol_icon);
        brightnessIcon = findViewById(R.id.brt_icon);
        zoomLayout = findViewById(R.id.zoom_layout);
        zoomPercentageText = findViewById(R.id.zoom_percentage);
        zoomContainer = findViewById(R.id.zoom_container);
        doubleTapPlayPauseLayout = findViewById(R.id.double_tap_play_pause);


        // This detector is fed every event from the player view's touch listener below, so
        // pinching works alongside the swipe controls.
        scaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener());

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Sets the video title
        if (videoFile != null && videoFile.exists()) {
            titleText.setText(videoFile.getName());
        }
        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        scalingButton.setOnClickListener(fullscreenClickListener);
        // Stays 0 when no duration was read; otherwise a text such as "125000" parses to 125000.0
        // and is passed on as 125000 milliseconds.
        double videoDuration = 0;
        if (videoDurationText != null && !videoDurationText.isEmpty()) {
            videoDuration = Double.parseDouble(videoDurationText);
        }
        durationText.setText(TimeFormatter.formatDuration(((long) videoDuration)));
        // The subtitle picker is built with default DialogProperties and given its title and
        // button labels; nothing in this class shows it.
        subtitleProperties = new DialogProperties();
        subtitleDialog = new FilePickerDialog(this);
        subtitleDialog.setTitle("Select a Subtitle File");
        subtitleDialog.setPositiveBtnName("OK");
        subtitleDialog.setNegativeBtnName("Cancel");

        // No parameters are set on this builder here.
        pipParamsBuilder = new PictureInPictureParams.Builder();
        // Creates a player for the video file and starts playback
        if (videoFile != null && videoFile.exists()) {
            Uri url = Uri.parse(videoFile.getPath());
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            // Both seek steps are 10 seconds; seekForward and seekBack in onClick move by these
            // amounts.
            builder.setSeekBackIncrementMs(10000L);
            builder.setSeekForwardIncrementMs(10000L);
            player = builder.build();
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(url);
            MediaItem mediaItem = mediaItemBuilder.build();
            // DefaultDataSource reads local files among other sources, and a progressive source
            // with the default extractors plays a single container file rather than an adaptive
            // stream.
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
            MediaSource progressiveMediaSource = mediaSourceFactory.createMediaSource(mediaItem);
            player.setMediaSource(progressiveMediaSource);
            playerView.setPlayer(player);
            // Keeps the display from sleeping while the player view is on screen.
            playerView.setKeepScreenOn(true);
            player.prepare();
            // Window 0 at C.TIME_UNSET means the default start position of the first item, not a
            // fixed time.
            player.seekTo(0, C.TIME_UNSET);
            if (player != null) {
                player.addListener(new VideoPlayerErrorListener(this));
                // Playback starts on its own once preparation finishes.
                player.setPlayWhenReady(true);
            }
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Pixel size of the display at creation; the touch listener reads these fields on every
        // event.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        playerView.setOnTouchListener(new TouchGestureListener(this) {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {

                int maxVolume;

                // getAction() is compared unmasked, so a second finger's pointer-down and
                // pointer-up events match none of these cases, while two-finger moves still arrive
                // as ACTION_MOVE.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger hides all four brightness and volume indicators,
                        // whichever gesture ran.
                        volumeProgressContainer.setVisibility(View.GONE);
                        brightnessProgressContainer.setVisibility(View.GONE);
                        volumeTextContainer.setVisibility(View.GONE);
                        brightnessTextContainer.setVisibility(View.GONE);
                        break;

                    case MotionEvent.ACTION_DOWN:
                        // Every touch first brings up the playback controls, before any swipe is
                        // recognised.
                        playerView.showController();
                        // Left half controls brightness, right half controls volume
                        if (event.getX() < screenWidth / 2) {
                            brightnessGesture = true;
                            volumeGesture = false;
                        } else if (event.getX() > screenWidth / 2) {
                            brightnessGesture = false;
                            volumeGesture = true;
                        }
                        touchStartX = event.getX();
                        touchStartY = event.getY();
                        // Clearing this makes the next accepted move re-read the current
                        // brightness or volume.
                        isSwiping = false;
                        break;


                    case MotionEvent.ACTION_MOVE:

                        swipeDeltaX = (long) Math.ceil(event.getX() - touchStartX);
                        swipeDeltaY = (long) Math.ceil(event.getY() - touchStartY);

                        // A move counts only when the finger is more than 100 px from its start
                        // vertically and farther vertically than sideways; dx 30 with dy -150
                        // passes, dx 200 with dy 150 does not.
                        if (Math.abs(swipeDeltaY) > 100) {
                            if (Math.abs(swipeDeltaY) > Math.abs(swipeDeltaX)) {
                                // Write-settings permission is checked on every qualifying move
                                // and gates the volume branch as well as brightness.
                                if (Settings.System.canWrite(getApplicationContext())) {
                                    if (brightnessGesture) {
                                        //brightness gesture
                                        contentResolver = getContentResolver();
                                        window = getWindow();
                                        try {
                                            // Manual mode keeps automatic brightness from
                                            // overriding the value written below.
                                            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                                            if (!isSwiping) savedBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                                        } catch (Settings.SettingNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                        // Swiping up gives a negative delta and raises brightness
                                        // by 0.01 per pixel, e.g. saved 100 and delta -200 give
                                        // 102. Like the delta, savedBrightness is taken once, at
                                        // the swipe's first move.
                                        int brightness = (int) (savedBrightness - swipeDeltaY * 0.01);
                                        // System brightness is kept within 1 to 250, so the screen
                                        // never goes fully dark; saved 249 with delta -300 gives
                                        // 252, clamped to 250.
                                        if (brightness>250) {
                                            brightness = 250;
                                        } else if (brightness<1) {
                                            brightness = 1;
                                        }
                                        // Percent of the 250 cap, rounded up: brightness 125 gives
                                        // 50, and 1 gives 1.
                                        double brightnessPercent = Math.ceil((double) brightness / 250 * 100);

                                        brightnessProgressContainer.setVisibility(View.VISIBLE);
                                        brightnessTextContainer.setVisibility(View.VISIBLE);
                                        brightnessProgress.setProgress((int) brightnessPercent);
                                        // At exactly 30 or 80 percent no branch matches and the
                                        // icon keeps its previous image.
                                        if (brightnessPercent < 30) {
                                            brightnessIcon.setImageResource(R.drawable.ic_brightness_low);
                                        } else if (brightnessPercent > 30 && brightnessPercent < 80) {
                                            brightnessIcon.setImageResource(R.drawable.ic_brightness_moderate);
                                        } else if (brightnessPercent > 80) {
                                            brightnessIcon.setImageResource(R.drawable.ic_brightness);
                                        }
                                        brightnessText.setText(" " + (int) brightnessPercent + "%");
                                        // The value goes both to the system setting and to this
                                        // window's own brightness, which applies at once; the
                                        // window uses a 0 to 1 scale, so 250 becomes about 0.98.
                                        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
                                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                                        layoutParams.screenBrightness = brightness / 255f;
                                        window.setAttributes(layoutParams);

                                    } else if (volumeGesture) {
                                        //volume gesture
                                        volumeTextContainer.setVisibility(View.VISIBLE);
                                        if (!isSwiping) savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                        // Dividing by twice the screen height means a swipe of one
                                        // full height moves half the volume range. For example,
                                        // max 15, height 2000 and delta -400 give -1.5, which is
                                        // cast to -1, so the volume rises by 1. Small swipes round
                                        // to no change. As with brightness, the volume is read
                                        // once, at the swipe's first move.
                                        int volume = savedVolume - (int) ((maxVolume / (screenHeight*2-0.01)) * swipeDeltaY);
                                        // The result is clamped to 0 through maxVolume, and
                                        // anything below 1 becomes 0, which is silent.
                                        if (volume > maxVolume) {
                                            volume = maxVolume;
                                        } else if (volume < 1) {
                                            volume = 0;
                                        }
                                        // FLAG_REMOVE_SOUND_AND_VIBRATE drops any sound or
                                        // vibration queued with earlier volume changes, so swiping
                                        // stays quiet.
                                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                                        // Percent of the stream maximum, rounded up: 7 of 15 gives
                                        // 47, and 0 gives 0, which shows Off with the muted icon.
                                        double volumeAmount = Math.ceil((double) volume / maxVolume * 100);
                                        volumeText.setText(" " + (int) volumeAmount + "%");
                                        if (volumeAmount < 1) {
                                            volumeIcon.setImageResource(R.drawable.ic_volume_off);
                                            volumeText.setVisibility(View.VISIBLE);
                                            volumeText.setText("Off");
                                        } else if (volumeAmount >= 1) {
                                            volumeIcon.setImageResource(R.drawable.ic_volume);
                                            volumeText.setVisibility(View.VISIBLE);
                                        }
                                        volumeProgressContainer.setVisibility(View.VISIBLE);
                                        volumeProgress.setProgress((int) volumeAmount);

                                    }
                                    // Set after either branch so later moves of the same swipe
                                    // reuse the saved start values.
                                    isSwiping = true;
                                } else {
                                    // Without permission each qualifying move shows this toast and
                                    // opens the system settings page for this package; the result
                                    // returns to onActivityResult with request code 111.
                                    Toast.makeText(getApplicationContext(), "Allow write settings for swipe controls", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                    intent.setData(Uri.parse("package:" + VideoPlayerActivity.this.getPackageName()));
                                    startActivityForResult(intent, 111);
                                }
                            }
                        }
                        break;

                }

                // The scale detector sees every event, including those handled above, and the base
                // listener's onTouch supplies the return value.
                scaleDetector.onTouchEvent(event);
                return super.onTouch(v, event);
            }

        });

        // Five icons fill the bar, and the first has an empty label.
        items.add(new IconItem(R.drawable.ic_right, ""));
        items.add(new IconItem(R.drawable.ic_night_mode, "Night"));
        items.add(new IconItem(R.drawable.ic_pip_mode, "Popup"));
        items.add(new IconItem(R.drawable.ic_equalizer, "Equalizer"));
        items.add(new IconItem(R.drawable.ic_rotate, "Rotate"));

        iconAdapter = new IconAdapter(items, this);
        // Horizontal with reverseLayout set to true, so the first item sits at the end edge and
        // later items run back toward the start.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        iconList.setLayoutManager(manager);
        iconList.setAdapter(iconAdapter);
        iconAdapter.notifyDataSetChanged();
        // Clicks on bar items go to VideoPlayerCallback, which is given this activity.
        iconAdapter.itemClickListener = new VideoPlayerCallback(this);


    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 matches the permission request made by the swipe controls; only a refusal is
        // reported, with a toast.
        if (requestCode == 111) {
            if (Settings.System.canWrite(getApplicationContext())) {

            } else {
                Toast.makeText(getApplicationContext(), "Not Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // Closes the equalizer if shown, otherwise releases the player before leaving
    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.eqFrame);
        // A hidden equalizer frame falls through to releasing the player and leaving. A visible
        // frame whose fragment is visible is hidden instead, and the back press ends there with
        // playback untouched; any other case also releases the player and leaves.
        if (equalizerFrame.getVisibility() == View.GONE) {

        } else if (fragment.isVisible() && equalizerFrame.getVisibility() == View.VISIBLE) {
            equalizerFrame.setVisibility(View.GONE);
            return;
        }
        if (player != null) {
            player.release();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exo_ffwd:
                if (player != null) {
                    player.seekForward();
                }
                break;
            case R.id.exo_rew:
                if (player != null) {
                    player.seekBack();
                }
                break;

            case R.id.video_more:
                PopupMenu popupMenu = new PopupMenu(this, moreButton);
                popupMenu.inflate(R.menu.player_menu);
                popupMenu.setOnMenuItemClickListener(new VideoPlayerMenuListener(this));
                popupMenu.show();
                break;

            // The player is released before finish(); the field still refers to the released
            // instance afterwards.
            case R.id.video_back:
                if (player != null) {
                    player.release();
                }
                finish();
                break;

            // Lock shows rootLayout and hides the lock button, and unlock does the reverse; both
            // change only visibility.
            case R.id.lock:
                rootLayout.setVisibility(View.VISIBLE);
                lockButton.setVisibility(View.INVISIBLE);
                break;

            case R.id.unlock:
                rootLayout.setVisibility(View.INVISIBLE);
                lockButton.setVisibility(View.VISIBLE);
        }


    }

    // Pauses the player when minimized unless it is in picture-in-picture mode
    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            // playWhenReady is cleared and then set back to true when the activity is in
            // picture-in-picture mode, so playback keeps running in the popup window and stops
            // otherwise.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            if (isInPictureInPictureMode()) {
                player.setPlayWhenReady(true);
            } else {
                player.setPlayWhenReady(false);
                player.getPlaybackState();
            }
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPipMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPipMode, newConfig);
        // Stored so onStop can tell whether it is stopping from the popup window.
        inPipMode = isInPipMode;
        // Hides or shows the player controls depending on popup mode
        if (isInPipMode) {
            // Controls are hidden while in the popup and shown again on return to full screen.
            playerView.hideController();
        } else {
            playerView.showController();
        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (player != null) {
            // onRestart and onResume both resume playback, so coming back from the background sets
            // the same flag twice.
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }

    }

    // Exits the player when stopped in popup mode
    @Override
    public final void onStop() {
        super.onStop();
        if (inPipMode) {
            // While in picture-in-picture, onStop comes after the popup is closed, so the player
            // is released and the activity finished; outside it the player is kept for onRestart
            // and onResume.
            player.release();
            finish();
        }
    }

    /**
     * Pinch handling for zoomLayout: it updates the activity's zoomScale and replaces the swipe
     * indicators with the zoom percentage while scaling.
     */
    public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {


        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event, so multiplying accumulates the
            // pinch: 1.0 followed by factors 1.1 and 1.2 gives 1.32, shown as 132%.
            zoomScale *= detector.getScaleFactor();

            zoomScale = Math.max(0.5f, Math.min(zoomScale, 6.0f));

            // Scaling zoomLayout, not the player, enlarges whatever that layout holds around its
            // pivot, which is the view centre unless set otherwise.
            zoomLayout.setScaleX(zoomScale);
            zoomLayout.setScaleY(zoomScale);

            zoomPercentageText.setText(" " + (int) (zoomScale * 100) + "%");
            zoomContainer.setVisibility(View.VISIBLE);
            // The swipe indicators are hidden so only the zoom percentage shows during a pinch.
            brightnessTextContainer.setVisibility(View.GONE);
            volumeTextContainer.setVisibility(View.GONE);
            brightnessProgressContainer.setVisibility(View.GONE);
            volumeProgressContainer.setVisibility(View.GONE);
            // Returning true marks the event as handled, so the next factor is measured from this
            // scale.
            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            // Only the percentage is hidden when the pinch ends; the scale stays applied.
            zoomContainer.setVisibility(View.GONE);
            super.onScaleEnd(detector);
        }
    }


}

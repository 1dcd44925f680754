/*
 * Takes the image path and name from the intent, falling back to the file name when no name is
 * given, loads the path with Glide, and wires up back, share and touch. The shared handler runs
 * hideRunnable 3000 ms after onCreate. onDestroy removes that post before teardown, so it does not
 * fire once the screen is gone.
 */
package video.master.downloader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;

import app.handlers.BackPressClickListener;
import app.handlers.ControlsTouchListener;
import app.handlers.ShareImageClickListener;
import video.master.downloader.databinding.ActivityImagePreviewBinding;

/**
 * Full-screen preview of one image file (extras "imagePath" and "imageName") with pinch zoom. The
 * top bar (back, name, share) hides a while after the last touch and comes back on a touch.
 */
public class ImagePreviewActivity extends AppCompatActivity {
    public ActivityImagePreviewBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks binding before touching the views.
            if (binding != null) {
                binding.controls.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Milliseconds the controls stay visible.
     */
    public final long hideDelay = 3000L;
    public String imagePath;
    public String imageName;

    public ActivityImagePreviewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imagePath = getIntent().getStringExtra("imagePath");
        imageName = getIntent().getStringExtra("imageName");
        // For the path "/files/pic.jpg" the name becomes "pic.jpg".
        if (imageName == null && imagePath != null) {
            imageName = new File(imagePath).getName();
        }
        binding.tvImageName.setText(imageName);
        // With no path nothing is loaded and the image stays blank.
        if (imagePath != null) {
            Glide.with(this).load(imagePath).into(binding.previewImage);
        }
        binding.ivBack.setOnClickListener(new BackPressClickListener(this, 0));
        binding.ivShare.setOnClickListener(new ShareImageClickListener(this, imagePath, imageName));
        binding.previewImage.setOnTouchListener(new ControlsTouchListener(this));
        handler.postDelayed(hideRunnable, hideDelay);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy() so the runnable does not fire during or after teardown.
        handler.removeCallbacks(hideRunnable);
        super.onDestroy();
    }
}

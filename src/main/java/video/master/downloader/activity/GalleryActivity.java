package video.master.downloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.core.Preferences;
import app.gallery.HistoryFragment;
import app.handlers.GalleryBackClickListener;
import app.handlers.GalleryClickListener;
import video.master.downloader.R;

/**
 * Gallery of saved statuses: hosts HistoryFragment, which lists the whatsappStatus folder under
 * the download path (tap opens, long press deletes, pull refreshes).
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // HistoryFragment lists this folder.
        File folder = new File(new Preferences(this).getString("downloadPath") + "/whatsappStatus");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        findViewById(R.id.ivBack).setOnClickListener(new GalleryBackClickListener(this));
        findViewById(R.id.ivHelp).setOnClickListener(new GalleryClickListener(this, 0));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.galleryContainer, new HistoryFragment())
                    .commit();
        }
    }
}

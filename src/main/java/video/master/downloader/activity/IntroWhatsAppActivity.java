package video.master.downloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.FinishOrDeleteClickListener;
import video.master.downloader.R;

/**
 * How-to screen for the status saver: the steps to view, grant, save and find a status. The close
 * button finishes it.
 */
public class IntroWhatsAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_whatsapp);
        findViewById(R.id.ivClose).setOnClickListener(new FinishOrDeleteClickListener(this, 0));
    }
}

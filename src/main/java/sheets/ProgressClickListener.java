/*
 * Handles the three bulk buttons of the downloads progress sheet. It sends one DownloadService
 * intent for each matching download, carrying that download's file name, and then closes the
 * enclosing dialog. The action string is picked once from the clicked view's id, and any id other
 * than pause-all and resume-all falls through to cancel.
 */
package sheets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.core.AdConstants;
import video.master.downloader.R;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.DownloadService;

/**
 * Holds no state; one shared INSTANCE is set on all three ProgressSheet buttons, told apart by id.
 */
public final class ProgressClickListener implements View.OnClickListener {
   public static final ProgressClickListener INSTANCE = new ProgressClickListener();

   @Override
   public void onClick(View view) {
      // The buttons are told apart by their ids: pause all, resume all, or delete (cancel) all.
      int id = view.getId();
      String action = id == R.id.tvPauseAll ? "com.example.yourapp.PAUSE_DOWNLOAD"
              : id == R.id.tvResumeAll ? "com.example.yourapp.RESUME_DOWNLOAD" : "com.example.yourapp.CANCEL_DOWNLOAD";
      Context context = view.getContext();
      // Iterates over a copy of the shared list, so changes made to DownloadService.downloadList
      // while the loop runs do not disturb it.
      for (DownloadDB item : new ArrayList<>(DownloadService.downloadList)) {
         String status = item.getStatus();
         boolean running = AdConstants.DOWNLOADING.equals(status) || AdConstants.QUEUED.equals(status);
         // Pause skips items that are neither downloading nor queued, resume skips items that are
         // not paused, and cancel keeps every item. Example: one downloading, one paused and one
         // queued item with pause all send two intents.
         if (id == R.id.tvPauseAll && !running || id == R.id.tvResumeAll && !AdConstants.PAUSED.equals(status)) {
            continue;
         }
         Intent intent = new Intent(context, DownloadService.class);
         intent.setAction(action);
         intent.putExtra("file_name", item.getFileName());
         context.startService(intent);
      }
      Fragment sheet = FragmentManager.findFragment(view);
      if (sheet instanceof DialogFragment) {
         ((DialogFragment) sheet).dismiss();
      }
   }
}

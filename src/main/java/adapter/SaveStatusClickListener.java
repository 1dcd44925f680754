/*
 * Saves one WhatsApp status item from a WhatsappStatusAdapter row into the whatsappStatus folder.
 * Above API 29 it names the target file on the adapter and hands the item's content uri to the
 * adapter's SaveFileTask, which copies it in the background. On older versions it copies from the
 * file path synchronously with FileUtils and strips a fixed-length prefix from the name. It then
 * asks the media scanner to index the file and shows the saved path.
 */
package adapter;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import utils.FileUtils;
import video.master.downloader.model.WhatsappStatusModel;
import kotlin.text.StringsKt;

public final class SaveStatusClickListener implements View.OnClickListener {
    public final WhatsappStatusAdapter owner;
    public final WhatsappStatusModel fileItem;

    @Override
    public final void onClick(View it) {
        Context context = owner.context;
        // Makes sure the whatsappStatus folder under the "downloadPath" preference exists; mkdirs
        // also creates any missing parents.
        File statusDir = new File(context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE).getString("downloadPath", "DNF") + "/whatsappStatus");
        if (!statusDir.exists()) {
            statusDir.mkdirs();
        }

        // Newer Android versions copy the status through its content uri in the background
        if (Build.VERSION.SDK_INT > 29) {
            try {
                String uriString = fileItem.getUri().toString();
                if (StringsKt.endsWith(uriString, ".mp4", false)) {
                    // SaveFileTask reads owner.fileName when it runs, so the name must be set
                    // before execute, e.g. "status_Saver_<current millis>.mp4".
                    owner.fileName = "status_Saver_" + System.currentTimeMillis() + ".mp4";
                    owner.new SaveFileTask().execute(new String[]{fileItem.getUri().toString()});
                } else {
                    // Anything not ending in ".mp4" is saved under a ".png" name.
                    owner.fileName = "status_Saver_" + System.currentTimeMillis() + ".png";
                    owner.new SaveFileTask().execute(new String[]{fileItem.getUri().toString()});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String sourcePath = fileItem.getPath();
            // Takes the text after the last slash, e.g. "/a/b/IMG-1.jpg" gives "IMG-1.jpg". A path
            // with no slash keeps the whole string, because lastIndexOf returns -1.
            String fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
            File sourceFile = new File(sourcePath);
            File saveDir = new File(owner.saveDir);

            try {
                FileUtils.copyFile(sourceFile, saveDir);
            } catch (IOException e) {
                e.printStackTrace();
                // Nothing was copied, so there is nothing to rename, scan or report as saved.
                return;
            }

            // Drops the first 12 characters of the name, e.g. a 20-character name keeps its last
            // 8. A name shorter than 12 characters throws StringIndexOutOfBoundsException.
            String newName = fileName.substring(12);
            // saveDir already ends with a separator, so plain concatenation gives a full path.
            File savedFile = new File(owner.saveDir + newName);
            String uriString = fileItem.getUri().toString();
            String mimeType = StringsKt.endsWith(uriString, ".mp4", false) ? "video/*" : "image/*";
            MediaScannerConnection.scanFile(owner.context, new String[]{savedFile.getAbsolutePath()}, new String[]{mimeType}, new MediaScanListener());
            File copiedFile = new File(owner.saveDir, fileName);
            // The copy arrives in saveDir under the original name and is then renamed to the
            // shortened one.
            copiedFile.renameTo(new File(owner.saveDir, newName));
            Toast.makeText(owner.context, owner.saveDir + newName, Toast.LENGTH_LONG).show();
        }

    }

    public SaveStatusClickListener(WhatsappStatusAdapter owner, WhatsappStatusModel fileItem) {
        this.owner = owner;
        this.fileItem = fileItem;
    }
}

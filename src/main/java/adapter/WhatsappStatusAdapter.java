/*
 * Shows WhatsApp status images and videos, each row with a play icon for .mp4 items, a download
 * icon and a thumbnail. Glide loads the thumbnail by uri above API 29 and by file path otherwise.
 * A download tap runs SaveStatusClickListener, which on newer Android sets fileName and runs the
 * inner SaveFileTask. That task copies the content uri into saveDir + fileName off the main
 * thread, then shows a toast and asks the media scanner to index the new file. saveDir and
 * fileName are adapter state shared by both classes.
 */
package adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import listeners.StatusActionListener;
import video.master.downloader.R;
import video.master.downloader.databinding.ItemsWhatsappViewBinding;
import video.master.downloader.model.WhatsappStatusModel;
import kotlin.text.StringsKt;

public final class WhatsappStatusAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<WhatsappStatusModel> fileList;
    public LayoutInflater inflater;
    /**
     * Set by SaveStatusClickListener just before each SaveFileTask runs, and read by the task both
     * while copying and in onPostExecute. Starts empty.
     */
    public String fileName = "";
    /**
     * Ends with a file separator, e.g. "<downloadPath>/whatsappStatus/", so file names are
     * appended directly.
     */
    public String saveDir;
    public ProgressDialog progressDialog;
    public StatusActionListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.fileList == null ? 0 : this.fileList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WhatsappStatusAdapter.StatusViewHolder statusHolder = (WhatsappStatusAdapter.StatusViewHolder)holder;
        WhatsappStatusModel fileItem = this.fileList.get(position);
        String uriString = fileItem.getUri().toString();
        // Whichever branch runs, the play icon ends up with the visibility set on the next line.
        int visibility = View.VISIBLE;
        ImageView playIcon;
        if (StringsKt.endsWith(uriString, ".mp4", false)) {
            playIcon = statusHolder.binding.playIcon;
        } else {
            playIcon = statusHolder.binding.playIcon;
            visibility = View.GONE;
        }
        playIcon.setVisibility(visibility);

        (Build.VERSION.SDK_INT > 29 ? Glide.with(this.context).load(fileItem.getUri()) : Glide.with(this.context).load(fileItem.getPath()))
                .into(statusHolder.binding.thumbnail);
        // Each bind gives the download icon a new listener that holds this row's item.
        statusHolder.binding.downloadIcon.setOnClickListener(new SaveStatusClickListener(this, fileItem));
        // Taps on the play icon go to a listener that does nothing.
        statusHolder.binding.playIcon.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Created once, from the first parent's context, and reused for later rows.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }

        ItemsWhatsappViewBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.items_whatsapp_view, viewGroup, false);
        return new WhatsappStatusAdapter.StatusViewHolder(binding);
    }

    public WhatsappStatusAdapter(Context context, ArrayList<WhatsappStatusModel> fileList, StatusActionListener listener) {
        this.context = context;
        this.fileList = fileList;
        this.listener = listener;
        // If no downloadPath preference is stored, the string "DNF" is the base, giving
        // "DNF/whatsappStatus/".
        this.saveDir = context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE).getString("downloadPath", "DNF") + "/whatsappStatus" + File.separator;
        this.initProgressDialog();
    }

    /**
     * Builds an indeterminate spinner dialog with the saving title and message, which a touch
     * outside it won't dismiss.
     */
    public final void initProgressDialog() {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setTitle(this.context.getString(R.string.saving));
        this.progressDialog.setMessage(this.context.getString(R.string.saving_please_wait));
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Same as the other constructor, but listener stays null.
     */
    public WhatsappStatusAdapter(Context context, ArrayList<WhatsappStatusModel> fileList) {
        this.context = context;
        this.fileList = fileList;
        this.saveDir = context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE).getString("downloadPath", "DNF") + "/whatsappStatus" + File.separator;
        this.initProgressDialog();
    }

    // Copies the content behind the given uri into saveDir + fileName
    public final class SaveFileTask extends AsyncTask {
        @Override
        public final void onProgressUpdate(Object[] progress) {
        }

        @Override
        public final Object doInBackground(Object[] params) {
            // The raw AsyncTask receives execute's String[] as its params array, so the cast
            // holds; only the first uri is copied.
            String[] uris = (String[]) params;
            try {
                InputStream input = WhatsappStatusAdapter.this.context.getContentResolver().openInputStream(Uri.parse(uris[0]));
                // fileName is read from the adapter when the task runs, not when it was created.
                File file = new File(WhatsappStatusAdapter.this.saveDir + WhatsappStatusAdapter.this.fileName);
                file.setWritable(true, false);
                OutputStream output = new FileOutputStream(file);
                // Copies in 1 KB chunks, and read returning -1 at end of stream ends the loop.
                // E.g. a 2500-byte file is written as 1024, 1024 and 452 bytes.
                byte[] data = new byte[1024];

                int count;
                while(true) {
                    count = input.read(data);
                    if (count <= 0) {
                        break;
                    }

                    output.write(data, 0, count);
                }

                output.close();
                input.close();
                // The saved file tells onPostExecute that the copy succeeded; a failure returns null.
                return file;
            } catch (IOException e) {
                System.out.println("error in creating a file");
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
        }

        @Override
        public final void onPostExecute(Object result) {
            // Runs on the main thread after doInBackground; a failed copy saved nothing to announce or scan.
            if (result == null) {
                return;
            }
            Context context = WhatsappStatusAdapter.this.context;
            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.download_complete), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            try {
                // Null mime types let the scanner infer the type from the file extension. The path
                // is rebuilt from the adapter's current saveDir and fileName.
                MediaScannerConnection.scanFile(WhatsappStatusAdapter.this.context, new String[]{(new File(WhatsappStatusAdapter.this.saveDir + WhatsappStatusAdapter.this.fileName)).getAbsolutePath()}, null, ScanCompletedListener.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds the data binding, so onBindViewHolder can reach playIcon, thumbnail and downloadIcon
     * without view lookups.
     */
    public final class StatusViewHolder extends RecyclerView.ViewHolder {
        public ItemsWhatsappViewBinding binding;

        public StatusViewHolder(ItemsWhatsappViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

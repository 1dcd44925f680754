package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;

import ads.NativeAdLoader;
import app.core.AdConstants;
import listeners.DownloadClickListener;
import video.master.downloader.R;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.UtilFunction;
import kotlin.text.StringsKt;

/**
 * Shows finished downloads with ad rows mixed in. A row counts as an ad only when both its URL and
 * its title are empty.
 */
public final class DownloadListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList<DownloadDB> downloads;
    /** The list the observer fills (with ad placeholders); shown as downloads from the next change. */
    public ArrayList<DownloadDB> items;
    /** Every adInterval-th row is an ad placeholder (0: none). */
    public int adInterval;
    public final DownloadClickListener listener;
    public final int adCount;
    public final String adId;
    public final LifecycleOwner lifecycleOwner;

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView menu;
        public TextView size;
        public RoundedImageView thumbnail;
        public TextView title;

        public DownloadViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.roundedImageView);
            this.thumbnail = (RoundedImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.tvTitle);
            this.title = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.tvSize);
            this.size = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.ivMenu);
            this.menu = (ImageView) viewFindViewById4;
            View viewFindViewById5 = view.findViewById(R.id.checkBox);
            CheckBox checkBox = (CheckBox) viewFindViewById5;
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.native_ad_container);
            this.adContainer = (LinearLayout) viewFindViewById;
        }
    }

    /**
     * Type 1 marks an ad row and type 2 a download row, and onCreateViewHolder relies on exactly
     * these values.
     */
    @Override
    public int getItemViewType(int i) {
        if (!(this.downloads.get(i).getUrl().length() == 0) || !(this.downloads.get(i).getTitle().length() == 0)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0, int i) {
        String str;
        String str2;
        boolean z = false;
        // Holders are never reused, so every row gets a freshly created view.
        b0.setIsRecyclable(false);
        if (!(b0 instanceof DownloadViewHolder)) {
            if (b0 instanceof AdViewHolder) {
                AdViewHolder adViewHolder = (AdViewHolder) b0;
                // A non-empty adId only decides whether an ad loads. The unit ID passed to the
                // loader is AdConstants.SCREEN_FINISHED.
                if (this.adId.length() > 0) {
                    z = true;
                }
                if (z) {
                    AdConstants adConstants = AdConstants.INSTANCE;
                    new NativeAdLoader(this.context, adViewHolder.adContainer, "small_template", AdConstants.SCREEN_FINISHED);
                    return;
                }
                return;
            }
            return;
        }
        // The path is directory, '/', title, plus a default suffix when the title check fails. For
        // example, directory /d and video title clip give /d/clip.mp4. Image titles may pass with
        // .jpg, .png, .webp or .jpeg, and otherwise get .jpg.
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) b0;
        // Build the file path, appending a default extension when the title lacks one
        if (StringsKt.contains(this.downloads.get(i).getFileType(), "video", false)) {
            str2 = ".mp4";
            if (StringsKt.endsWith(this.downloads.get(i).getTitle(), ".mp4", false)) {
                str = this.downloads.get(i).getDownload_directoryPath() + '/' + this.downloads.get(i).getTitle();
            } else {
                str = this.downloads.get(i).getDownload_directoryPath() + '/' + this.downloads.get(i).getTitle() + str2;
            }
        } else if (StringsKt.contains(this.downloads.get(i).getFileType(), "audio", false)) {
            str2 = ".mp3";
            if (StringsKt.endsWith(this.downloads.get(i).getTitle(), ".mp3", false)) {
                str = this.downloads.get(i).getDownload_directoryPath() + '/' + this.downloads.get(i).getTitle();
            } else {
                str = this.downloads.get(i).getDownload_directoryPath() + '/' + this.downloads.get(i).getTitle() + str2;
            }
        } else {
            str2 = ".jpg";
            if (StringsKt.endsWith(this.downloads.get(i).getTitle(), ".jpg", false) || StringsKt.endsWith(this.downloads.get(i).getTitle(), ".png", false) || StringsKt.endsWith(this.downloads.get(i).getTitle(), ".webp", false) || StringsKt.endsWith(this.downloads.get(i).getTitle(), ".jpeg", false)) {
                str = this.downloads.get(i).getDownload_directoryPath() + '/' + this.downloads.get(i).getTitle();
            } else {
                str = this.downloads.get(i).getDownload_directoryPath() + '/' + this.downloads.get(i).getTitle() + str2;
            }
        }
        File file = new File(str);
        // A missing file shows a blank size rather than zero.
        if (file.exists()) {
            downloadViewHolder.size.setText(UtilFunction.Companion.formatFileSize(file.length()));
        } else {
            downloadViewHolder.size.setText(" ");
        }
        if (StringsKt.contains(this.downloads.get(i).getFileType(), "video", false)) {
            Glide.with(this.context).load(str).into(downloadViewHolder.thumbnail);
        } else if (StringsKt.contains(this.downloads.get(i).getFileType(), "audio", false)) {
            // Padding is in pixels. Audio rows show a fixed wave drawable instead of a file
            // thumbnail.
            downloadViewHolder.thumbnail.setPadding(24, 24, 24, 24);
            downloadViewHolder.thumbnail.setImageResource(R.drawable.img_audio_wave);
        } else {
            if (!StringsKt.contains(this.downloads.get(i).getFileType(), "image", false)) {
                StringsKt.contains(this.downloads.get(i).getFileType(), "binary", false);
            }
            // Every type other than video and audio loads the built path through Glide, the same
            // way images do.
            Glide.with(this.context).load(str).into(downloadViewHolder.thumbnail);
        }
        downloadViewHolder.title.setText(this.downloads.get(i).getTitle());
        // Both listeners keep the bind-time index, so after inserts or removals the list must be
        // rebound for clicks to reach the right entry.
        downloadViewHolder.menu.setOnClickListener(new MenuClickListener2(this, i));
        downloadViewHolder.itemView.setOnClickListener(new PlayClickListener(this, i));
    }

    /**
     * The list starts empty and must be filled and notified by the caller.
     */
    public DownloadListAdapter2(LifecycleOwner lifecycleOwner, Context context, DownloadClickListener downloadClickListener, String str, String str2, int i) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.listener = downloadClickListener;
        this.adId = str;
        this.adCount = i;
        this.downloads = new ArrayList<>();
        this.items = this.downloads;
        this.adInterval = i;
        // notifyDataSetChanged reaches this observer before the list is laid out again.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                downloads = items;
            }
        });
    }

    /** Shows the current items again. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.downloads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_adtype_small, viewGroup, false);
            return new AdViewHolder(viewInflate);
        }
        // Any type other than 1 gets the download row layout.
        View viewInflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_finished_list_layout, viewGroup, false);
        return new DownloadViewHolder(viewInflate2);
    }
}

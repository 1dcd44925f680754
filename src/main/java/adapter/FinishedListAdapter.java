/*
 * Lists finished downloads in a RecyclerView and mixes in native-ad rows. A row whose URL and
 * title are both empty is an ad slot (view type 1) and gets an ad view. Every other row is a
 * download (type 2) that shows its file size, a thumbnail chosen by file type, and its title. The
 * adapter reads only downloads. An observer registered in the constructor copies items into
 * downloads on each notifyDataSetChanged, so a new list assigned to items appears only after
 * refresh. Menu and row taps return to the DownloadClickListener with the position and "menu" or
 * "play".
 */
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

public final class FinishedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The list every count, view-type and bind call reads; it is replaced by items on each full
     * data-set change.
     */
    public ArrayList<DownloadDB> downloads;
    /** The list the observer fills (with ad placeholders); shown as downloads from the next change. */
    public ArrayList<DownloadDB> items;
    public final DownloadClickListener listener;
    /** Every adInterval-th row is an ad placeholder (0: none). */
    public final int adInterval;
    /**
     * Only its emptiness matters here: a non-empty value lets ad rows load an ad.
     */
    public final String adId;
    public final LifecycleOwner lifecycleOwner;

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView menu;
        public TextView size;
        public RoundedImageView thumbnail;
        public TextView title;

        public DownloadViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.roundedImageView);
            this.title = view.findViewById(R.id.tvTitle);
            this.size = view.findViewById(R.id.tvSize);
            this.menu = view.findViewById(R.id.ivMenu);
            CheckBox checkBox = view.findViewById(R.id.checkBox);
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.native_ad_container);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 when either the URL or the title is non-empty; only an entry with both "" becomes
        // ad type 1. Both getters must return non-null strings.
        if (!(this.downloads.get(position).getUrl().length() == 0) || !(this.downloads.get(position).getTitle().length() == 0)) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String filePath;
        String extension;
        boolean hasAdId = false;
        // Holders are kept out of the recycle pool, so each bound view stays with the position it
        // was bound for.
        holder.setIsRecyclable(false);
        // A holder that is neither a download holder nor an ad holder is left untouched.
        if (!(holder instanceof DownloadViewHolder)) {
            if (holder instanceof AdViewHolder) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // A non-empty adId only decides whether an ad loads. The unit ID passed to the
                // loader is AdConstants.SCREEN_FINISHED.
                if (this.adId.length() > 0) {
                    hasAdId = true;
                }
                if (hasAdId) {
                    new NativeAdLoader(this.context, adViewHolder.adContainer, "small_template", AdConstants.SCREEN_FINISHED);
                    return;
                }
                return;
            }
            return;
        }
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        // Build the file path, appending a default extension when the title lacks one
        if (StringsKt.contains(this.downloads.get(position).getFileType(), "video", false)) {
            // For a video titled "clip" in "/dl" the path is "/dl/clip.mp4"; a title already
            // ending in ".mp4" is used as is. The check is case-sensitive, so "clip.MP4" becomes
            // "/dl/clip.MP4.mp4".
            extension = ".mp4";
            if (StringsKt.endsWith(this.downloads.get(position).getTitle(), ".mp4", false)) {
                filePath = this.downloads.get(position).getDownload_directoryPath() + '/' + this.downloads.get(position).getTitle();
            } else {
                filePath = this.downloads.get(position).getDownload_directoryPath() + '/' + this.downloads.get(position).getTitle() + extension;
            }
        } else if (StringsKt.contains(this.downloads.get(position).getFileType(), "audio", false)) {
            extension = ".mp3";
            if (StringsKt.endsWith(this.downloads.get(position).getTitle(), ".mp3", false)) {
                filePath = this.downloads.get(position).getDownload_directoryPath() + '/' + this.downloads.get(position).getTitle();
            } else {
                filePath = this.downloads.get(position).getDownload_directoryPath() + '/' + this.downloads.get(position).getTitle() + extension;
            }
        } else {
            // Any type without "video" or "audio", image and binary included, is handled as an
            // image: titles ending in .jpg, .png, .webp or .jpeg are kept, and any other gets
            // ".jpg", so "pic" becomes "pic.jpg".
            extension = ".jpg";
            if (StringsKt.endsWith(this.downloads.get(position).getTitle(), ".jpg", false) || StringsKt.endsWith(this.downloads.get(position).getTitle(), ".png", false) || StringsKt.endsWith(this.downloads.get(position).getTitle(), ".webp", false) || StringsKt.endsWith(this.downloads.get(position).getTitle(), ".jpeg", false)) {
                filePath = this.downloads.get(position).getDownload_directoryPath() + '/' + this.downloads.get(position).getTitle();
            } else {
                filePath = this.downloads.get(position).getDownload_directoryPath() + '/' + this.downloads.get(position).getTitle() + extension;
            }
        }
        File file = new File(filePath);
        // The size is read from disk on every bind, so it matches the file as it is now; a missing
        // file shows a single space.
        if (file.exists()) {
            downloadViewHolder.size.setText(UtilFunction.Companion.formatFileSize(file.length()));
        } else {
            downloadViewHolder.size.setText(" ");
        }
        // Glide loads video and image thumbnails from the built path; audio rows get a fixed wave
        // drawable with 24px padding.
        if (StringsKt.contains(this.downloads.get(position).getFileType(), "video", false)) {
            Glide.with(this.context).load(filePath).into(downloadViewHolder.thumbnail);
        } else if (StringsKt.contains(this.downloads.get(position).getFileType(), "audio", false)) {
            downloadViewHolder.thumbnail.setPadding(24, 24, 24, 24);
            downloadViewHolder.thumbnail.setImageResource(R.drawable.img_audio_wave);
        } else {
            if (!StringsKt.contains(this.downloads.get(position).getFileType(), "image", false)) {
                StringsKt.contains(this.downloads.get(position).getFileType(), "binary", false);
            }
            Glide.with(this.context).load(filePath).into(downloadViewHolder.thumbnail);
        }
        downloadViewHolder.title.setText(this.downloads.get(position).getTitle());
        // Both listeners capture the bind-time position and report it with the "menu" or "play"
        // action.
        downloadViewHolder.menu.setOnClickListener(new FinishedMenuClickListener(this, position));
        downloadViewHolder.itemView.setOnClickListener(new PlayClickListener(this, position));
    }

    public FinishedListAdapter(LifecycleOwner lifecycleOwner, Context context, DownloadClickListener listener, String adId, String adType, int adInterval) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.listener = listener;
        this.adId = adId;
        this.adInterval = adInterval;
        this.downloads = new ArrayList<>();
        // Both fields start as the same empty list, so adding to items also changes downloads;
        // only assigning a new list to items depends on the observer.
        this.items = this.downloads;
        // notifyDataSetChanged reaches this observer before the list is laid out again.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Called only for full data-set changes; item-range notifications go to other
                // observer methods and leave downloads unchanged.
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
        // Counts downloads, so a newly assigned items list does not change the count until refresh
        // runs.
        return this.downloads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 1 from getItemViewType selects the small ad layout; any other type inflates a
        // download row.
        if (viewType == 1) {
            View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_adtype_small, viewGroup, false);
            return new AdViewHolder(viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_finished_list_layout, viewGroup, false);
        return new DownloadViewHolder(viewInflate2);
    }
}

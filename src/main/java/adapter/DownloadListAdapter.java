/*
 * Shows in-progress downloads in a RecyclerView, with the same row layout for every entry. Each
 * row reads the title, status and progress from the DownloadDB at its position in the public items
 * list. The thumbnail is loaded with Glide from the entry's url. The cancel, status-icon and web
 * buttons each get a listener built from this adapter and the bound position. The
 * DownloadActionHandler is held in a public field.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import listeners.DownloadActionHandler;
import video.master.downloader.R;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.viewmodel.DownloadViewModel;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and reassignable; count and bind both read it each time, so a replacement list shows
     * once RecyclerView is told to refresh.
     */
    public List<DownloadDB> items;
    public final Context context;
    public final DownloadActionHandler listener;

    /**
     * Only fragment and listener are null-checked. The context is stored as given and used for
     * inflating rows and for Glide.
     */
    public DownloadListAdapter(Context context, Fragment fragment, DownloadViewModel viewModel, DownloadActionHandler listener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(listener, "listner");
        this.context = context;
        this.listener = listener;
        // The list starts as EmptyList.INSTANCE. getItemCount reads whatever list is later assigned to this
        // public field.
        items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_progress_list_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026st_layout, parent, false)");
        return new ProgressViewHolder(inflate);
    }

    /**
     * Holds the progress row's eight views, looked up once; a missing id makes the matching
     * checkNotNullExpressionValue call fail when the holder is created.
     */
    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView thumbnail;
        public TextView titleText;
        public ImageView cancelButton;
        public TextView progressText;
        public ProgressBar progressBar;
        public ImageView webButton;
        public ImageView statusIcon;
        public TextView statusText;

        public ProgressViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.ivThumb);
            Intrinsics.checkNotNullExpressionValue(this.thumbnail, "itemView.findViewById(R.id.ivThumb)");
            this.titleText = view.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(this.titleText, "itemView.findViewById(R.id.tvTitle)");
            this.cancelButton = view.findViewById(R.id.ivCancel);
            Intrinsics.checkNotNullExpressionValue(this.cancelButton, "itemView.findViewById(R.id.ivCancel)");
            this.progressText = view.findViewById(R.id.tvProgress);
            Intrinsics.checkNotNullExpressionValue(this.progressText, "itemView.findViewById(R.id.tvProgress)");
            this.progressBar = view.findViewById(R.id.linearProgressIndicator);
            Intrinsics.checkNotNullExpressionValue(this.progressBar, "itemView.findViewById(R.\u2026.linearProgressIndicator)");
            this.webButton = view.findViewById(R.id.ivWeb);
            Intrinsics.checkNotNullExpressionValue(this.webButton, "itemView.findViewById(R.id.ivWeb)");
            this.statusIcon = view.findViewById(R.id.ivStatus);
            Intrinsics.checkNotNullExpressionValue(this.statusIcon, "itemView.findViewById(R.id.ivStatus)");
            this.statusText = view.findViewById(R.id.tvStatus);
            Intrinsics.checkNotNullExpressionValue(this.statusText, "itemView.findViewById(R.id.tvStatus)");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds ProgressViewHolder.
        ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
        Glide.with(context).load(items.get(position).getUrl()).into(progressHolder.thumbnail);
        progressHolder.titleText.setText(items.get(position).getTitle());
        progressHolder.statusText.setText(items.get(position).getStatus());
        // The bar runs from 0 to 100, so getCurrentProgress is treated as a percentage: a value of
        // 42 fills the bar to 42 and the text reads "42 %".
        progressHolder.progressBar.setMax(100);
        progressHolder.progressBar.setProgress(items.get(position).getCurrentProgress());
        progressHolder.progressText.setText(items.get(position).getCurrentProgress() + " %");

        // Each of the three listeners gets this adapter and the position as bound now.
        progressHolder.cancelButton.setOnClickListener(new CancelClickListener(this, position));
        progressHolder.statusIcon.setOnClickListener(new StatusIconClickListener(this, position));
        progressHolder.webButton.setOnClickListener(new OpenWebClickListener(this, position));
    }
}

/*
 * Shows saved bookmarks in a RecyclerView and mixes in native ad rows. Callers fill the public
 * bookmarks list. getItemViewType classes each entry as a bookmark row (2) or an ad slot (1), and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then either starts
 * an ad load into the ad container or fills in the icon and title. A tap on a bookmark's menu icon
 * goes through ShowSheetClickListener to the shared HistoryClickListener, carrying the row's
 * position.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import ads.NativeAdLoader;
import app.core.AdConstants;
import listeners.HistoryClickListener;
import video.master.downloader.R;
import video.master.downloader.room.bookmarks.BookMarksDB;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final String adId;
    public final Context context;
    /**
     * Starts empty and is filled by callers. url must be non-null, title must be non-null when url
     * is empty, and type 2 rows need a non-null icon array, because length is read on each.
     */
    public ArrayList<BookMarksDB> bookmarks;
    public HistoryClickListener listener;

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }

    // Entries with neither url nor title are shown as ad slots (type 1)
    @Override
    public int getItemViewType(int position) {
        return this.bookmarks.get(position).getUrl().length() != 0 || this.bookmarks.get(position).getTitle().length() != 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is taken out of recycling, so a view that had an ad loaded into it is not
        // reused for another position.
        holder.setIsRecyclable(false);
        if (holder instanceof BookmarkAdapter.AdViewHolder) {
            // adId only decides whether an ad is loaded; the loader itself is given
            // AdConstants.SCREEN_FINISHED.
            if (this.adId.length() > 0) {
                new NativeAdLoader(this.context, ((BookmarkAdapter.AdViewHolder)holder).adContainer, "small_template", AdConstants.SCREEN_FINISHED);
            }
        } else {
            // decodeByteArray returns null for bytes it cannot decode, including an empty array,
            // and that leaves the thumbnail blank.
            Bitmap srcBitmap = BitmapFactory.decodeByteArray(this.bookmarks.get(position).getIcon(), 0, this.bookmarks.get(position).getIcon().length);
            ((BookmarkAdapter.BookmarkViewHolder)holder).thumbView.setImageBitmap(srcBitmap);
            ((BookmarkAdapter.BookmarkViewHolder)holder).titleView.setText(this.bookmarks.get(position).getTitle());
            ((BookmarkAdapter.BookmarkViewHolder)holder).menuView.setOnClickListener(new ShowSheetClickListener(this, position));
        }

    }

    /**
     * An empty adId turns off ad loading in every ad row; those rows are still created and simply
     * stay empty.
     */
    public BookmarkAdapter(Context context, HistoryClickListener listener, String adId, String adType, int mode) {
        super();
        this.context = context;
        this.adId = adId;
        this.mode = mode;
        this.bookmarks = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // viewType 1 is the ad slot from getItemViewType; any other value, in practice 2, gets the
        // bookmark layout.
        if (viewType == 1) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_adtype_small, parent, false);
            viewHolder = new AdViewHolder(view);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_bookmark_list, parent, false);
            viewHolder = new BookmarkViewHolder(view);
        }

        return viewHolder;
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.native_ad_container);
            this.adContainer = (LinearLayout)view;
        }
    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView thumbView;
        public TextView titleView;
        public ImageView menuView;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.ivThumb);
            this.thumbView = (RoundedImageView)view;
            view = itemView.findViewById(R.id.tvTitle);
            this.titleView = (TextView)view;
            view = itemView.findViewById(R.id.ivMenu);
            this.menuView = (ImageView)view;
        }
    }
}

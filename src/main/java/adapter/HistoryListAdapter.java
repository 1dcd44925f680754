/*
 * Lists browsing-history entries in a RecyclerView with date headers and native-ad rows. An entry
 * with an empty URL and an empty title is an ad slot (type 1). It holds a small native ad when
 * adId is non-empty. Every other entry is a history row showing its icon decoded from bytes, its
 * title and its URL. A date header appears on the first row and wherever the reformatted date
 * differs from the row above. The menu icon forwards a "showBottomSheet" click through
 * BottomSheetClickListener, which reads the listener field at click time.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import ads.NativeAdLoader;
import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import listeners.HistoryClickListener;
import video.master.downloader.R;
import video.master.downloader.room.history.HistoryDB;
import video.master.downloader.utlis.UtilFunction;
import kotlin.text.StringsKt;

public final class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String adId;
    public final Context context;
    public ArrayList<HistoryDB> histories;
    /**
     * Not final, so it can be replaced after construction; BottomSheetClickListener reads it on
     * each click and throws if it is null.
     */
    public HistoryClickListener listener;
    public final int adInterval;
    public final int staticCount;

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public ImageView menu;
        public RoundedImageView thumbnail;
        public TextView title;
        public TextView url;

        public HistoryViewHolder(View view) {
            super(view);
            this.date = view.findViewById(R.id.tvDate);
            this.thumbnail = view.findViewById(R.id.ivThumb);
            this.title = view.findViewById(R.id.tvTitle);
            this.menu = view.findViewById(R.id.ivMenu);
            this.url = view.findViewById(R.id.tvUrl);
            ConstraintLayout constraintLayout = view.findViewById(R.id.clMainData);
            CardView cardView = view.findViewById(R.id.itemMainview);
        }
    }

    public final class HistoryAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public HistoryAdViewHolder(View view) {
            super(view);
            this.adContainer = view.findViewById(R.id.native_ad_container);
        }
    }

    public HistoryListAdapter(Context context, HistoryClickListener listener, String adId, String adType, int adInterval, int staticCount) {
        this.context = context;
        this.adId = adId;
        this.adInterval = adInterval;
        this.staticCount = staticCount;
        this.histories = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.histories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 (ad) only when both URL and title are empty; a URL with an empty title still
        // gives a history row.
        if (!(this.histories.get(position).getUrl().length() == 0) || !(this.histories.get(position).getTitle().length() == 0)) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_adtype_small, viewGroup, false);
            return new HistoryAdViewHolder(viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_history_list, viewGroup, false);
        return new HistoryViewHolder(viewInflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String text;
        try {
            boolean hasAdId = false;
            // Holders are kept out of the recycle pool, so each view keeps the header visibility
            // and ad container set for its own position.
            holder.setIsRecyclable(false);
            if (holder instanceof HistoryAdViewHolder) {
                HistoryAdViewHolder historyAdViewHolder = (HistoryAdViewHolder) holder;
                // adId only decides whether an ad loads. The unit ID passed to the loader is
                // AdConstants.SCREEN_HISTORY.
                if (this.adId.length() > 0) {
                    hasAdId = true;
                }
                if (hasAdId) {
                    new NativeAdLoader(this.context, historyAdViewHolder.adContainer, "small_template", AdConstants.SCREEN_HISTORY);
                    return;
                }
                return;
            }
            // Any holder that is not an ad holder is cast here; onCreateViewHolder creates only
            // these two kinds.
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            // A date header is shown on the first item and wherever the date changes
            if (position <= 0 || Intrinsics.areEqual(UtilFunction.Companion.reformatDate(this.histories.get(position).getDate()), UtilFunction.Companion.reformatDate(this.histories.get(position - 1).getDate()))) {
                // Reached for the first row, or when the date matches the previous row. Only the
                // first row shows its header, formatted as the headers below it.
                View view = historyViewHolder.date;
                // With three rows on the same day, only row 0 shows a header. Its text is the
                // relative label, kept as is when it contains "today" or "yesterday" in any case,
                // and otherwise passed through reformatDate.
                if (position == 0) {
                    view.setVisibility(View.VISIBLE);
                    TextView textView = historyViewHolder.date;
                    text = UtilFunction.Companion.getRelativeDateLabel(this.histories.get(position).getDate());
                    Intrinsics.checkNotNull(text);
                    if (!StringsKt.contains(text, "today", true) && !StringsKt.contains(text, "yesterday", true)) {
                        text = UtilFunction.Companion.reformatDate(text);
                    }
                    textView.setText(text);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                // Reached when this row's date differs from the previous row's. The header is
                // shown with the same today / yesterday / reformatDate choice as row 0, and
                // getRelativeDateLabel is called again for each check.
                historyViewHolder.date.setVisibility(View.VISIBLE);
                TextView dateView = historyViewHolder.date;
                UtilFunction.Companion companion = UtilFunction.Companion;
                String dateLabel = companion.getRelativeDateLabel(this.histories.get(position).getDate());
                Intrinsics.checkNotNull(dateLabel);
                if (StringsKt.contains(dateLabel, "today", true)) {
                    text = companion.getRelativeDateLabel(this.histories.get(position).getDate());
                    Intrinsics.checkNotNull(text);
                } else {
                    String relativeDateLabel = companion.getRelativeDateLabel(this.histories.get(position).getDate());
                    Intrinsics.checkNotNull(relativeDateLabel);
                    if (StringsKt.contains(relativeDateLabel, "yesterday", true)) {
                        text = companion.getRelativeDateLabel(this.histories.get(position).getDate());
                        Intrinsics.checkNotNull(text);
                    } else {
                        String relativeDateLabel2 = companion.getRelativeDateLabel(this.histories.get(position).getDate());
                        Intrinsics.checkNotNull(relativeDateLabel2);
                        text = companion.reformatDate(relativeDateLabel2);
                    }
                }
                dateView.setText(text);
            }
            // The icon bytes are decoded on every bind; BitmapFactory returns null for bytes it
            // cannot decode, which leaves the thumbnail empty.
            Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(this.histories.get(position).getIcon(), 0, this.histories.get(position).getIcon().length);
            historyViewHolder.thumbnail.setImageBitmap(bitmapDecodeByteArray);
            historyViewHolder.title.setText(this.histories.get(position).getTitle());
            historyViewHolder.url.setText(this.histories.get(position).getUrl());
            // The listener captures the bind-time position and passes it with "showBottomSheet"
            // when tapped.
            historyViewHolder.menu.setOnClickListener(new BottomSheetClickListener(this, position));
        } catch (Throwable th) {
            throw th;
        }
    }
}

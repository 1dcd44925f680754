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

/**
 * Shows browsing history under date headers. Rows whose URL and title are both empty become small
 * native ad rows.
 */
public final class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String adId;
    public final Context context;
    public ArrayList<HistoryDB> histories;
    public HistoryClickListener listener;
    public final int itemLimit;
    public final int itemSpacing;

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public ImageView menu;
        public RoundedImageView thumbnail;
        public TextView title;
        public TextView url;

        public HistoryViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.tvDate);
            this.date = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.ivThumb);
            this.thumbnail = (RoundedImageView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.tvTitle);
            this.title = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.ivMenu);
            this.menu = (ImageView) viewFindViewById4;
            View viewFindViewById5 = view.findViewById(R.id.tvUrl);
            this.url = (TextView) viewFindViewById5;
            View viewFindViewById6 = view.findViewById(R.id.clMainData);
            ConstraintLayout constraintLayout = (ConstraintLayout) viewFindViewById6;
            View viewFindViewById7 = view.findViewById(R.id.itemMainview);
            CardView cardView = (CardView) viewFindViewById7;
        }
    }

    public final class HistoryAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public HistoryAdViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.native_ad_container);
            this.adContainer = (LinearLayout) viewFindViewById;
        }
    }

    public HistoryListAdapter(Context context, HistoryClickListener historyClickListener, String str, String str2, int i, int i2) {
        this.context = context;
        this.adId = str;
        this.itemLimit = i;
        this.itemSpacing = i2;
        this.histories = new ArrayList<>();
        this.listener = historyClickListener;
    }

    @Override
    public int getItemCount() {
        return this.histories.size();
    }

    /**
     * This follows the same rule as the download list: type 1 is an ad row only when URL and title
     * are both empty.
     */
    @Override
    public int getItemViewType(int i) {
        if (!(this.histories.get(i).getUrl().length() == 0) || !(this.histories.get(i).getTitle().length() == 0)) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            View viewInflate = LayoutInflater.from(this.context).inflate(R.layout.item_adtype_small, viewGroup, false);
            return new HistoryAdViewHolder(viewInflate);
        }
        View viewInflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_history_list, viewGroup, false);
        return new HistoryViewHolder(viewInflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0, @SuppressLint("RecyclerView") int i) {
        String text;
        try {
            boolean z = false;
            // Holders are never reused, so header visibility and listeners are set on a fresh view
            // each time.
            b0.setIsRecyclable(false);
            if (b0 instanceof HistoryAdViewHolder) {
                HistoryAdViewHolder historyAdViewHolder = (HistoryAdViewHolder) b0;
                // adId only decides whether an ad loads. The unit ID passed to the loader is
                // AdConstants.SCREEN_HISTORY.
                if (this.adId.length() > 0) {
                    z = true;
                }
                if (z) {
                    AdConstants adConstants = AdConstants.INSTANCE;
                    new NativeAdLoader(this.context, historyAdViewHolder.adContainer, "small_template", AdConstants.SCREEN_HISTORY);
                    return;
                }
                return;
            }
            // Every holder that is not an ad holder is treated as a history row.
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) b0;
            // A date header is shown on the first item and wherever the date changes
            if (i <= 0 || Intrinsics.areEqual(UtilFunction.Companion.reformatDate(this.histories.get(i).getDate()), UtilFunction.Companion.reformatDate(this.histories.get(i - 1).getDate()))) {
                // Reached for the first row, or when the date matches the previous row. Only the
                // first row shows its header, formatted as the headers below it.
                View view = historyViewHolder.date;
                if (i == 0) {
                    view.setVisibility(0);
                    TextView textView = historyViewHolder.date;
                    text = UtilFunction.Companion.getRelativeDateLabel(this.histories.get(i).getDate());
                    // checkNotNull throws NullPointerException if the label is null.
                    Intrinsics.checkNotNull(text);
                    if (!StringsKt.contains(text, "today", true) && !StringsKt.contains(text, "yesterday", true)) {
                        text = UtilFunction.Companion.reformatDate(text);
                    }
                    textView.setText(text);
                } else {
                    view.setVisibility(8);
                }
            } else {
                // Reached when the date differs from the previous row. The "today" and "yesterday"
                // labels are shown as returned, and any other label goes through reformatDate
                // first.
                historyViewHolder.date.setVisibility(0);
                TextView textView2 = historyViewHolder.date;
                UtilFunction.Companion companion2 = UtilFunction.Companion;
                String dateLabel = companion2.getRelativeDateLabel(this.histories.get(i).getDate());
                Intrinsics.checkNotNull(dateLabel);
                if (StringsKt.contains(dateLabel, "today", true)) {
                    text = companion2.getRelativeDateLabel(this.histories.get(i).getDate());
                    Intrinsics.checkNotNull(text);
                } else {
                    String relativeDateLabel = companion2.getRelativeDateLabel(this.histories.get(i).getDate());
                    Intrinsics.checkNotNull(relativeDateLabel);
                    if (StringsKt.contains(relativeDateLabel, "yesterday", true)) {
                        text = companion2.getRelativeDateLabel(this.histories.get(i).getDate());
                        Intrinsics.checkNotNull(text);
                    } else {
                        String relativeDateLabel2 = companion2.getRelativeDateLabel(this.histories.get(i).getDate());
                        Intrinsics.checkNotNull(relativeDateLabel2);
                        text = companion2.reformatDate(relativeDateLabel2);
                    }
                }
                textView2.setText(text);
            }
            // A null icon throws on its length. Bytes that do not decode give a null bitmap, which
            // clears the image.
            Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(this.histories.get(i).getIcon(), 0, this.histories.get(i).getIcon().length);
            historyViewHolder.thumbnail.setImageBitmap(bitmapDecodeByteArray);
            historyViewHolder.title.setText(this.histories.get(i).getTitle());
            historyViewHolder.url.setText(this.histories.get(i).getUrl());
            // The bottom sheet listener keeps the bind-time index.
            historyViewHolder.menu.setOnClickListener(new BottomSheetClickListener(this, i));
        } catch (Throwable th) {
            // Rethrows unchanged, so a failure during binding still reaches the caller.
            throw th;
        }
    }
}

/*
 * Shows one page of up to eight entries from the shared AppConfigNew.homeModels list, starting at
 * a fixed offset. Each row shows the model's title in its own text colour and its bitmap icon. A
 * tap reports the absolute list index (offset plus position) to the PageItemListener through
 * SearchResultClickListener.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import listeners.PageItemListener;
import video.master.downloader.R;
import video.master.downloader.model.GetHomeModel;
import video.master.downloader.utlis.AppConfigNew;

public final class HomeListAdapter extends RecyclerView.Adapter {

    public final int offset;
    public final int pageSize;
    public final PageItemListener searchListener;

    public final class VH extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public VH(View view) {
            super(view);
            LinearLayout linearLayout = view.findViewById(R.id.llBackground);
            this.icon = view.findViewById(R.id.ivIcon);
            this.title = view.findViewById(R.id.tvTitle);
        }
    }

    public HomeListAdapter(int offset, PageItemListener listener) {
        this.offset = offset;
        // The page size is fixed at eight rows.
        this.pageSize = 8;
        this.searchListener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_small_list, viewGroup, false);
        return new VH(viewInflate);
    }

    @Override
    public final int getItemCount() {
        ArrayList<GetHomeModel> arrayList = AppConfigNew.homeModels;
        Intrinsics.checkNotNull(arrayList);
        // With 20 models and offset 16 the count is min(20 - 16, 8) = 4; with 30 models and offset
        // 8 it is min(22, 8) = 8.
        return Math.min(arrayList.size() - this.offset, this.pageSize);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        int index = this.offset + position;
        ArrayList<GetHomeModel> arrayList = AppConfigNew.homeModels;
        Intrinsics.checkNotNull(arrayList);
        // A row whose absolute index is at or beyond the list's current size is left unbound.
        if (index < arrayList.size()) {
            ArrayList<GetHomeModel> arrayList2 = AppConfigNew.homeModels;
            Intrinsics.checkNotNull(arrayList2);
            GetHomeModel model = arrayList2.get(index);
            vh.title.setText(model.getTitle());
            // Color.parseColor throws IllegalArgumentException for a code it cannot parse, such as
            // one without the leading '#'.
            vh.title.setTextColor(Color.parseColor(model.getTextColorCode()));
            // The click carries the absolute index: offset 8 and position 2 give 10.
            vh.itemView.setOnClickListener(new SearchResultClickListener(searchListener, index));
            vh.icon.setImageBitmap(model.getBitmap());
        }
    }
}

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

/**
 * Shows one page of up to eight entries from the shared AppConfigNew.homeModels list, starting at
 * offset.
 */
public final class HomeListAdapter extends RecyclerView.Adapter {

    public final int offset;
    public final int pageSize;
    public final PageItemListener searchListener;

    public final class VH extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public VH(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.llBackground);
            LinearLayout linearLayout = (LinearLayout) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.ivIcon);
            this.icon = (ImageView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.tvTitle);
            this.title = (TextView) viewFindViewById3;
        }
    }

    public HomeListAdapter(int i, PageItemListener pageItemListener) {
        this.offset = i;
        this.pageSize = 8;
        this.searchListener = pageItemListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_small_list, viewGroup, false);
        return new VH(viewInflate);
    }

    /**
     * For example, 20 models with offset 16 give min(4, 8) = 4 rows. The shared list must be
     * non-null, or checkNotNull throws.
     */
    @Override
    public final int getItemCount() {
        AppConfigNew.Companion companion = AppConfigNew.Companion;
        ArrayList<GetHomeModel> arrayList = AppConfigNew.homeModels;
        Intrinsics.checkNotNull(arrayList);
        return Math.min(arrayList.size() - this.offset, this.pageSize);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0, int i) {
        VH vh = (VH) b0;
        // Rows map to absolute indexes. The click listener receives this absolute index, not the
        // adapter position.
        int i2 = this.offset + i;
        AppConfigNew.Companion companion = AppConfigNew.Companion;
        ArrayList<GetHomeModel> arrayList = AppConfigNew.homeModels;
        Intrinsics.checkNotNull(arrayList);
        // A row past the end of the shared list is left unbound.
        if (i2 < arrayList.size()) {
            ArrayList<GetHomeModel> arrayList2 = AppConfigNew.homeModels;
            Intrinsics.checkNotNull(arrayList2);
            GetHomeModel getHomeModel = arrayList2.get(i2);
            GetHomeModel getHomeModel2 = getHomeModel;
            PageItemListener pageItemListener = this.searchListener;
            vh.title.setText(getHomeModel2.getTitle());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            vh.title.setTextColor(Color.parseColor(getHomeModel2.getTextColorCode()));
            vh.itemView.setOnClickListener(new SearchResultClickListener(pageItemListener, i2));
            vh.icon.setImageBitmap(getHomeModel2.getBitmap());
        }
    }
}

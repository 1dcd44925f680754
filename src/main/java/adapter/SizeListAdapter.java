/*
 * Lists the available sizes of a media item, one row per SizeItem, showing the resolution, the
 * byte size and a highlighted background for the selected entry. Each row's container gets a
 * SizeClickListener. That listener changes the selected flags in the shared sizes list and reports
 * the index to the SizeSelectListener, and binding reads those flags back to pick the background.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import listeners.SizeSelectListener;
import sizes.SizeItem;
import video.master.downloader.R;

public final class SizeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public SizeSelectListener listener;
    /**
     * Stored as passed in, not copied, so SizeClickListener's changes to selected land on the
     * caller's items. Null entries are allowed.
     */
    public ArrayList<SizeItem> sizes;

    @Override
    public int getItemCount() {
        return this.sizes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SizeListAdapter.SizeViewHolder sizeHolder = (SizeListAdapter.SizeViewHolder)holder;
        SizeItem item = this.sizes.get(position);
        // A null item or a null resolution leaves whatever text the view already shows.
        if (item != null) {
            Number res = item.resolution;
            if (res != null) {
                // intValue drops any fraction, so a resolution of 720.5 shows as "720p".
                int resolution = res.intValue();
                sizeHolder.sizeText.setText(resolution + "p");
            }
        }

        item = this.sizes.get(position);
        if (item != null) {
            String sizeInBytes = item.sizeInBytes;
            if (sizeInBytes != null) {
                // E.g. "4.2 MB" is shown as "( 4.2 MB )".
                sizeHolder.sizeBytesText.setText("( " + sizeInBytes + " )");
            }
        }

        SizeItem selectedItem = this.sizes.get(position);
        // A null item counts as not selected.
        boolean selected = selectedItem != null && selectedItem.selected;
        LinearLayout container = sizeHolder.container;
        int background = selected ? R.drawable.bg_corner_round_4dp_selected : R.drawable.bg_corner_round_4dp;
        container.setBackground(this.context.getDrawable(background));
        sizeHolder.container.setOnClickListener(new SizeClickListener(this, position));
    }

    public SizeListAdapter(Context context, SizeSelectListener listener, ArrayList<SizeItem> allSizes) {
        super();
        this.context = context;
        this.listener = listener;
        this.sizes = allSizes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_size_list, parent, false);
        return new SizeListAdapter.SizeViewHolder(view);
    }

    public final class SizeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView sizeText;
        public TextView sizeBytesText;

        public SizeViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.itemView);
            this.container = (LinearLayout)view;
            view = itemView.findViewById(R.id.tvSize);
            this.sizeText = (TextView)view;
            view = itemView.findViewById(R.id.tvSizeInByte);
            this.sizeBytesText = (TextView)view;
        }
    }
}

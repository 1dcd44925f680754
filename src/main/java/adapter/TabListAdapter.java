/*
 * Shows the browser tabs held in the static MainActivity2.tabList, each with its title, its icon
 * decoded from bytes and a close button. The adapter keeps no copy of the list: the item count and
 * every bind read it directly, so refresh must be called after the list changes. Row and title
 * taps go to TabClickListener and close taps to CloseTabClickListener, each given this adapter and
 * the row position.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.observers.TabListFragment;
import video.master.downloader.R;
import video.master.downloader.activity.MainActivity2;

public final class TabListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public TabListFragment.TabItemClickListener listener;

    @Override
    public int getItemCount() {
        // Read from the shared static list on each call, so the count follows changes made
        // elsewhere.
        return MainActivity2.tabList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabListAdapter.TabViewHolder tabitemViewHolder = (TabListAdapter.TabViewHolder) holder;
        TextView titleView = tabitemViewHolder.titleView;
        titleView.setText(MainActivity2.tabList.get(position).getTitle());
        // Each tab needs a non-null icon array. Bytes that cannot be decoded give a null bitmap
        // and a blank logo.
        Bitmap srcBitmap = BitmapFactory.decodeByteArray(MainActivity2.tabList.get(position).getIcon(), 0, MainActivity2.tabList.get(position).getIcon().length);
        tabitemViewHolder.logoView.setImageBitmap(srcBitmap);
        // The row and its title get separate listeners of the same kind, so a tap on either is
        // handled the same way.
        tabitemViewHolder.itemView.setOnClickListener(new TabClickListener(this, position));
        tabitemViewHolder.titleView.setOnClickListener(new TabClickListener(this, position));
        tabitemViewHolder.closeView.setOnClickListener(new CloseTabClickListener(position, this));
    }

    /** Shows MainActivity2.tabList as it is now. */
    public void refresh() {
        // Redraws every row, since no detail is given about which tabs changed.
        notifyDataSetChanged();
    }

    public TabListAdapter(Context context, TabListFragment.TabItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_tab_list_layout, parent, false);
        return new TabListAdapter.TabViewHolder(view);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView closeView;
        public ImageView logoView;

        public TabViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tvUrl);
            this.titleView = (TextView) view;
            view = itemView.findViewById(R.id.ivClose);
            this.closeView = (ImageView) view;
            view = itemView.findViewById(R.id.ivLogo);
            this.logoView = (ImageView) view;
        }
    }
}

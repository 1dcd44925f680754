/*
 * Splits the static AppConfigNew.homeModels list into pages of up to eight items, each shown as a
 * four-column grid. The page count comes from that list's size. Each page it binds gets a new
 * HomeListAdapter, which receives the page's start offset and the same PageItemListener.
 * addDotIndicators builds one dot per page from that same count, so the dots match the list and
 * the current page only as they were when it was called.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.PageItemListener;
import video.master.downloader.R;
import video.master.downloader.utlis.AppConfigNew;
import androidx.core.content.ContextCompat;

public final class HomePagerAdapter extends RecyclerView.Adapter<HomePagerAdapter.PageViewHolder> {
    public final PageItemListener listener;

    public final class PageViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView innerRecycler;

        public PageViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.innerRecyclerView);
            this.innerRecycler = (RecyclerView) found;
            // Four columns per row, so a full eight-item page shows two rows.
            this.innerRecycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        }
    }

    public HomePagerAdapter(PageItemListener pageItemListener) {
        this.listener = pageItemListener;
    }

    // One page for every eight home items
    @Override
    public final int getItemCount() {
        // Rounds up so a partial page still counts: 17 items give ceil(17 / 8.0) = 3 pages, and a
        // null list gives 0 pages.
        return (int) Math.ceil(((double) (AppConfigNew.homeModels != null ? AppConfigNew.homeModels.size() : 0)) / ((double) 8));
    }

    @Override
    public final PageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.outer_item_layout, viewGroup, false);
        return new PageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(PageViewHolder holder, int position) {
        // Passes position * 8 to the inner adapter, so page 2 gets 16, in step with the eight-per-page
        // count above.
        holder.innerRecycler.setAdapter(new HomeListAdapter(position * 8, this.listener));
    }

    public final void addDotIndicators(LinearLayout linearLayout, int currentPage, Context context) {
        // Removes the old dots first, so repeated calls do not stack duplicates.
        linearLayout.removeAllViews();
        // Converts dp to pixels with the screen density; at a density of 2.0 the selected dot is
        // 28 by 14 px and the others are 14 by 14 px.
        int selectedHeight = (int) (((float) 7) * context.getResources().getDisplayMetrics().density);
        int selectedWidth = (int) (((float) 14) * context.getResources().getDisplayMetrics().density);
        int dotSize = (int) (((float) 7) * context.getResources().getDisplayMetrics().density);
        int itemCount = getItemCount();
        for (int index = 0; index < itemCount; index++) {
            ImageView imageView = new ImageView(linearLayout.getContext());
            int height = index == currentPage ? selectedHeight : dotSize;
            LinearLayout.LayoutParams layoutParams = index == currentPage ? new LinearLayout.LayoutParams(selectedWidth, height) : new LinearLayout.LayoutParams(height, height);
            // setMargins takes pixels, so this 8 is not scaled by density.
            layoutParams.setMargins(8, 0, 8, 0);
            imageView.setLayoutParams(layoutParams);
            int colorRes = R.color.light_gray_d7d7d7;
            // The current page gets the selected drawable tinted black; every other page keeps the
            // unselected drawable tinted light gray.
            if (index == currentPage) {
                imageView.setBackgroundResource(R.drawable.ic_dot_selected);
                colorRes = R.color.black;
            } else {
                imageView.setBackgroundResource(R.drawable.ic_dot_unselected);
            }
            imageView.setColorFilter(ContextCompat.getColor(context, colorRes));
            linearLayout.addView(imageView);
        }
    }
}

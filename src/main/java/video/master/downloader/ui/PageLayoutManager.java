package video.master.downloader.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageLayoutManager extends LinearLayoutManager {
    protected PageLayoutManager() {
        super(null, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        int childCount = getChildCount();
        // For example, 17 children give 3 pages of 8, 8 and 1.
        int pageCount = (int) Math.ceil(childCount / 8.0);
        // Lays out children in pages of eight, side by side within each page
        for (int page = 0; page < pageCount; page++) {
            int pageStart = page * 8;
            int pageEnd = Math.min(pageStart + 8, childCount);
            for (int position = pageStart; position < pageEnd; position++) {
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                int height = getDecoratedMeasuredHeight(child);
                // Each page starts where the one before it ends; e.g. position 10 on page 1 goes at
                // 10 * width.
                int left = position * width;
                layoutDecorated(child, left, 0, left + width, height);
            }
        }
    }
}

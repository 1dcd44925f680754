package adapter;

import android.view.View;

import listeners.PageItemListener;

/**
 * The position is the absolute index into AppConfigNew.homeModels as passed by HomeListAdapter.
 */
public final class SearchResultClickListener implements View.OnClickListener {

    public final PageItemListener listener;
    public final int position;

    public SearchResultClickListener(PageItemListener pageItemListener, int i) {
        this.listener = pageItemListener;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PageItemListener pageItemListener = this.listener;
        int i = this.position;
        // A null listener makes the click a no-op.
        if (pageItemListener != null) {
            pageItemListener.clickItemForSearch(i);
        }
    }
}

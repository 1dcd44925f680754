package adapter;

import android.view.View;

/**
 * Sends the "menu" action for the row index captured when the listener was built, so the listener
 * must handle that key.
 */
public final class MenuClickListener2 implements View.OnClickListener {
    public final DownloadListAdapter2 adapter;
    public final int position;

    public MenuClickListener2(DownloadListAdapter2 downloadListAdapter2, int i) {
        this.adapter = downloadListAdapter2;
        this.position = i;
    }

    @Override 
    public final void onClick(View view) {
        DownloadListAdapter2 downloadListAdapter2 = this.adapter;
        int i = this.position;
        downloadListAdapter2.listener.onItemClick(i, "menu");
    }
}

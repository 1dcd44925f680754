/*
 * Sends the row at a fixed position to the adapter's menuListener as accept with the "menu" tag.
 * The position indexes items, which includes the ad placeholders.
 */
package adapter;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;
    public MenuClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.menuListener.accept("menu", adapter.items.get(position));
    }

}

package adapter;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;
    public MenuClickListener(DownloadAdapter downloadAdapter, int i) {
        this.adapter = downloadAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        DownloadAdapter downloadAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");
        // Sends "menu" with the entry at the bound index. items is the same list as dataList, so
        // placeholders are counted.
        downloadAdapter.adListener.accept("menu", downloadAdapter.items.get(i));
    }

}

package adapter;

import android.view.View;

import video.master.downloader.room.downloads.DownloadDB;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the entry at a fixed position to openFile. The position indexes dataList, so
 * placeholder ad rows are counted in it.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final DownloadAdapter adapter;

    public final int position;

    public DeleteClickListener(DownloadAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed at bind time. If dataList changes afterwards, this lookup can
        // reach a different entry.
        DownloadDB item = adapter.dataList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "dataList[position]");
        adapter.actionListener.openFile(item);
    }

}

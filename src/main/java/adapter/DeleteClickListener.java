package adapter;

import android.view.View;

import listeners.ItemSelectListener;
import video.master.downloader.room.downloads.DownloadDB;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the entry at a fixed position to openFile. The position indexes dataList, so
 * placeholder ad rows are counted in it.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final DownloadAdapter adapter;

    public final int position;

    public DeleteClickListener(DownloadAdapter downloadAdapter, int i) {

        this.adapter = downloadAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        DownloadAdapter downloadAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");

        ItemSelectListener itemSelectListener = downloadAdapter.actionListener;
        // The position is fixed at bind time. If dataList changes afterwards, this lookup can
        // reach a different entry.
        Object obj = downloadAdapter.dataList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "dataList[position]");
        itemSelectListener.openFile((DownloadDB) obj);
    }

}

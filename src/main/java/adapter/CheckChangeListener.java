package adapter;

import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final DownloadAdapter adapter;

    public final int position;

    public CheckChangeListener(DownloadAdapter downloadAdapter, int i) {
        this.adapter = downloadAdapter;
        this.position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DownloadAdapter downloadAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(downloadAdapter, "this$0");

        // Forwards the new checked state together with the position bound at bind time. No entry
        // is looked up here.
        if (isChecked) {
            downloadAdapter.listener.selectItem(i);
        } else {
            downloadAdapter.listener.deselectItem(i);
        }
    }
}

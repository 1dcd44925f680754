package adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import listeners.HistoryClickListener;

/**
 * Asks the adapter's listener to show the bottom sheet for the row index captured at bind time.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final HistoryListAdapter adapter;
    public final int position;

    public BottomSheetClickListener(HistoryListAdapter historyListAdapter, int i) {
        this.adapter = historyListAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryListAdapter historyListAdapter = this.adapter;
        int i = this.position;
        HistoryClickListener historyClickListener = historyListAdapter.listener;
        // A null listener throws UninitializedPropertyAccessException naming "listner" instead of
        // ignoring the click.
        if (historyClickListener != null) {
            historyClickListener.Itemclick("showBottomSheet", i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listner");
            // Never reached, because the call above always throws.
            throw null;
        }
    }
}

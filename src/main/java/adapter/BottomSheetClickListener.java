/*
 * Forwards a tap on a history row's menu icon to the adapter's HistoryClickListener as a
 * "showBottomSheet" item click, carrying the row position captured when the row was bound.
 */
package adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import listeners.HistoryClickListener;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final HistoryListAdapter adapter;
    public final int position;

    public BottomSheetClickListener(HistoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, not at bind time; a null listener
        // raises Kotlin's uninitialized-property exception instead of ignoring the tap.
        HistoryClickListener listener = adapter.listener;
        if (listener != null) {
            listener.Itemclick("showBottomSheet", position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listner");
            throw null;
        }
    }
}

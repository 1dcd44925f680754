/*
 * A RecyclerView adapter that always reports zero items, so a list attached to it renders nothing.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a count of 0 RecyclerView has no position to create a holder for; this throw is
        // reached only if a holder is requested anyway.
        throw new RuntimeException("No view is defined for empty list view.");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    }
}

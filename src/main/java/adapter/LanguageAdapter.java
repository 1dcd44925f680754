/*
 * Lists languages as rows with a title and a radio button, and tracks a single selected index in
 * selectedPosition. Each bind checks the radio only on the row at that index. It also attaches row
 * and radio click listeners that carry this adapter and the row position. selectedPosition is
 * public; after it changes, refresh or clearSelection rebinds the rows so the radios follow it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.handlers.IntSelectionCallback;
import video.master.downloader.R;
import video.master.downloader.model.LanguageModel;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    public final ArrayList<LanguageModel> languages;
    public final IntSelectionCallback listener;
    /**
     * -1 means no language is selected, so no radio is checked.
     */
    public int selectedPosition;

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RadioButton radioButton;

        public LanguageViewHolder(View view) {
            super(view);
            View titleFound = view.findViewById(R.id.tvTitle);
            this.titleView = (TextView) titleFound;
            View radioFound = view.findViewById(R.id.radioButton);
            this.radioButton = (RadioButton) radioFound;
        }
    }

    public LanguageAdapter(Context context, ArrayList<LanguageModel> languages, IntSelectionCallback listener) {
        this.languages = languages;
        this.listener = listener;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_list_item, viewGroup, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageModel languageModel = this.languages.get(position);
        holder.titleView.setText(languageModel.getLanguageName());
        // Setting the check state on every bind also unchecks recycled rows, so at most one bound
        // radio shows checked.
        holder.radioButton.setChecked(position == this.selectedPosition);
        // A new listener on each bind captures the current position, so a recycled holder does not
        // report its old row.
        holder.itemView.setOnClickListener(new LanguageRowClickListener(this, position));
        holder.radioButton.setOnClickListener(new LanguageRadioClickListener(this, position));
    }

    /** Rebinds every row, so the radios show the current selectedPosition. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        // Resets to no selection and redraws every row so the checked radio is cleared.
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }
}

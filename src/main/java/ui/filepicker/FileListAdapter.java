/*
 * Supplies rows for a file-picker list. getView inflates or recycles a row, caches its child views
 * in a FileViewHolder stored as the view tag, and fills the icon, name, date line and checkbox
 * from the FileItem at that position. Selection comes from the static SelectedFiles.files map
 * keyed by item path, which drives both the row animation and the checkbox state. A
 * parent-directory entry expected at position 0 gets a label instead of a date and never shows a
 * checkbox.
 */
package ui.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.filepicker.widget.MaterialCheckbox;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import res.Anim;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import settings.AdapterSettings;

import model.FileItem;
import model.FilePickerConfig;
import model.SelectedFiles;

import listener.CheckedChangeListener;

public final class FileListAdapter extends BaseAdapter {
    /**
     * Backs getCount, getItem and getView; positions index straight into this list.
     */
    public ArrayList<FileItem> items;
    public Context context;
    public AdapterSettings settings;
    public FilePickerConfig config;

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        FileViewHolder holder;
        View view = convertView;

        // Only new rows are inflated; recycled rows reuse the holder in their tag, so every field
        // set below must be reset on each call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(Layouts.dialog_file_list_item, parent, false);
            holder = new FileViewHolder(view);
            view.setTag(holder);
        } else
            holder = (FileViewHolder) view.getTag();

        final FileItem item = items.get(position);

        // The animation depends on whether this path is currently selected.
        if (SelectedFiles.files.containsKey(item.path))
            view.setAnimation(AnimationUtils.loadAnimation(context, Anim.marked_item_animation));
        else
            view.setAnimation(AnimationUtils.loadAnimation(context, Anim.unmarked_item_animation));

        // Directories hide the checkbox; files show it. Setting visibility each time undoes a
        // hidden state left on a recycled row by the parent-directory case.
        if (item.directory) {
            holder.iconView.setImageResource(Drawables.ic_type_folder);
            holder.iconView.setColorFilter(context.getResources().getColor(Colors.colorPrimary, context.getTheme()));

            // Throws NullPointerException if the adapter was built with a null config.
            Objects.requireNonNull(config);
            holder.markCheckbox.setVisibility(View.INVISIBLE);
        } else {
            holder.iconView.setImageResource(Drawables.ic_type_file);
            holder.iconView.setColorFilter(context.getResources().getColor(Colors.colorAccent, context.getTheme()));

            Objects.requireNonNull(config);
            holder.markCheckbox.setVisibility(View.VISIBLE);
        }

        holder.iconView.setContentDescription(item.name);
        holder.nameView.setText(item.name);

        // Both formats follow the device locale and its 12/24-hour setting.
        DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        final Date date = new Date(item.time);

        // The parent-directory row is recognised only at position 0 and by its name prefix; other
        // rows show last_edit filled with the date and then the time.
        if (position == 0 && item.name.startsWith(context.getString(Strings.label_parent_dir)))
            holder.typeView.setText(Strings.label_parent_directory);
        else
            holder.typeView.setText(String.format(context.getString(Strings.last_edit), dateFormat.format(date), timeFormat.format(date)));

        // Only file rows reach this block, since directories were made invisible above.
        if (holder.markCheckbox.getVisibility() == View.VISIBLE) {
            if (position == 0 && item.name.startsWith(context.getString(Strings.label_parent_dir)))
                holder.markCheckbox.setVisibility(View.INVISIBLE);

            // Always set explicitly, so a recycled row never keeps the previous item's checked
            // state.
            if (SelectedFiles.files.containsKey(item.path))
                holder.markCheckbox.setChecked(true);
            else
                holder.markCheckbox.setChecked(false);
        }

        holder.markCheckbox.setOnCheckedChangedListener(new CheckedChangeListener() {
        });
        return view;
    }

    /**
     * Caches findViewById lookups for one row so recycled rows skip the search.
     */
    public final class FileViewHolder {
        public TextView nameView;
        public TextView typeView;
        public ImageView iconView;
        public MaterialCheckbox markCheckbox;

        public FileViewHolder(View view) {
            nameView = view.findViewById(Ids.fname);
            typeView = view.findViewById(Ids.ftype);
            iconView = view.findViewById(Ids.image_type);
            markCheckbox = view.findViewById(Ids.file_mark);
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever items are reordered or removed.
        return position;
    }

    /**
     * Keeps the given list and context rather than copying them.
     */
    public FileListAdapter(ArrayList<FileItem> items, Context context, FilePickerConfig config) {
        this.items = items;
        this.context = context;
        this.config = config;
    }
}

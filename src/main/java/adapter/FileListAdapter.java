/*
 * Shows a list of files as thumbnail rows. The item count comes from the file list, and is zero
 * when that list is null. Each row is inflated from a data-binding layout, and binding loads the
 * thumbnail through Glide from the file path. A play icon marks files whose extension is exactly
 * ".mp4". A tap goes to OpenFileClickListener with the extension and file, and a long press goes
 * to DeleteFileLongClickListener with the position and file.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import listeners.FileClickListener;
import video.master.downloader.R;
import video.master.downloader.databinding.ItemsFileViewBinding;

public final class FileListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Created on the first onCreateViewHolder from that parent's context, then reused for every
     * later row.
     */
    public LayoutInflater inflater;

    public final ArrayList<File> files;
    public final FileClickListener listener;

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public ItemsFileViewBinding binding;

        public FileViewHolder(ItemsFileViewBinding itemsFileViewBinding) {
            super(itemsFileViewBinding.getRoot());
            this.binding = itemsFileViewBinding;
        }
    }

    public FileListAdapter(Context context, ArrayList<File> files, FileClickListener fileListClickInterface) {
        this.context = context;
        this.files = files;
        this.listener = fileListClickInterface;
    }

    @Override
    public int getItemCount() {
        ArrayList<File> arrayList = this.files;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        LayoutInflater layoutInflater = this.inflater;
        Intrinsics.checkNotNull(layoutInflater);
        View viewInflate = layoutInflater.inflate(R.layout.items_file_view, viewGroup, false);
        // DataBindingUtil.bind attaches the generated binding to the inflated view; the cast below
        // relies on items_file_view producing an ItemsFileViewBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(viewInflate);
        return new FileViewHolder((ItemsFileViewBinding) viewDataBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        ArrayList<File> arrayList = this.files;
        Intrinsics.checkNotNull(arrayList);
        File file = arrayList.get(position);
        // Any exception while binding is caught and ignored, so the row keeps whatever the holder
        // showed before.
        try {
            // For "clip.v2.mp4" the last dot gives ".mp4", with the dot included; for "notes" the
            // extension is the empty string.
            String name = file.getName();
            // A name without a dot has no extension.
            String extension = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf("."));
            // The match is exact, so ".MP4" shows no play icon.
            if (Intrinsics.areEqual(extension, ".mp4")) {
                fileViewHolder.binding.playIcon.setVisibility(View.VISIBLE);
            } else {
                fileViewHolder.binding.playIcon.setVisibility(View.GONE);
            }
            fileViewHolder.itemView.setOnClickListener(new OpenFileClickListener(extension, this, file));
            // Both listeners keep the file and the position as they were at bind time.
            fileViewHolder.itemView.setOnLongClickListener(new DeleteFileLongClickListener(this, position, file));
            Glide.with(this.context).load(file.getPath()).into(fileViewHolder.binding.thumbnail);
        } catch (Exception unused) {
        }
    }
}

/*
 * Shows downloaded files in a RecyclerView, mixed with native ad rows. The constructor inserts
 * empty DownloadDB placeholders into the given list. getItemViewType later recognises them by
 * their empty url and title, and uses that to choose an ad layout or a file layout. Ad holders
 * start a NativeAdLoader as soon as they are created. File holders are filled in onBindViewHolder,
 * which builds each file's path to show its size and thumbnail. Per-row listeners keep the bound
 * position and send menu taps, row taps and checkbox changes to three separate listener objects.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.finished.actions.DownloadActionListener;
import ads.NativeAdLoader;
import callbacks.ItemMenuListener;
import app.core.AdConstants;
import listeners.ItemSelectListener;
import video.master.downloader.R;
import video.master.downloader.activity.PrivateFileListActivity;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.UtilFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter for Downloaded Items
 */
public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Receives selectItem and deselectItem from CheckChangeListener, and onSelectAll calls during
     * binding.
     */
    public final ItemMenuListener listener;
    /**
     * When true, file paths come from PrivateFileListActivity.hiddenPath instead of being built
     * from the download directory and the title.
     */
    public final boolean hidden;
    public final ItemSelectListener actionListener;
    /**
     * Receives accept("menu", item) when a row's menu icon is tapped.
     */
    public final DownloadActionListener menuListener;
    public final String screenName;
    /**
     * An empty id stops AdViewHolder from starting a NativeAdLoader, but the placeholder row is
     * still shown.
     */
    public final String adId;
    /**
     * Spacing for the repeating placeholders; 0 turns that placement off.
     */
    public final int adInterval;
    /**
     * After construction this is the same list object as dataList, so a lookup by position here
     * also sees the inserted placeholders.
     */
    public final List<DownloadDB> items;
    /**
     * Starts as "default", which leaves checkboxes untouched during binding; only the exact
     * strings "true" and "false" change them.
     */
    public String selectionMode;
    public ArrayList<DownloadDB> dataList;

    public DownloadAdapter(Context context, List<DownloadDB> list, ItemMenuListener itemMenuListener, ItemSelectListener itemSelectionListener, DownloadActionListener downloadActionListener, boolean hidden, String screenName, String adId, String adType, int adInterval) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(itemMenuListener, "listner");
        Intrinsics.checkNotNullParameter(itemSelectionListener, "listner2");
        Intrinsics.checkNotNullParameter(downloadActionListener, "listener3");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.context = context;
        this.items = list;
        this.listener = itemMenuListener;
        this.actionListener = itemSelectionListener;
        this.menuListener = downloadActionListener;
        this.hidden = hidden;
        this.screenName = screenName;
        this.adId = adId;
        this.adInterval = adInterval;
        this.selectionMode = "default";
        this.dataList = new ArrayList();
        // The cast makes dataList the caller's own list, so the inserts below change that list.
        // The argument must be an ArrayList, or the cast throws ClassCastException.
        this.dataList = (ArrayList<DownloadDB>) list;
        UtilFunction.Companion companion = UtilFunction.Companion;
        // These two per-screen values choose the placement: a showListValue of 1 means repeating
        // placeholders; otherwise a staticCount other than -1 means a single placeholder at that
        // index.
        int showListValue = companion.getShowListValue(screenName, AdConstants.NATIVE_LIST);
        int staticCount = companion.getStaticCount(screenName, AdConstants.NATIVE_LIST);
        // Empty entries act as placeholders for native ad rows
        if (showListValue == 1) {
            int size = this.dataList.size();
            int index = 1;
            // The loop runs index from 1 to the original size while the list grows. With 5 items and
            // adInterval 2, placeholders go in at index 2 and then at index 4, giving 7 rows. An
            // adInterval of 0 or an empty list adds nothing.
            if (1 <= size) {
                while (true) {
                    int next = index + 1;
                    // The index < size test keeps placeholders strictly inside the list, so none
                    // is ever appended after the last item.
                    if (this.adInterval != 0 && index % this.adInterval == 0 && index < this.dataList.size()) {
                        // Every field is an empty string, zero or false, which getItemViewType
                        // reads as the ad marker.
                        this.dataList.add(index, new DownloadDB("", "", "", "", false, "", "", "", "", (long) 0, (long) 0, (long) 0, (long) 0, 0, (long) 0, 0));
                    }
                    if (index != size) {
                        index = next;
                    } else {
                        return;
                    }
                }
            }
        } else if (staticCount != -1 && this.dataList.size() >= staticCount) {
            // The size test allows an index equal to the size, which appends. With 3 items, a
            // staticCount of 3 makes the placeholder row 4, while a staticCount of 4 adds nothing.
            this.dataList.add(staticCount, new DownloadDB("", "", "", "", false, "", "", "", "", (long) 0, (long) 0, (long) 0, (long) 0, 0, (long) 0, 0));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder, ad or file, is marked not recyclable, so RecyclerView will not put it back
        // in its pool to reuse for another position.
        holder.setIsRecyclable(false);
        // Ad rows need nothing here, because their ad was requested when the holder was created.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // items is dataList, so position matches the index that getItemViewType used.
            itemViewHolder.titleText.setText(this.items.get(position).getTitle());
            ImageView menu = itemViewHolder.menuButton;
            // The menu listener reads items at tap time, so it gets whatever entry sits at this
            // index then.
            menu.setOnClickListener(new MenuClickListener(this, position));
            String filePath;
            // In hidden mode, all three file-type branches build the same path from the
            // directory and the result of StringsKt.replace on the title.
            if (this.hidden) {
                if (StringsKt.contains(this.items.get(position).getFileType(), "video", false)) {
                    filePath = PrivateFileListActivity.hiddenPath(this.items.get(position));
                } else if (StringsKt.contains(this.items.get(position).getFileType(), "audio", false)) {
                    filePath = PrivateFileListActivity.hiddenPath(this.items.get(position));
                } else {
                    filePath = PrivateFileListActivity.hiddenPath(this.items.get(position));
                }
            } else if (StringsKt.contains(this.items.get(position).getFileType(), "video", false)) {
                // The extension is appended only when the StringsKt.endsWith check on the title is false.
                filePath = StringsKt.endsWith(this.items.get(position).getTitle(), ".mp4", false) ? this.items.get(position).getDownload_directoryPath() + '/' + this.items.get(position).getTitle() : this.items.get(position).getDownload_directoryPath() + '/' + this.items.get(position).getTitle() + ".mp4";
            } else if (StringsKt.contains(this.items.get(position).getFileType(), "audio", false)) {
                // Reached only for types without "video". The endsWith check is case-sensitive, so
                // a title ending in ".MP3" still gets ".mp3" appended.
                filePath = StringsKt.endsWith(this.items.get(position).getTitle(), ".mp3", false) ? this.items.get(position).getDownload_directoryPath() + '/' + this.items.get(position).getTitle() : this.items.get(position).getDownload_directoryPath() + '/' + this.items.get(position).getTitle() + ".mp3";
            } else {
                // Any other type keeps a title that ends in .jpg, .webp or .jpeg and otherwise
                // appends .jpg, so "pic.png" becomes "pic.png.jpg".
                if (StringsKt.endsWith(this.items.get(position).getTitle(), ".jpg", false) || StringsKt.endsWith(this.items.get(position).getTitle(), ".webp", false) || StringsKt.endsWith(this.items.get(position).getTitle(), ".jpeg", false)) {
                    filePath = this.items.get(position).getDownload_directoryPath() + '/' + this.items.get(position).getTitle();
                } else {
                    filePath = this.items.get(position).getDownload_directoryPath() + '/' + this.items.get(position).getTitle() + ".jpg";
                }
            }
            // If no file exists at the built path, the size shows a single space, but Glide is
            // still given the same path.
            File file = new File(filePath);
            if (file.exists()) {
                itemViewHolder.sizeText.setText(UtilFunction.Companion.formatFileSize(file.length()));
            } else {
                itemViewHolder.sizeText.setText(" ");
            }
            // Audio rows get a fixed waveform icon with 24 pixels of padding on each side. Every
            // other type, video included, goes to Glide to decode a thumbnail from the file path.
            if (!StringsKt.contains(this.items.get(position).getFileType(), "video", false)) {
                if (StringsKt.contains(this.items.get(position).getFileType(), "audio", false)) {
                    itemViewHolder.thumbnail.setPadding(24, 24, 24, 24);
                    itemViewHolder.thumbnail.setImageResource(R.drawable.img_audio_wave);
                } else {
                    if (!StringsKt.contains(this.items.get(position).getFileType(), "image", false)) {
                        StringsKt.contains(this.items.get(position).getFileType(), "binary", false);
                    }
                    Glide.with(this.context).load(filePath).into(itemViewHolder.thumbnail);
                }
            } else {
                Glide.with(this.context).load(filePath).into(itemViewHolder.thumbnail);
            }
            // A newly created holder has no checkbox listener yet, so these setChecked calls
            // report only through onSelectAll, not through selectItem or deselectItem.
            if (Intrinsics.areEqual(this.selectionMode, "true")) {
                this.listener.onSelectAll(true, this.items.get(position));
                itemViewHolder.checkBox.setChecked(true);
            } else if (Intrinsics.areEqual(this.selectionMode, "false")) {
                this.listener.onSelectAll(false, this.items.get(position));
                itemViewHolder.checkBox.setChecked(false);
            }
            // Attached after the selection sync, using the position bound now; later taps on the
            // checkbox go to selectItem or deselectItem.
            itemViewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
            // A click on the whole row goes to openFile.
            holder.itemView.setOnClickListener(new DeleteClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes placeholders, since they live in dataList.
        return this.dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry whose url and title are both empty counts as an ad row (type 1), whether or
        // not the constructor inserted it; all others are file rows (type 2).
        return (this.dataList.get(position).getUrl().length() == 0 && this.dataList.get(position).getTitle().length() == 0) ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_adtype_small, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.\u2026ype_small, parent, false)");
            viewHolder = new AdViewHolder(view);
        } else {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_add_to_private_list_layout, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n          \u2026st_layout, parent, false)");
            viewHolder = new ItemViewHolder(inflate);
        }
        return viewHolder;
    }


    /**
     * Looks up the file row's views once; each checkNotNullExpressionValue call fails straight
     * away if the item layout lacks that id.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public TextView sizeText;

        public RoundedImageView thumbnail;

        public ImageView menuButton;

        public CheckBox checkBox;

        public ItemViewHolder(View view) {
            super(view);

            this.titleText = view.findViewById(R.id.tvTitle);

            Intrinsics.checkNotNullExpressionValue(this.titleText, "itemView.findViewById(R.id.tvTitle)");

            this.sizeText = view.findViewById(R.id.tvSize);

            Intrinsics.checkNotNullExpressionValue(this.sizeText, "itemView.findViewById(R.id.tvSize)");

            this.thumbnail = view.findViewById(R.id.ivThumb);

            Intrinsics.checkNotNullExpressionValue(this.thumbnail, "itemView.findViewById(R.id.ivThumb)");

            this.checkBox = view.findViewById(R.id.checkBox);

            Intrinsics.checkNotNullExpressionValue(this.checkBox, "itemView.findViewById(R.id.checkBox)");

            this.menuButton = view.findViewById(R.id.ivMenu);

            Intrinsics.checkNotNullExpressionValue(this.menuButton, "itemView.findViewById(R.id.ivMenu)");
        }

    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);

            this.adContainer = view.findViewById(R.id.native_ad_container);

            Intrinsics.checkNotNullExpressionValue(this.adContainer, "itemView.findViewById(R.id.native_ad_container)");
            boolean hasAdId = true;
            if (DownloadAdapter.this.adId.length() <= 0)
                hasAdId = false;

            if (hasAdId) {
                // Each ad holder that is created starts its own loader with the "small_template"
                // name and this screen's name; the loader object is not kept.
                new NativeAdLoader(DownloadAdapter.this.context, this.adContainer, "small_template", DownloadAdapter.this.screenName);
            }
        }

    }
}

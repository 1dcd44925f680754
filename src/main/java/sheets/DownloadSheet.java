/*
 * Bottom sheet of actions for one finished download, built with the download record and a
 * callback. onCreate closes the sheet when it was rebuilt without the callback. onViewCreated
 * loads at most one ad and binds eight text views. It shows the download's title and labels the
 * preview action by file type. Each action is wired to a listener built from this sheet plus a
 * string key or number, while the website action gets the shared do-nothing listener.
 */
package sheets;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import app.finished.actions.DownloadActionListener;
import ads.BannerAdLoader;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.handlers.BackOrSettingsOrMoveToPrivateClickListener;
import app.handlers.GalleryClickListener;
import app.handlers.UpgradeOrDeleteClickListener;
import kotlin.text.StringsKt;
import video.master.downloader.R;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.DownloadViewModel;

public final class DownloadSheet extends BottomSheetDialogFragment {
    public String bannerId = "";
    public String nativeId = "";
    /**
     * Supplies the title and file type shown in the sheet. Null after the no-argument constructor.
     */
    public DownloadDB item;
    /**
     * Only this field is tested in onCreate. The two-argument constructor sets it together with
     * item, so null here means the sheet was rebuilt empty.
     */
    public DownloadActionListener callback;
    /**
     * Every view field is assigned in onViewCreated and stays null until that method runs.
     */
    public TextView deleteView;
    public TextView downloadLocationView;
    public TextView goToWebsiteView;
    public TextView moveToPrivateView;
    public TextView previewView;
    public TextView renameView;
    public TextView shareView;
    public TextView titleView;

    public DownloadSheet(DownloadDB downloadDB, DownloadActionListener downloadActionListener) {
        this.item = downloadDB;
        this.callback = downloadActionListener;
    }

    /** The system's way to make the sheet again; without its download and callback it closes. */
    public DownloadSheet() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.callback == null) dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Installs a process-wide VM policy built with no detections enabled. It therefore affects
        // the whole app, not only this sheet.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        UtilFunction.Companion companion = UtilFunction.Companion;
        String placement = AdConstants.SCREEN_DOWNLOAD_SHEET;
        String bannerKey = AdConstants.BANNER;
        // The native ad is loaded first when its setting is non-empty.
        this.bannerId = companion.getSettingValue(placement, bannerKey);
        companion.getAdType(placement, bannerKey);
        String nativeKey = AdConstants.NATIVE;
        this.nativeId = companion.getSettingValue(placement, nativeKey);
        companion.getAdType(placement, nativeKey);
        if (this.nativeId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new NativeAdLoader(context, (LinearLayout) adContainer, "small_template", placement);
        } else if (this.bannerId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new BannerAdLoader(context, (LinearLayout) adContainer, placement);
        }
        // Creates or reuses the fragment-scoped view model and discards the reference.
        new ViewModelProvider(this).get(DownloadViewModel.class);
        this.titleView = (TextView) view.findViewById(R.id.tvTitleFileName);
        this.previewView = (TextView) view.findViewById(R.id.tvPreview);
        this.moveToPrivateView = (TextView) view.findViewById(R.id.tvMoveToPrivate);
        this.renameView = (TextView) view.findViewById(R.id.tvRename);
        this.shareView = (TextView) view.findViewById(R.id.tvShare);
        this.goToWebsiteView = (TextView) view.findViewById(R.id.tvGoToWebSite);
        this.downloadLocationView = (TextView) view.findViewById(R.id.tvDownloadLocation);
        this.deleteView = (TextView) view.findViewById(R.id.tvDelete);
        // Throws NullPointerException right away if the layout has no tvTitleFileName view.
        Objects.requireNonNull(this.titleView);
        this.titleView.setText(this.item.getTitle());
        // Case-insensitive substring match on the file type. For example, "Video/MP4" or
        // "audio/mpeg" gets "Play", while "application/pdf" gets "Preview".
        if (StringsKt.contains(this.item.getFileType(), "video", true)) {
            Objects.requireNonNull(this.previewView);
            this.previewView.setText("Play");
        } else if (StringsKt.contains(this.item.getFileType(), "audio", true)) {
            Objects.requireNonNull(this.previewView);
            this.previewView.setText("Play");
        } else {
            Objects.requireNonNull(this.previewView);
            this.previewView.setText("Preview");
        }
        Objects.requireNonNull(this.previewView);
        // Preview, rename and share share one listener class, told apart by the strings "play",
        // "Rename" and "Share". The key stays "play" even when the label reads "Preview".
        this.previewView.setOnClickListener(new SheetOptionClickListener(this, "play"));
        Objects.requireNonNull(this.moveToPrivateView);
        this.moveToPrivateView.setOnClickListener(new BackOrSettingsOrMoveToPrivateClickListener(this, 2));
        Objects.requireNonNull(this.renameView);
        this.renameView.setOnClickListener(new SheetOptionClickListener(this, "Rename"));
        Objects.requireNonNull(this.shareView);
        this.shareView.setOnClickListener(new SheetOptionClickListener(this, "Share"));
        Objects.requireNonNull(this.goToWebsiteView);
        // Tapping the website action does nothing.
        this.goToWebsiteView.setOnClickListener(NoOpClickListener.Instance);
        Objects.requireNonNull(this.downloadLocationView);
        // The download-location and delete actions each get a listener built from this sheet and
        // the number 1. The listener classes differ.
        this.downloadLocationView.setOnClickListener(new GalleryClickListener(this, 1));
        Objects.requireNonNull(this.deleteView);
        this.deleteView.setOnClickListener(new UpgradeOrDeleteClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws if the fragment has no context yet. The context itself is not used.
        Objects.requireNonNull(getContext());
        return layoutInflater.inflate(R.layout.bottom_sheet_finished_drover, viewGroup, false);
    }
}

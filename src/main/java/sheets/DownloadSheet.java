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
import app.handlers.ConfirmPinClickListener;
import app.handlers.GalleryClickListener;
import app.handlers.HistoryClickListener;
import kotlin.text.StringsKt;
import video.master.downloader.R;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.DownloadViewModel;

/**
 * Action sheet for one finished download. downloadDb supplies the title and the file type that
 * decides the preview label.
 */
public final class DownloadSheet extends BottomSheetDialogFragment {
    public static final int defaultValue = 0;
    public String adId = "";
    public String bannerAdId = "";
    public DownloadDB downloadDb;
    public DownloadActionListener listener;
    /** listener and downloadDb under the names the option handlers read. */
    public DownloadActionListener callback;
    public DownloadDB item;
    public TextView deleteView;
    public TextView downloadLocationView;
    public TextView goToWebsiteView;
    public TextView moveToPrivateView;
    public TextView previewView;
    public TextView renameView;
    public TextView shareView;
    public TextView titleView;

    public DownloadSheet(DownloadDB downloadDB, DownloadActionListener downloadActionListener) {
        this.downloadDb = downloadDB;
        this.listener = downloadActionListener;
        this.callback = downloadActionListener;
        this.item = downloadDB;
    }

    /** The system's way to make the sheet again; without its download and listener it closes. */
    public DownloadSheet() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.listener == null) dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Replaces the process-wide VM policy with one that detects nothing. The change stays in
        // effect after this sheet closes.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        UtilFunction.Companion companion = UtilFunction.Companion;
        String placement = AdConstants.SCREEN_DOWNLOAD_SHEET;
        AdConstants adConstants = AdConstants.INSTANCE;
        String bannerKey = AdConstants.BANNER;
        // adId gets the banner setting and bannerAdId the native one. The native ad is loaded
        // first when its setting is non-empty.
        this.adId = companion.getSettingValue(placement, bannerKey);
        companion.getAdType(placement, bannerKey);
        String nativeKey = AdConstants.NATIVE;
        this.bannerAdId = companion.getSettingValue(placement, nativeKey);
        companion.getAdType(placement, nativeKey);
        if (this.bannerAdId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new NativeAdLoader(context, (LinearLayout) adContainer, "small_template", placement);
        } else if (this.adId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new BannerAdLoader(context, (LinearLayout) adContainer, placement);
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // The view model is only created here, scoped to this fragment. The returned instance is
        // not kept.
        viewModelProvider.get(DownloadViewModel.class);
        this.titleView = (TextView) view.findViewById(R.id.tvTitleFileName);
        this.previewView = (TextView) view.findViewById(R.id.tvPreview);
        this.moveToPrivateView = (TextView) view.findViewById(R.id.tvMoveToPrivate);
        this.renameView = (TextView) view.findViewById(R.id.tvRename);
        this.shareView = (TextView) view.findViewById(R.id.tvShare);
        this.goToWebsiteView = (TextView) view.findViewById(R.id.tvGoToWebSite);
        this.downloadLocationView = (TextView) view.findViewById(R.id.tvDownloadLocation);
        this.deleteView = (TextView) view.findViewById(R.id.tvDelete);
        TextView textView = this.titleView;
        // Each requireNonNull fails with NullPointerException if the layout lacks that id, before
        // the view is used.
        Objects.requireNonNull(textView);
        textView.setText(this.downloadDb.getTitle());
        // Video and audio both read "Play"; any other file type reads "Preview".
        if (StringsKt.contains(this.downloadDb.getFileType(), "video", true)) {
            TextView videoLabel = this.previewView;
            Objects.requireNonNull(videoLabel);
            videoLabel.setText("Play");
        } else if (StringsKt.contains(this.downloadDb.getFileType(), "audio", true)) {
            TextView audioLabel = this.previewView;
            Objects.requireNonNull(audioLabel);
            audioLabel.setText("Play");
        } else {
            TextView otherLabel = this.previewView;
            Objects.requireNonNull(otherLabel);
            otherLabel.setText("Preview");
        }
        View preview = this.previewView;
        Objects.requireNonNull(preview);
        preview.setOnClickListener(new SheetOptionClickListener(this, "play"));
        View moveToPrivate = this.moveToPrivateView;
        Objects.requireNonNull(moveToPrivate);
        moveToPrivate.setOnClickListener(new ConfirmPinClickListener(this, 2));
        View rename = this.renameView;
        Objects.requireNonNull(rename);
        rename.setOnClickListener(new SheetOptionClickListener(this, "Rename"));
        View share = this.shareView;
        Objects.requireNonNull(share);
        share.setOnClickListener(new SheetOptionClickListener(this, "Share"));
        View goToWebsite = this.goToWebsiteView;
        Objects.requireNonNull(goToWebsite);
        // Go-to-website uses the shared no-op listener, so tapping it has no effect.
        goToWebsite.setOnClickListener(NoOpClickListener.Instance);
        View downloadLocation = this.downloadLocationView;
        Objects.requireNonNull(downloadLocation);
        downloadLocation.setOnClickListener(new GalleryClickListener(this, 1));
        View delete = this.deleteView;
        Objects.requireNonNull(delete);
        delete.setOnClickListener(new HistoryClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Throws NullPointerException if the fragment has no context when the view is created.
        Objects.requireNonNull(getContext());
        return layoutInflater.inflate(R.layout.bottom_sheet_finished_drover, viewGroup, false);
    }
}

package sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ads.BannerAdLoader;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.handlers.MultiActionClickListener;
import app.handlers.ShareClickListener;
import listeners.HistoryClickListener;
import app.dashboard.observers.FragmentClickListener;
import video.master.downloader.R;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.HistoryViewModel;
import wrappers.ClickListenerWrapper;

/**
 * Bookmark action sheet. The listener and sheetType are kept exactly as passed to the constructor.
 */
public final class BookmarksSheet extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    public final HistoryClickListener listener;
    public String adId = "";
    public String bannerAdId = "";
    public final int sheetType;

    public BookmarksSheet(HistoryClickListener historyClickListener, int sheetType) {
        this.listener = historyClickListener;
        this.sheetType = sheetType;
    }

    /** The form the system uses when it makes the sheet again; with no listener the sheet closes. */
    public BookmarksSheet() {
        this(null, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (listener == null) dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each id must exist in the layout. findViewById returns null for a missing one, and the
        // later setOnClickListener call then throws NullPointerException.
        View newTab = view.findViewById(R.id.tvNewTab);
        TextView tvNewTab = (TextView) newTab;
        View edit = view.findViewById(R.id.tvEdit);
        TextView tvEdit = (TextView) edit;
        View share = view.findViewById(R.id.tvShare);
        TextView tvShare = (TextView) share;
        View copyLink = view.findViewById(R.id.tvCopyLink);
        TextView tvCopyLink = (TextView) copyLink;
        View delete = view.findViewById(R.id.tvDelete);
        TextView tvDelete = (TextView) delete;
        View adView = view.findViewById(R.id.adView);
        LinearLayout linearLayout = (LinearLayout) adView;
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned until the sheet is destroyed.
        HistoryViewModel historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        UtilFunction.Companion companion = UtilFunction.Companion;
        String placement = AdConstants.SCREEN_BOOKMARKS_SHEET;
        AdConstants adConstants = AdConstants.INSTANCE;
        String bannerKey = AdConstants.BANNER;
        // Despite the names, adId holds the banner setting and bannerAdId the native one.
        this.adId = companion.getSettingValue(placement, bannerKey);
        companion.getAdType(placement, bannerKey);
        String nativeKey = AdConstants.NATIVE;
        this.bannerAdId = companion.getSettingValue(placement, nativeKey);
        companion.getAdType(placement, nativeKey);
        // Native takes priority over banner. With both settings empty, no ad is loaded and the
        // container stays as inflated.
        if (this.bannerAdId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new NativeAdLoader(context, (LinearLayout) adContainer, "small_template", placement);
        } else if (this.adId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new BannerAdLoader(context, (LinearLayout) adContainer, placement);
        }
        tvNewTab.setOnClickListener(new FragmentClickListener(this, 1));
        tvEdit.setOnClickListener(new MultiActionClickListener(this, 2));
        tvShare.setOnClickListener(new ShareClickListener(this, 1));
        tvCopyLink.setOnClickListener(new ClickListenerWrapper(this, 5));
        tvDelete.setOnClickListener(new ClickListenerWrapper(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bottom_sheet_bookamrks_drover, viewGroup, false);
    }

    public static final class Companion {
    }
}

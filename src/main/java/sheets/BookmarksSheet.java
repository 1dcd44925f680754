/*
 * Bottom sheet of actions for one bookmark entry, holding the listener and list position given at
 * construction. onCreate closes the sheet when it was rebuilt without a listener. onViewCreated
 * loads at most one ad for the bookmarks placement, then gives each of five action texts a click
 * listener built from this sheet and a case number. Copy link and delete share one listener class.
 */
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
import app.handlers.StartOrUpgradeOrEditClickListener;
import app.handlers.BackOrShareClickListener;
import listeners.HistoryClickListener;
import app.dashboard.observers.SearchOrNewTabClickListener;
import video.master.downloader.R;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.HistoryViewModel;
import wrappers.SheetDeleteOrCopyClickListener;

/**
 * Bookmark action sheet. The listener and position are kept exactly as passed to the constructor.
 */
public final class BookmarksSheet extends BottomSheetDialogFragment {
    /**
     * Null only after the no-argument constructor, and onCreate turns that case into a dismissal.
     */
    public final HistoryClickListener listener;
    public String bannerId = "";
    public String nativeId = "";
    /**
     * Index of the entry in its list, or 0 from the no-argument constructor.
     */
    public final int position;

    public BookmarksSheet(HistoryClickListener historyClickListener, int position) {
        this.listener = historyClickListener;
        this.position = position;
    }

    /** The form the system uses when it makes the sheet again; with no listener the sheet closes. */
    public BookmarksSheet() {
        this(null, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Neither field is stored in the fragment arguments, so a rebuilt instance has no
        // listener. Dismissing keeps its actions from being shown.
        if (listener == null) dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView tvNewTab = view.findViewById(R.id.tvNewTab);
        TextView tvEdit = view.findViewById(R.id.tvEdit);
        TextView tvShare = view.findViewById(R.id.tvShare);
        TextView tvCopyLink = view.findViewById(R.id.tvCopyLink);
        TextView tvDelete = view.findViewById(R.id.tvDelete);
        LinearLayout linearLayout = view.findViewById(R.id.adView);
        // Creates or reuses the view model scoped to this fragment. The reference is not used
        // again in this method.
        HistoryViewModel historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        UtilFunction.Companion companion = UtilFunction.Companion;
        String placement = AdConstants.SCREEN_BOOKMARKS_SHEET;
        String bannerKey = AdConstants.BANNER;
        this.bannerId = companion.getSettingValue(placement, bannerKey);
        companion.getAdType(placement, bannerKey);
        String nativeKey = AdConstants.NATIVE;
        this.nativeId = companion.getSettingValue(placement, nativeKey);
        companion.getAdType(placement, nativeKey);
        // Native is checked before banner, so a non-empty native setting suppresses the banner.
        // With both empty, no loader is made.
        if (this.nativeId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new NativeAdLoader(context, (LinearLayout) adContainer, "small_template", placement);
        } else if (this.bannerId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new BannerAdLoader(context, (LinearLayout) adContainer, placement);
        }
        // Each action gets a listener built from this sheet and a number. The class plus the
        // number decide what a tap does.
        tvNewTab.setOnClickListener(new SearchOrNewTabClickListener(this, 1));
        tvEdit.setOnClickListener(new StartOrUpgradeOrEditClickListener(this, 2));
        tvShare.setOnClickListener(new BackOrShareClickListener(this, 1));
        // Copy link and delete use the same listener class, told apart only by the numbers 5 and
        // 3.
        tvCopyLink.setOnClickListener(new SheetDeleteOrCopyClickListener(this, 5));
        tvDelete.setOnClickListener(new SheetDeleteOrCopyClickListener(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated unattached, because the fragment framework adds the returned view to its
        // container.
        return layoutInflater.inflate(R.layout.bottom_sheet_bookamrks_drover, viewGroup, false);
    }
}

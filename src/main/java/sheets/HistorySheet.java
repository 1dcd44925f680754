/*
 * Bottom sheet of actions for one history entry, built with a listener and list position. onCreate
 * closes the sheet when it was rebuilt without the listener. onViewCreated loads at most one ad
 * for the history placement and fetches the view model. It then checks the optional URL, icon and
 * title arguments and wires five action texts to listeners built from this sheet and case numbers.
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

import wrappers.SheetDeleteOrCopyClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import ads.BannerAdLoader;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.handlers.HowToOrTabsOrDeleteClickListener;
import app.handlers.ClearHistoryOrSearchOrCopyClickListener;
import app.handlers.TabActionClickListener;
import app.handlers.TabResetClickListener;
import listeners.HistoryClickListener;
import video.master.downloader.R;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.HistoryViewModel;

public final class HistorySheet extends BottomSheetDialogFragment {
    /**
     * Null only after the no-argument constructor, and onCreate then dismisses the sheet.
     */
    public final HistoryClickListener listener;
    public String bannerId = "";
    public String nativeId = "";
    /**
     * Index of the entry in its list, or 0 when built without arguments.
     */
    public final int position;

    public HistorySheet(HistoryClickListener historyClickListener, int position) {
        this.listener = historyClickListener;
        this.position = position;
    }

    /** The form the system uses when it makes the sheet again; with no listener the sheet closes. */
    public HistorySheet() {
        this(null, 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The listener is not kept in the arguments, so a rebuilt sheet has none and closes
        // instead of showing its actions.
        if (listener == null) dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView tvNewTab = view.findViewById(R.id.tvNewTab);
        TextView tvShare = view.findViewById(R.id.tvShare);
        TextView tvCopyLink = view.findViewById(R.id.tvCopyLink);
        TextView tvDelete = view.findViewById(R.id.tvDelete);
        TextView tvBatchDelete = view.findViewById(R.id.tvBatchDelete);
        UtilFunction.Companion companion = UtilFunction.Companion;
        String placement = AdConstants.SCREEN_HISTORY_SHEET;
        String bannerKey = AdConstants.BANNER;
        this.bannerId = companion.getSettingValue(placement, bannerKey);
        companion.getAdType(placement, bannerKey);
        String nativeKey = AdConstants.NATIVE;
        this.nativeId = companion.getSettingValue(placement, nativeKey);
        companion.getAdType(placement, nativeKey);
        // The native setting (nativeId) wins over the banner setting (bannerId); neither loads when
        // both are empty.
        if (this.nativeId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new NativeAdLoader(context, (LinearLayout) adContainer, "small_template", placement);
        } else if (this.bannerId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new BannerAdLoader(context, (LinearLayout) adContainer, placement);
        }
        // Creates or reuses the view model scoped to this fragment. The returned instance is not
        // kept.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModelProvider.get(HistoryViewModel.class);
        // Values are checked but never stored. A "stringURL" key holding null throws
        // NullPointerException. The icon and title checks skip null values before requireNonNull,
        // so they cannot throw.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("stringURL")) {
            Objects.requireNonNull(arguments.getString("stringURL"));
        }
        if (arguments != null && arguments.containsKey("icon") && arguments.getByteArray("icon") != null) {
            Objects.requireNonNull(arguments.getByteArray("icon"));
        }
        if (arguments != null && arguments.containsKey("title") && arguments.getString("title") != null) {
            Objects.requireNonNull(arguments.getString("title"));
        }
        // Each action is bound to a different listener class with this sheet and a number. The
        // class and number together select the action.
        tvNewTab.setOnClickListener(new TabActionClickListener(this, 2));
        tvShare.setOnClickListener(new TabResetClickListener(this, 2));
        tvCopyLink.setOnClickListener(new ClearHistoryOrSearchOrCopyClickListener(this, 2));
        tvDelete.setOnClickListener(new HowToOrTabsOrDeleteClickListener(this, 3));
        // Batch delete reuses the listener class that BookmarksSheet uses for copy and delete,
        // here with the number 2.
        tvBatchDelete.setOnClickListener(new SheetDeleteOrCopyClickListener(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated unattached, since the fragment framework attaches the returned view to its
        // container.
        return layoutInflater.inflate(R.layout.bottom_sheet_history_drover, viewGroup, false);
    }
}

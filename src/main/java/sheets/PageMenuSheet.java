/*
 * Bottom-sheet menu for a page, given the page's URL, icon and title in its arguments.
 * onViewCreated fills the ad slot, reads those arguments, sets the desktop-mode row's label and
 * attaches a click handler to each row. onMenuClick handles the "newTab", "History" and
 * "BookMarks" actions: "newTab" goes to the ItemClickListener given at construction, the other two
 * open a list activity, and each of the three dismisses the sheet. That listener arrives only
 * through the two-argument constructor, so onCreate closes a sheet built without one.
 */
package sheets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import video.master.downloader.R;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.BookMarkViewModel;
import video.master.downloader.viewmodel.TabListViewModel;

import ads.BannerAdLoader;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.handlers.ChangePinOrCloseOrCopyUrlClickListener;
import app.handlers.UnlockOrNewTabOrBookmarkClickListener;
import app.handlers.NavClickListener;
import app.handlers.OptionClickListener;
import app.handlers.SelectionClickListener;
import kotlin.jvm.internal.Intrinsics;
import listeners.ItemClickListener;

public final class PageMenuSheet extends BottomSheetDialogFragment {
    /**
     * Bookmark view model scoped to this sheet, created in onViewCreated.
     */
    public BookMarkViewModel vm;
    /**
     * Set only from the "stringURL" argument; until then getUrl throws.
     */
    public String url;
    /**
     * Icon and title stay null unless their arguments are present and non-null.
     */
    public byte[] icon;
    public String title;
    /**
     * Ad unit IDs for the tab menu screen; an empty value means no ad of that kind.
     */
    public String bannerId = "";
    public String nativeId = "";
    /**
     * Receives the "newTab" action together with the current desktop-mode flag.
     */
    public final ItemClickListener tabActions;

    public final String getUrl() {
        String currentUrl = url;
        // A missing "stringURL" argument leaves url null, so this throws Kotlin's
        // UninitializedPropertyAccessException.
        if (currentUrl != null) {
            return currentUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each checkNotNullExpressionValue throws if bottom_sheet_tab_drover lacks that row, so
        // every one of these ids must exist in the layout.
        View newTabView = view.findViewById(R.id.tvNewTab);
        Intrinsics.checkNotNullExpressionValue(newTabView, "view.findViewById(R.id.tvNewTab)");
        View shareView = view.findViewById(R.id.tvShare);
        Intrinsics.checkNotNullExpressionValue(shareView, "view.findViewById(R.id.tvShare)");
        View historyView = view.findViewById(R.id.tvHistory);
        Intrinsics.checkNotNullExpressionValue(historyView, "view.findViewById(R.id.tvHistory)");
        View copyLinkView = view.findViewById(R.id.tvCopyLink);
        Intrinsics.checkNotNullExpressionValue(copyLinkView, "view.findViewById(R.id.tvCopyLink)");
        View bookMarksView = view.findViewById(R.id.tvBookMarks);
        Intrinsics.checkNotNullExpressionValue(bookMarksView, "view.findViewById(R.id.tvBookMarks)");
        View addBookmarksView = view.findViewById(R.id.tvAddBookmarks);
        Intrinsics.checkNotNullExpressionValue(addBookmarksView, "view.findViewById(R.id.tvAddBookmarks)");
        TextView desktopModeView = view.findViewById(R.id.tvDesktopMode);
        Intrinsics.checkNotNullExpressionValue(desktopModeView, "view.findViewById(R.id.tvDesktopMode)");
        UtilFunction.Companion utilFunction = UtilFunction.Companion;
        String screen = AdConstants.SCREEN_TAB_MENU;
        String bannerKey = AdConstants.BANNER;
        this.bannerId = utilFunction.getSettingValue(screen, bannerKey);
        utilFunction.getAdType(screen, bannerKey);
        String nativeKey = AdConstants.NATIVE;
        this.nativeId = utilFunction.getSettingValue(screen, nativeKey);
        utilFunction.getAdType(screen, nativeKey);
        // A native ad takes priority, and a banner loads only when no native ID is set. Both use
        // the same adView container, which gets no loader when neither ID is set.
        if (this.nativeId.length() > 0) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            View adContainer = view.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(adContainer, "view.findViewById<LinearLayout>(R.id.adView)");
            new NativeAdLoader(requireContext, (LinearLayout) adContainer, "small_template", screen);
        } else if (this.bannerId.length() > 0) {
            Context bannerContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(bannerContext, "requireContext()");
            View bannerContainer = view.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(bannerContainer, "view.findViewById<LinearLayout>(R.id.adView)");
            new BannerAdLoader(bannerContext, (LinearLayout) bannerContainer, screen);
        }
        // ViewModelProvider(this) scopes both view models to this sheet, so they are cleared with
        // it rather than with the activity.
        this.vm = new ViewModelProvider(this).get(BookMarkViewModel.class);
        TabListViewModel tabListViewModel = new ViewModelProvider(this).get(TabListViewModel.class);
        Bundle arguments = getArguments();
        // A "stringURL" key that holds null makes checkNotNull throw, while a missing key only
        // leaves url unset.
        if (arguments != null && arguments.containsKey("stringURL")) {
            String string = arguments.getString("stringURL");
            Intrinsics.checkNotNull(string);
            this.url = string;
        }
        // Unlike the URL, icon and title are skipped when the stored value is null.
        if (!(arguments == null || !arguments.containsKey("icon") || arguments.getByteArray("icon") == null)) {
            byte[] byteArray = arguments.getByteArray("icon");
            Intrinsics.checkNotNull(byteArray);
            this.icon = byteArray;
        }
        if (!(arguments == null || !arguments.containsKey("title") || arguments.getString("title") == null)) {
            String titleArgument = arguments.getString("title");
            Intrinsics.checkNotNull(titleArgument);
            this.title = titleArgument;
        }
        // Shows the mobile_mode string while AdConstants.desktopMode is true and desktop_mode
        // otherwise.
        desktopModeView.setText(getString(AdConstants.desktopMode ? R.string.mobile_mode : R.string.desktop_mode));
        // The new tab row reaches onMenuClick through NewTabClickListener; each other row gets its
        // own handler built with this sheet.
        newTabView.setOnClickListener(new NewTabClickListener(this));
        shareView.setOnClickListener(new SharePageClickListener(this));
        historyView.setOnClickListener(new NavClickListener(this, 1));
        copyLinkView.setOnClickListener(new ChangePinOrCloseOrCopyUrlClickListener(this, 2));
        bookMarksView.setOnClickListener(new SelectionClickListener(this, 2));
        addBookmarksView.setOnClickListener(new UnlockOrNewTabOrBookmarkClickListener(this, 2));
        desktopModeView.setOnClickListener(new OptionClickListener(this, 2));
    }

    /**
     * Any other string returns without dismissing.
     */
    public final void onMenuClick(String action) {
        Intent intent;
        switch (action) {
            // History and bookmarks dismiss the sheet first; their list activity starts after the
            // switch.
            case "History":
                dismiss();
                intent = new Intent(getContext(), HistoryListActivity.class);
                break;
            case "newTab":
                // The listener runs before dismiss, while the sheet is still showing.
                this.tabActions.Itemclick("newTab", AdConstants.desktopMode);
                dismiss();
                return;
            case "BookMarks":
                dismiss();
                intent = new Intent(getContext(), BookMarkListActivity.class);
                break;
            default:
                return;
        }
        // Reached only for History and BookMarks, since newTab returns inside the switch.
        startActivity(intent);
    }

    /**
     * Only the listener is kept, and it must be non-null because onMenuClick calls it
     * directly.
     */
    public PageMenuSheet(Fragment fragment, ItemClickListener itemClickListener) {
        super();
        this.tabActions = itemClickListener;
    }

    /** The form the system uses when it makes the sheet again; with no listener the sheet closes. */
    public PageMenuSheet() {
        this(null, null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Closes a sheet recreated through the no-argument constructor before any menu action can
        // call the null tabActions.
        if (tabActions == null) dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, since the dialog fragment places the returned view itself.
        return layoutInflater.inflate(R.layout.bottom_sheet_tab_drover, viewGroup, false);
    }
}

/*
 * Home-screen bottom sheet for tab and browsing actions that sits in front of an interstitial ad.
 * onViewCreated reads the tab-menu ad settings, loads at most one inline ad, builds the
 * interstitial manager with this sheet, starts observing all tabs and wires the option views to
 * click handlers that receive this sheet. When the interstitial closes, onAdDismissed reads
 * clickedOption and runs the matching action, such as passing a new tab to tabListener or starting
 * another activity, and then closes the sheet.
 */
package sheets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;


import ads.AdDismissListener;
import ads.BannerAdLoader;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.core.Preferences;
import app.dashboard.observers.TabVisibilityOrListObserver;
import app.dashboard.observers.TabListCallback;
import app.handlers.BackPressClickListener;
import app.handlers.WhatsappBusinessClickListener;
import app.ui.listeners.MultiClickListener;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import video.master.downloader.R;
import video.master.downloader.activity.BookMarkListActivity;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.activity.WhatsappActivity;
import video.master.downloader.activity.WhatsappBusinessActivity;
import video.master.downloader.room.tablist.TabListDB;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.TabListViewModel;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet of tab actions. The chosen action is kept in clickedOption, and onAdDismissed runs
 * it once the interstitial closes.
 */
public final class TabMenuSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements AdDismissListener {

    /**
     * Set once in onViewCreated; read it through getAdsManager, which throws before then.
     */
    public InterstitialAdManager adsManager;
    public Preferences pref;
    public TextView newTab;
    public TextView history;
    public TextView bookMarks;
    public TextView closeAllTabs;
    public TextView closeCurrentTab;
    public TabListViewModel vm;
    /**
     * Starts as the shared immutable empty list, so reading it before any tab data arrives gives
     * zero tabs instead of null.
     */
    public List<TabListDB> tabs = EmptyList.INSTANCE;
    public final TabListCallback tabListener;
    /**
     * Key of the pending action; onAdDismissed compares it against exact, case-sensitive strings
     * such as "newTab" and "History".
     */
    public String clickedOption = "";
    /** The interstitial unit the bookmarks entry shows. */
    public String adUnitId = "";
    public String interstitialId = "";
    /**
     * Default ad type until onViewCreated stores the value from the settings.
     */
    public String adType = "google";
    public String bannerId = "";
    public String nativeId = "";

    /**
     * Returns the manager, or throws UninitializedPropertyAccessException if onViewCreated has not
     * yet assigned it.
     */
    public final InterstitialAdManager getAdsManager() {
        InterstitialAdManager managerAd = this.adsManager;
        if (managerAd != null) {
            return managerAd;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
    }

    /**
     * Only tabListener is kept. It receives the new tab built in onAdDismissed.
     */
    public TabMenuSheet(Fragment fragment, TabListCallback tabListener) {
        this.tabListener = tabListener;
    }

    /** The form the system uses when it makes the sheet again; with no callback the sheet closes. */
    public TabMenuSheet() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet without the callback has nowhere to deliver a new tab, so it is dismissed as
        // soon as it is created.
        if (tabListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.bottom_sheet_home_drover, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstance);
        // Returns early if the fragment is no longer attached, since requireContext and
        // requireActivity below would throw.
        if (!isAdded()) return;

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // pref must be set before the interstitial block, which reads two primary ids from it.
        this.pref = new Preferences(context);
        this.vm = new ViewModelProvider(this).get(TabListViewModel.class);

        String placement = AdConstants.SCREEN_TAB_MENU;
        String interstitialKey = AdConstants.INTERSTITIAL;
        // The interstitial id and its ad type both come from the tab-menu settings entry.
        this.interstitialId = UtilFunction.Companion.getSettingValue(placement, interstitialKey);
        this.adType = UtilFunction.Companion.getAdType(placement, interstitialKey);

        String bannerKey = AdConstants.BANNER;
        this.bannerId = UtilFunction.Companion.getSettingValue(placement, bannerKey);
        UtilFunction.Companion.getAdType(placement, bannerKey);

        String nativeKey = AdConstants.NATIVE;
        this.nativeId = UtilFunction.Companion.getSettingValue(placement, nativeKey);
        UtilFunction.Companion.getAdType(placement, nativeKey);

        // Native takes precedence; the banner loads only if the native id is empty, and with both
        // empty adView gets no loader.
        if (this.nativeId.length() > 0) {
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
            View adView = view.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(adView, "view.findViewById<LinearLayout>(R.id.adView)");
            new NativeAdLoader(ctx, (LinearLayout) adView, "small_template", placement);
        } else if (this.bannerId.length() > 0) {
            Context ctx = requireContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
            View adView = view.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(adView, "view.findViewById<LinearLayout>(R.id.adView)");
            new BannerAdLoader(ctx, (LinearLayout) adView, placement);
        }

        InterstitialAdManager adLoader;
        // A configured interstitial id selects the five-argument manager, fed two primary ids from
        // preferences; otherwise the two-argument form gets just the activity and this sheet.
        if (this.interstitialId.length() > 0) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Preferences preferences = this.pref;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            // If getString returns null, String.valueOf turns it into the text "null" instead of
            // passing a null reference on.
            String applovinInt = String.valueOf(preferences.getString(AdConstants.INTERSTITIAL_PRIMARY_ID_KEY));
            Preferences preferences2 = this.pref;
            if (preferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                throw null;
            }
            String applovinNative = String.valueOf(preferences2.getString(AdConstants.PREF_PRIMARY_ID_NATIVE));
            adLoader = new InterstitialAdManager(activity, this, applovinInt, applovinNative, placement);
        } else {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            adLoader = new InterstitialAdManager(activity, this);
        }
        // Assigned after both branches, so getAdsManager works from here on whichever branch ran.
        this.adsManager = adLoader;

        TabListViewModel viewModel = this.vm;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        // Tab list LiveData from the view model, which ViewModelProvider(this) scopes to this
        // sheet.
        LiveData observer = viewModel.getAllTabs();
        // The observer is bound to this sheet's view, so tab updates stop when the sheet closes.
        observer.observe(getViewLifecycleOwner(), new TabVisibilityOrListObserver(this, 1));

        newTab = view.findViewById(R.id.tvNewtab);
        TextView inCognito = (TextView)view.findViewById(R.id.tvInCognito);
        history = view.findViewById(R.id.tvHistory);
        TextView addBookMarks = view.findViewById(R.id.tvAddBookmarks);
        bookMarks = view.findViewById(R.id.tvBookMarks);
        closeAllTabs = view.findViewById(R.id.tvCloseAllTabs);
        closeCurrentTab = view.findViewById(R.id.tvCloseCurrentTab);

        TextView textView = newTab;
        Intrinsics.checkNotNull(textView);
        // Each option string equals a case label in onAdDismissed; changing one side without the
        // other sends the action into the default branch.
        textView.setOnClickListener(new TabMenuOptionClickListener(this, "newTab"));

        TextView textView2 = history;
        Intrinsics.checkNotNull(textView2);
        textView2.setOnClickListener(new TabMenuOptionClickListener(this, "History"));

        TextView textView3 = bookMarks;
        Intrinsics.checkNotNull(textView3);
        // Bookmarks, close all and close current use listener classes from outside this package,
        // each built with this sheet.
        textView3.setOnClickListener(new WhatsappBusinessClickListener(this, 1));

        TextView textView4 = closeAllTabs;
        Intrinsics.checkNotNull(textView4);
        textView4.setOnClickListener(new BackPressClickListener(this, 2));

        // The status savers open from the home menu too.
        view.findViewById(R.id.tvWhatsapp).setOnClickListener(new TabMenuOptionClickListener(this, "Whatsapp"));
        // These two option keys match the last two matched case labels in onAdDismissed.
        view.findViewById(R.id.tvWhatsappBusiness).setOnClickListener(new TabMenuOptionClickListener(this, "WhatsappBusiness"));

        TextView textView5 = closeCurrentTab;
        Intrinsics.checkNotNull(textView5);
        textView5.setOnClickListener(new MultiClickListener(this, 2));
    }

    @Override
    public void onAdDismissed() {
        // The interstitial can close after the sheet is detached; requireContext would then throw,
        // so nothing runs.
        if (isAdded()) {
            String action = this.clickedOption;
            Intrinsics.checkNotNullParameter(action, "ACTION_CLICKED");
            // Unmatched actions leave the sheet open.
            switch (action) {
                // History and newTab break out and share the dismiss at the end; the other matched
                // cases dismiss first and then return.
                case "History":
                    requireContext().startActivity(new android.content.Intent(getContext(), HistoryListActivity.class));
                    break;
                case "newTab":
                    // Locale.US keeps the 19-character, zero-padded timestamp in ASCII digits
                    // whatever the device locale, so the texts sort in time order.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
                    String formattedDate = sdf.format(new Date());
                    Intrinsics.checkNotNullExpressionValue(formattedDate, "formatter.format(now)");

                    Context ctx = requireContext();
                    int homeIcon = R.drawable.ic_web_blue;
                    Drawable drawable = ContextCompat.getDrawable(ctx, homeIcon);
                    // A missing drawable leaves bitmap null; the stream then stays empty and the
                    // tab gets a zero-length icon array.
                    Bitmap bitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        // PNG is lossless, so the quality value of 100 does not change the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    }
                    byte[] byteArray = stream.toByteArray();
                    if (bitmap != null) {
                        // The bytes are already in the stream, so the bitmap's memory is released
                        // before the record is built.
                        bitmap.recycle();
                    }
                    Intrinsics.checkNotNullExpressionValue(byteArray, "byteArray");
                    // The timestamp and the icon bytes are the only values computed here; the
                    // other arguments are literals.
                    TabListDB tabListDB = new TabListDB("", "Home", formattedDate, "open", byteArray, null);
                    // The new tab goes to the caller's callback; this sheet does not write it to
                    // the view model itself.
                    this.tabListener.onAddTab(tabListDB);
                    break;
                case "BookMarks":
                    // These cases close the sheet before launching and then return, so the shared
                    // dismiss below does not run a second time.
                    dismiss();
                    requireContext().startActivity(new android.content.Intent(getContext(), BookMarkListActivity.class));
                    return;
                case "Whatsapp":
                    dismiss();
                    requireContext().startActivity(new android.content.Intent(getContext(), WhatsappActivity.class));
                    return;
                case "WhatsappBusiness":
                    dismiss();
                    requireContext().startActivity(new android.content.Intent(getContext(), WhatsappBusinessActivity.class));
                    return;
                default:
                    return;
            }
            // Reached only from History and newTab.
            dismiss();
        }
    }
}

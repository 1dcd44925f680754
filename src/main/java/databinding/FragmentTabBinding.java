/*
 * Binds layout fragment_tab, the browser tab screen, holding its toolbar, the page's web view and
 * the home screen views as fields. The private constructor does every lookup with
 * View.findViewById on the inflated root. A view missing from the layout therefore leaves its
 * field null instead of throwing. Both inflate overloads end in bind, which is the only way to
 * create an instance from outside the class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import video.master.downloader.R;
import video.master.downloader.adsBlocker.AdBlockerWebView;

/** View binding of layout fragment_tab (one browser tab). */
public final class FragmentTabBinding implements ViewBinding {
    /**
     * The constructor casts the root to FrameLayout, so any other root type throws
     * ClassCastException.
     */
    public final FrameLayout rootView;
    // Toolbar: home, page title and address, go, voice, tab count, page menu
    public final ImageView btnHome;
    public final TextView titleText;
    public final EditText urlEditText;
    public final ImageView ivGo;
    public final ImageView ivMic2;
    public final TextView tvToolbarTabCount;
    public final ImageView btnPageMenu;
    public final ProgressBar progressBar;
    // Page
    public final AdBlockerWebView webView;
    public final TextView youtubeView;
    /** The download button, shown while a video of the page is known. */
    public final ImageView clickableView;
    // Home: header, search, shortcuts, native ad
    public final View homeContainer;
    public final TextView tabsCount;
    public final ImageView btnPro;
    public final ImageView btnFeedback;
    public final ImageView btnSetting;
    public final ImageView menuButton;
    public final EditText etSearch;
    public final ImageView ivMic;
    public final ImageView ivSearch;
    public final RecyclerView pager;
    public final ImageView arrowView;
    public final LinearLayout dotLayout;
    public final FrameLayout nativeAdLayout;
    public final View nativeAdShimmer;
    public final LinearLayout nativeAdContainer;

    /**
     * findViewById searches depth-first from root, including root itself, so ids inside included
     * layouts are found. When an id appears twice, the first match in that order wins.
     */
    private FragmentTabBinding(View root) {
        rootView = (FrameLayout) root;
        // Each assignment casts to the field's type. A layout view of another class under that id,
        // for example a plain WebView under R.id.webView, throws ClassCastException while binding.
        btnHome = root.findViewById(R.id.btnHome);
        titleText = root.findViewById(R.id.titleText);
        urlEditText = root.findViewById(R.id.urlEditText);
        ivGo = root.findViewById(R.id.ivGo);
        ivMic2 = root.findViewById(R.id.ivMic2);
        tvToolbarTabCount = root.findViewById(R.id.tvToolbarTabCount);
        btnPageMenu = root.findViewById(R.id.btnPageMenu);
        progressBar = root.findViewById(R.id.progressBar);
        webView = root.findViewById(R.id.webView);
        youtubeView = root.findViewById(R.id.youtubeView);
        clickableView = root.findViewById(R.id.clickableView);
        homeContainer = root.findViewById(R.id.homeContainer);
        tabsCount = root.findViewById(R.id.tabsCount);
        btnPro = root.findViewById(R.id.btnPro);
        btnFeedback = root.findViewById(R.id.btnFeedback);
        btnSetting = root.findViewById(R.id.btnSetting);
        menuButton = root.findViewById(R.id.menuButton);
        etSearch = root.findViewById(R.id.etSearch);
        ivMic = root.findViewById(R.id.ivMic);
        ivSearch = root.findViewById(R.id.ivSearch);
        pager = root.findViewById(R.id.pager);
        arrowView = root.findViewById(R.id.arrowView);
        dotLayout = root.findViewById(R.id.dotLayout);
        nativeAdLayout = root.findViewById(R.id.nativeAdLayout);
        nativeAdShimmer = root.findViewById(R.id.nativeAdShimmer);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attach and adds the view itself afterwards. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any View and does no null checks of its own. Only the FrameLayout cast in the
     * constructor can fail.
     */
    public static FragmentTabBinding bind(View root) {
        return new FragmentTabBinding(root);
    }
}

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

import video.master.downloader.adsBlocker.AdBlockerWebView;

/**
 * The views of one browser tab (layout fragment_tab), under the names the code uses: some views
 * carry two or more names (the address field is urlEditText, urlText, addressBar.urlInput,
 * searchField.input and searchLayout.searchInput; the home search field is etSearch,
 * altUrlEditText and searchBar.editText).
 */
public final class FragmentTabBinding implements ViewBinding {
    /** The home search field as the search bar. */
    public static final class SearchBar {
        public final EditText editText;

        public SearchBar(EditText editText) {
            this.editText = editText;
        }
    }

    /** The address field as the search field. */
    public static final class SearchField {
        public final EditText input;

        public SearchField(EditText input) {
            this.input = input;
        }
    }

    /** The address field as the address bar. */
    public static final class AddressBar {
        public final EditText urlInput;

        public AddressBar(EditText urlInput) {
            this.urlInput = urlInput;
        }
    }

    /** The address field with its go button (ivGo). */
    public static final class SearchLayout {
        public final EditText searchInput;

        public SearchLayout(EditText searchInput) {
            this.searchInput = searchInput;
        }
    }

    /** The tab counter of the home header. */
    public static final class TabCounter {
        public final TextView tabsCount;

        public TabCounter(TextView tabsCount) {
            this.tabsCount = tabsCount;
        }
    }

    public final FrameLayout rootView;
    // Toolbar: home, page title and address, go, voice, tab count, page menu
    public final ImageView btnHome;
    public final TextView titleText;
    public final EditText urlEditText;
    public final TextView urlText;
    public final AddressBar addressBar;
    public final SearchField searchField;
    public final SearchLayout searchLayout;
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
    public final ImageView clickTarget;
    // Home: header, search, shortcuts, native ad
    public final View homeContainer;
    public final TabCounter tabCounter;
    public final ImageView btnPro;
    public final ImageView btnFeedback;
    public final ImageView btnSetting;
    /** The settings button under the names of the runnables that enable it again. */
    public final ImageView button;
    public final ImageView actionButton;
    public final ImageView menuButton;
    public final ImageView navButton;
    public final EditText etSearch;
    public final EditText altUrlEditText;
    public final SearchBar searchBar;
    public final ImageView ivMic;
    public final ImageView ivSearch;
    public final RecyclerView pager;
    public final ImageView arrowView;
    public final LinearLayout dotLayout;
    public final FrameLayout nativeAdLayout;
    public final View nativeAdShimmer;
    public final LinearLayout nativeAdContainer;

    private FragmentTabBinding(View root) {
        rootView = (FrameLayout) root;
        btnHome = root.findViewById(video.master.downloader.R.id.btnHome);
        titleText = root.findViewById(video.master.downloader.R.id.titleText);
        urlEditText = root.findViewById(video.master.downloader.R.id.urlEditText);
        urlText = urlEditText;
        addressBar = new AddressBar(urlEditText);
        searchField = new SearchField(urlEditText);
        searchLayout = new SearchLayout(urlEditText);
        ivGo = root.findViewById(video.master.downloader.R.id.ivGo);
        ivMic2 = root.findViewById(video.master.downloader.R.id.ivMic2);
        tvToolbarTabCount = root.findViewById(video.master.downloader.R.id.tvToolbarTabCount);
        btnPageMenu = root.findViewById(video.master.downloader.R.id.btnPageMenu);
        progressBar = root.findViewById(video.master.downloader.R.id.progressBar);
        webView = root.findViewById(video.master.downloader.R.id.webView);
        youtubeView = root.findViewById(video.master.downloader.R.id.youtubeView);
        clickableView = root.findViewById(video.master.downloader.R.id.clickableView);
        clickTarget = clickableView;
        homeContainer = root.findViewById(video.master.downloader.R.id.homeContainer);
        tabCounter = new TabCounter(root.findViewById(video.master.downloader.R.id.tabsCount));
        btnPro = root.findViewById(video.master.downloader.R.id.btnPro);
        btnFeedback = root.findViewById(video.master.downloader.R.id.btnFeedback);
        btnSetting = root.findViewById(video.master.downloader.R.id.btnSetting);
        button = btnSetting;
        actionButton = btnSetting;
        menuButton = root.findViewById(video.master.downloader.R.id.menuButton);
        navButton = menuButton;
        etSearch = root.findViewById(video.master.downloader.R.id.etSearch);
        altUrlEditText = etSearch;
        searchBar = new SearchBar(etSearch);
        ivMic = root.findViewById(video.master.downloader.R.id.ivMic);
        ivSearch = root.findViewById(video.master.downloader.R.id.ivSearch);
        pager = root.findViewById(video.master.downloader.R.id.pager);
        arrowView = root.findViewById(video.master.downloader.R.id.arrowView);
        dotLayout = root.findViewById(video.master.downloader.R.id.dotLayout);
        nativeAdLayout = root.findViewById(video.master.downloader.R.id.nativeAdLayout);
        nativeAdShimmer = root.findViewById(video.master.downloader.R.id.nativeAdShimmer);
        nativeAdContainer = root.findViewById(video.master.downloader.R.id.nativeAdContainer);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(video.master.downloader.R.layout.fragment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTabBinding bind(View root) {
        return new FragmentTabBinding(root);
    }
}

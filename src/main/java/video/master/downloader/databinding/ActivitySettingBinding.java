/*
 * Holds the settings screen's views, each looked up once by id from the inflated activity_setting
 * tree so that screen code can reach them as fields. Both inflate overloads lead into bind, which
 * casts the root to LinearLayout and runs the lookups in the constructor. The three-argument form
 * can also attach the new root to a parent.
 */
package video.master.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import video.master.downloader.R;

/** View binding of layout activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvLanguage;
    public final TextView tvFeedBack;
    public final TextView tvPrivacyPolicy;
    public final TextView tvHowToDownload;
    public final TextView tvClearCookies;
    public final TextView tvClearBrowserHistory;
    public final TextView tvClearCache;
    public final TextView tvTitleRemoveAds;
    public final TextView tvVersion2;
    public final TextView tvDownloadPath;
    public final ImageView ivBack;
    public final ImageView ivPremiumFeatures;
    public final ImageView ivGo;
    public final LinearLayout clSearchEngine;
    public final LinearLayout clDownloadLocation;
    public final LinearLayout nativeAdContainer;
    public final LinearLayout nativeAdContainer2;
    public final LinearLayout adView;
    /**
     * The layout may declare any view that extends CompoundButton. Any other type makes this
     * assignment throw ClassCastException.
     */
    public final CompoundButton swAdsBlock;

    /**
     * The lookups search the whole tree in declaration order. An id missing from the layout leaves
     * its field null instead of failing here.
     */
    private ActivitySettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvLanguage = rootView.findViewById(R.id.tvLanguage);
        tvFeedBack = rootView.findViewById(R.id.tvFeedBack);
        tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
        tvHowToDownload = rootView.findViewById(R.id.tvHowToDownload);
        tvClearCookies = rootView.findViewById(R.id.tvClearCookies);
        tvClearBrowserHistory = rootView.findViewById(R.id.tvClearBrowserHistory);
        tvClearCache = rootView.findViewById(R.id.tvClearCache);
        tvTitleRemoveAds = rootView.findViewById(R.id.tvTitleRemoveAds);
        tvVersion2 = rootView.findViewById(R.id.tvVersion2);
        tvDownloadPath = rootView.findViewById(R.id.tvDownloadPath);
        ivBack = rootView.findViewById(R.id.ivBack);
        ivPremiumFeatures = rootView.findViewById(R.id.ivPremiumFeatures);
        ivGo = rootView.findViewById(R.id.ivGo);
        clSearchEngine = rootView.findViewById(R.id.clSearchEngine);
        clDownloadLocation = rootView.findViewById(R.id.clDownloadLocation);
        nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
        nativeAdContainer2 = rootView.findViewById(R.id.nativeAdContainer2);
        adView = rootView.findViewById(R.id.adView);
        swAdsBlock = rootView.findViewById(R.id.swAdsBlock);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // This matches the three-argument form with no parent: the root is not attached and gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the inflated root itself. Passing true
        // would make it return parent instead, and bind's cast would then apply to the wrong view.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingBinding bind(View root) {
        // Throws ClassCastException if root is not a LinearLayout.
        return new ActivitySettingBinding((LinearLayout) root);
    }
}

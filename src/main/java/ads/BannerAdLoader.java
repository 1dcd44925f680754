package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.core.AdConstants;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads one full-banner ad into the container as soon as it is constructed. Unit ids and ads type
 * come from the "video_downloader_pref" preferences, with "DNF" as the value when a key is
 * missing.
 */
public final class BannerAdLoader {
    public Context context;

    public boolean enabled = true;


    public String primaryBannerId = "";
    public String secondaryBannerId = "";
    public AdView adView;
    public LinearLayout container;

    public BannerAdLoader(Context context, LinearLayout container, String screenName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        String placement = AdConstants.SECONDARY_AD_TYPE;
        this.context = context;
        primaryBannerId = String.valueOf(
                context
                        .getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE)
                        .getString(AdConstants.PRIMARY_BANNER_ID_KEY, "DNF")
                );
        secondaryBannerId = String.valueOf(
                context
                        .getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE)
                        .getString(AdConstants.SECONDARY_BANNER_ID_KEY, "DNF")
        );
        String adsType = String.valueOf(
                context
                        .getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE)
                        .getString("ads_type", "DNF")
        );
        this.container = container;
        // enabled is set to true by its initializer before the constructor body runs, so this
        // branch is always taken.
        if (enabled) {
            // The primary unit is used only when the ads type selects it and its id is set
            if (!Intrinsics.areEqual(adsType, AdConstants.PRIMARY_AD_TYPE) || this.primaryBannerId.length() <= 0 || Intrinsics.areEqual(this.primaryBannerId, "DNF")) {
                if (this.secondaryBannerId.length() <= 0 || Intrinsics.areEqual(this.secondaryBannerId, "DNF")) {
                    return;
                }
                Context context2 = this.context;
                Intrinsics.checkNotNull(context2);
                // adView is created only after a unit id is chosen, so it is never set up with
                // "DNF" or an empty id.
                this.adView = new AdView(context2);
                BaseAdView baseAdView = this.adView;
                if (baseAdView != null) {
                    baseAdView.setAdUnitId(this.secondaryBannerId);
                }
                BaseAdView baseAdView2 = this.adView;
                if (baseAdView2 != null) {
                    baseAdView2.setAdSize(AdSize.FULL_BANNER);
                }
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.addView(this.adView);
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

                BaseAdView baseAdView3 = this.adView;
                Intrinsics.checkNotNull(baseAdView3);
                // A failed secondary load is handed to SecondaryBannerListener, which retries with
                // the primary unit.
                baseAdView3.setAdListener(new SecondaryBannerListener(this, screenName));
                BaseAdView baseAdView4 = this.adView;
                if (baseAdView4 != null) {
                    baseAdView4.loadAd(adRequest);
                    return;
                }
                return;
            }
            Context context3 = this.context;
            Intrinsics.checkNotNull(context3);
            this.adView = new AdView(context3);
            BaseAdView baseAdView5 = this.adView;
            if (baseAdView5 != null) {
                baseAdView5.setAdUnitId(this.primaryBannerId);
            }
            BaseAdView baseAdView6 = this.adView;
            if (baseAdView6 != null) {
                baseAdView6.setAdSize(AdSize.FULL_BANNER);
            }
            ViewGroup viewGroup2 = this.container;
            if (viewGroup2 != null) {
                viewGroup2.addView(this.adView);
            }
            AdRequest adRequest2 = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest2, "Builder().build()");

            BaseAdView baseAdView7 = this.adView;
            Intrinsics.checkNotNull(baseAdView7);
            // A failed primary load is handed to PrimaryBannerListener, which retries with the
            // secondary unit.
            baseAdView7.setAdListener(new PrimaryBannerListener(this, screenName));
            BaseAdView baseAdView8 = this.adView;
            if (baseAdView8 != null) {
                baseAdView8.loadAd(adRequest2);
            }
        }
    }
}

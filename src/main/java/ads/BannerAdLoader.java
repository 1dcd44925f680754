/*
 * Picks one of two banner ad units from shared preferences and starts loading a FULL_BANNER AdView
 * into the given container as soon as the object is constructed. The stored ads type decides which
 * unit goes first. The listener on that first request retries with the other unit on failure, and
 * the retry's listener only reports, so at most two loads happen. The listeners read and replace
 * this object's public context, unit ids, adView and container fields, so these must stay set
 * after construction.
 */
package ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.core.AdConstants;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader {
    public Context context;

    public boolean enabled = true;


    /**
     * Unit ids come from "video_downloader_pref"; throughout this package, an empty string or the
     * default "DNF" marks an id as unset.
     */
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
        if (enabled) {
            // The primary unit is used only when the ads type selects it and its id is set
            if (!Intrinsics.areEqual(adsType, AdConstants.PRIMARY_AD_TYPE) || this.primaryBannerId.length() <= 0 || Intrinsics.areEqual(this.primaryBannerId, "DNF")) {
                if (this.secondaryBannerId.length() <= 0 || Intrinsics.areEqual(this.secondaryBannerId, "DNF")) {
                    // With no secondary id nothing loads, even when a primary id is set: adsType
                    // "DNF" with primary "x" and secondary "" shows no banner.
                    return;
                }
                Intrinsics.checkNotNull(this.context);
                this.adView = new AdView(this.context);
                this.adView.setAdUnitId(this.secondaryBannerId);
                this.adView.setAdSize(AdSize.FULL_BANNER);
                // A null container still gets a load request; the view is just never attached.
                if (this.container != null) {
                    this.container.addView(this.adView);
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

                // A failed secondary load is handed to SecondaryBannerListener, which retries with
                // the primary unit.
                this.adView.setAdListener(new SecondaryBannerListener(this, screenName));
                this.adView.loadAd(adRequest);
                return;
            }
            Intrinsics.checkNotNull(this.context);
            this.adView = new AdView(this.context);
            this.adView.setAdUnitId(this.primaryBannerId);
            this.adView.setAdSize(AdSize.FULL_BANNER);
            if (this.container != null) {
                this.container.addView(this.adView);
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");

            // A failed primary load is handed to PrimaryBannerListener, which retries with the
            // secondary unit.
            this.adView.setAdListener(new PrimaryBannerListener(this, screenName));
            this.adView.loadAd(adRequest);
        }
    }
}

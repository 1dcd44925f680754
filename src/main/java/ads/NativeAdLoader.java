/*
 * Loads a native ad for one screen and renders it into a given LinearLayout. The constructor picks
 * the small or medium preference keys from adsFormat and reads both unit IDs and the ad type from
 * the shared preference file. It then starts an AdLoader on the primary unit when the type is
 * primary and that ID is set, otherwise on the fallback unit; with neither ID set, nothing loads.
 * Load results go to the listener objects given to the builder, which read this loader's context,
 * unit IDs and fields. showNativeAd inflates the matching template, tints its call-to-action
 * button and binds the ad held in AppConfigNew.nativeAd.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import style.NativeAdStyle;
import app.core.AdConstants;
import kotlin.jvm.internal.Intrinsics;
import video.master.downloader.R;
import video.master.downloader.ads.AdmobNativeAdView;
import video.master.downloader.utlis.AppConfigNew;
import video.master.downloader.utlis.UtilFunction;

public final class NativeAdLoader {
    public Context context;
    /**
     * Host view. showNativeAd replaces all of its children.
     */
    public LinearLayout container;
    public String primaryAdUnitId = "";
    public String fallbackAdUnitId = "";
    /**
     * Passed as the ad type when a shown ad is reported. It starts empty, and no code in this
     * class assigns it.
     */
    public String placement = "";
    public boolean enabled = true;

    public NativeAdLoader(Context context, LinearLayout nativeAdView, String adsFormat, String screenName) {
        String adsType = AdConstants.SECONDARY_AD_TYPE;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nativeAdView, "nativeAdView");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.context = context;
        String primaryIdKey;
        String fallbackIdKey;

        // Only the exact string "small_template" selects the small keys. Any other value,
        // including null, uses the medium native keys.
        if (Intrinsics.areEqual(adsFormat, "small_template")) {
            primaryIdKey = AdConstants.PREF_PRIMARY_ID_SMALL;
            fallbackIdKey = AdConstants.PREF_FALLBACK_ID_SMALL;
        } else {
            primaryIdKey = AdConstants.PREF_PRIMARY_ID_NATIVE;
            fallbackIdKey = AdConstants.PREF_FALLBACK_ID_NATIVE;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE);
        // A missing key yields "DNF", which the checks below treat the same as an empty ID.
        this.primaryAdUnitId = String.valueOf(sharedPreferences.getString(primaryIdKey, "DNF"));
        this.fallbackAdUnitId = String.valueOf(sharedPreferences.getString(fallbackIdKey, "DNF"));
        adsType = String.valueOf(sharedPreferences.getString("ads_type", "DNF"));
        this.container = nativeAdView;

        // Nothing above changes enabled, so it still holds its initial value of true here.
        if (this.enabled) {
            AdRequest adRequest;
            AdLoader adLoader;

            if (Intrinsics.areEqual(adsType, AdConstants.PRIMARY_AD_TYPE) && !this.primaryAdUnitId.isEmpty() && !Intrinsics.areEqual(this.primaryAdUnitId, "DNF")) {
                adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                adLoader = new AdLoader.Builder(this.context, this.primaryAdUnitId)
                        .forNativeAd(new PrimaryNativeAdListener(this, adsFormat, screenName))
                        .withAdListener(new PrimaryNativeAdFailureListener(this, adsFormat, screenName))
                        .build();
            } else if (!this.fallbackAdUnitId.isEmpty() && !Intrinsics.areEqual(this.fallbackAdUnitId, "DNF")) {
                adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                // On this fallback path, SecondaryNativeAdFailureListener retries the primary unit
                // once if the fallback request fails.
                adLoader = new AdLoader.Builder(this.context, this.fallbackAdUnitId)
                        .forNativeAd(new SecondaryNativeAdListener(this, adsFormat, screenName))
                        .withAdListener(new SecondaryNativeAdFailureListener(this, adsFormat, screenName))
                        .build();
            } else {
                // Neither unit ID is usable, so no request is made.
                return;
            }
            adLoader.loadAd(adRequest);
        }
    }

    public final void showNativeAd(String adsFormat, String screenName, String adsUnitID) {
        Intrinsics.checkNotNullParameter(adsUnitID, "adsUnitID");
        // Any earlier ad is cleared before a new template is inflated.
        container.removeAllViews();
        NativeAdStyle adStyle = new NativeAdStyle();
        LayoutInflater inflater = LayoutInflater.from(context);

        String colorString;
        View view;
        // The format picks both the layout and the color key. "small_template" gives the small
        // layout with NATIVE_SMALL; anything else gives the full layout with NATIVE_MEDIUM.
        if (Intrinsics.areEqual(adsFormat, "small_template")) {
            colorString = UtilFunction.Companion.getAdColor(screenName, AdConstants.NATIVE_SMALL, adsUnitID);
            view = inflater.inflate(R.layout.admob_native_ads_small, null, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026e_ads_small, null, false)");
        } else {
            colorString = UtilFunction.Companion.getAdColor(screenName, AdConstants.NATIVE_MEDIUM, adsUnitID);
            view = inflater.inflate(R.layout.admob_native_ads, null, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026_native_ads, null, false)");
        }
        container.addView(view);
        View adView = view.findViewById(R.id.my_template);
        Intrinsics.checkNotNullExpressionValue(adView, "view.findViewById(R.id.my_template)");
        AdmobNativeAdView myTemplate = (AdmobNativeAdView) adView;
        myTemplate.setStyles(adStyle);
        // The cta view must be a TextView. Color.parseColor throws IllegalArgumentException on
        // text it can't parse, so getAdColor must return a color string such as "#RRGGBB".
        View ctaButton = myTemplate.findViewById(R.id.cta);
        ((TextView) ctaButton).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorString)));

        // The template is built and styled first, then removed again when no native ad is stored,
        // which leaves the container empty.
        if (AppConfigNew.nativeAd != null) {
            if (context != null) {
                // Success is reported only when an ad is actually bound.
                UtilFunction.Companion.reportAdShown(context, placement, adsFormat, screenName, AdConstants.EVENT_SUCCESS);
            }
            NativeAd nativeAd = AppConfigNew.nativeAd;
            Intrinsics.checkNotNull(nativeAd);
            myTemplate.setNativeAd(nativeAd);
        } else {
            container.removeAllViews();
        }
    }
}

/*
 * A LinearLayout that holds a style object and copies an ad's headline, body and call to action
 * into three TextViews. It looks these views up by id each time an ad is set.
 */
package video.master.downloader.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import style.NativeAdStyle;
import video.master.downloader.R;

/**
 * The native ad template of layouts admob_native_ads and admob_native_ads_small: shows the ad's
 * headline, body and call to action.
 */
public final class AdmobNativeAdView extends LinearLayout {
    public NativeAdStyle styles;

    public AdmobNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeAdStyle styles) {
        this.styles = styles;
    }

    /**
     * Looks up headline, body and cta afresh on every call. The inflated layout must contain all
     * three ids, or setText is called on null.
     */
    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.headline)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.body)).setText(nativeAd.getBody());
        ((TextView) findViewById(R.id.cta)).setText(nativeAd.getCallToAction());
    }
}

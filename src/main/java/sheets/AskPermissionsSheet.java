/*
 * Shows the permission-request bottom sheet, reads the banner and native ad settings for its
 * placement and fills the ad container with at most one ad. It then wires the allow-access text to
 * a click listener that receives this sheet.
 */
package sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ads.BannerAdLoader;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.dashboard.observers.TabMenuOrPermissionClickListener;
import video.master.downloader.R;
import video.master.downloader.utlis.UtilFunction;

public final class AskPermissionsSheet extends BottomSheetDialogFragment {
    /**
     * Set in onViewCreated from the placement's settings. An empty value means that ad type is not
     * loaded.
     */
    public String bannerId = "";
    public String nativeId = "";

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        UtilFunction.Companion companion = UtilFunction.Companion;
        String placement = AdConstants.SCREEN_PERMISSIONS_SHEET;
        String bannerKey = AdConstants.BANNER;
        // Both getAdType results are discarded.
        this.bannerId = companion.getSettingValue(placement, bannerKey);
        companion.getAdType(placement, bannerKey);
        String nativeKey = AdConstants.NATIVE;
        this.nativeId = companion.getSettingValue(placement, nativeKey);
        companion.getAdType(placement, nativeKey);
        // Native wins when both settings are non-empty. The empty middle branch leaves the
        // container as inflated when both are empty.
        if (this.nativeId.length() > 0) {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            // The loader is built for its side effects and not kept. The cast throws
            // ClassCastException if R.id.adView is not a LinearLayout.
            new NativeAdLoader(context, (LinearLayout) adContainer, "small_template", placement);
        } else if (this.bannerId.length() <= 0) {
        } else {
            Context context = requireContext();
            View adContainer = view.findViewById(R.id.adView);
            new BannerAdLoader(context, (LinearLayout) adContainer, placement);
        }
        ((TextView) view.findViewById(R.id.tv_allow_access)).setOnClickListener(new TabMenuOrPermissionClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching to the fragment framework, which adds the returned view
        // to the container itself.
        return layoutInflater.inflate(R.layout.bottom_sheet_ask_for_permissions, viewGroup, false);
    }
}

/*
 * After the sheet inflates its layout, onViewCreated reads the banner and native ids for the
 * modify-PIN screen from the settings and creates at most one ad loader for the adView container
 * before wiring the buttons. The select button gets the shared EmptyClickListener, so its taps are
 * consumed with no effect, and the modify-PIN button gets a NavigationClickListener built with
 * this sheet.
 */
package sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.BannerAdLoader;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.handlers.NavigationClickListener;

import video.master.downloader.R;
import video.master.downloader.utlis.UtilFunction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet with select and modify-PIN buttons plus an optional ad configured under
 * SCREEN_MODIFY_PIN.
 */
public final class ModifyPinSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
   public TextView selectButton;
   public TextView modifyPinButton;
   public String bannerId;
   public String nativeId;

   public ModifyPinSheet() {
      // Both ids start empty, so the length checks see no ad until onViewCreated replaces them.
      this.bannerId = "";
      this.nativeId = "";
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.bottom_sheet_modify_pin, group, false);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.selectButton = (TextView)view.findViewById(R.id.tvSelect);
      this.modifyPinButton = (TextView)view.findViewById(R.id.tvModifyPIN);
      UtilFunction.Companion utils = UtilFunction.Companion;
      String settingsKey = AdConstants.SCREEN_MODIFY_PIN;
      String adKind = AdConstants.BANNER;
      // Each ad kind is looked up under the same screen key, so the settings alone decide which
      // ad, if any, appears.
      this.bannerId = utils.getSettingValue(settingsKey, adKind);
      UtilFunction.Companion.getAdType(settingsKey, adKind);
      adKind = AdConstants.NATIVE;
      this.nativeId = utils.getSettingValue(settingsKey, adKind);
      UtilFunction.Companion.getAdType(settingsKey, adKind);
      Context context;
      // Native takes priority over banner; both share the adView container, and with both ids
      // empty neither loader is built. Example: an empty native id and a set banner id create only
      // a BannerAdLoader.
      if (this.nativeId.length() > 0) {
         context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         View adView = view.findViewById(R.id.adView);
         Intrinsics.checkNotNullExpressionValue(adView, "view.findViewById<LinearLayout>(R.id.adView)");
         new NativeAdLoader(context, (LinearLayout)adView, "small_template", settingsKey);
      } else if (this.bannerId.length() > 0) {
         context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         View bannerView = view.findViewById(R.id.adView);
         Intrinsics.checkNotNullExpressionValue(bannerView, "view.findViewById<LinearLayout>(R.id.adView)");
         new BannerAdLoader(context, (LinearLayout)bannerView, settingsKey);
      }

      TextView button = this.selectButton;
      // checkNotNull throws a NullPointerException if the layout lacks tvSelect or tvModifyPIN.
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(EmptyClickListener.INSTANCE);
      button = this.modifyPinButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(new NavigationClickListener(this, 1));
   }
}

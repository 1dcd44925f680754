/*
 * Context menu for one private download. It offers rename, share, go-to-website, download-location
 * and delete for the record passed in, and hands the actual work to listener objects that receive
 * this sheet. The record and the action callback arrive only through the two-argument constructor
 * and live in plain fields, so a sheet rebuilt by the system has neither and closes itself in
 * onCreate. onViewCreated loads at most one ad into the adView container, native before banner,
 * and then wires the buttons.
 */
package sheets;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.finished.actions.DownloadActionListener;
import ads.BannerAdLoader;
import ads.NativeAdLoader;
import app.core.AdConstants;
import app.handlers.FinishOrDeleteClickListener;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.RenameClickListener;

import video.master.downloader.R;
import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.UtilFunction;
import video.master.downloader.viewmodel.DownloadViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PrivateFileMenuSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
   public DownloadDB download;
   public TextView renameButton;
   public TextView shareButton;
   public TextView goToWebsiteButton;
   public TextView downloadLocationButton;
   public TextView deleteButton;
   public DownloadActionListener listener;
   public String bannerId;
   public String nativeId;

   /**
    * Both arguments are checked for null up front, so a sheet built this way always holds the
    * record and the callback that the buttons rely on.
    */
   public PrivateFileMenuSheet(DownloadDB data, DownloadActionListener listener) {
      super();
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.bannerId = "";
      this.nativeId = "";
      this.download = data;
      this.listener = listener;
   }

   /** The system's way to make the sheet again; without its record and listener it closes. */
   public PrivateFileMenuSheet() {
      super();
      this.bannerId = "";
      this.nativeId = "";
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Without this, a sheet recreated after a configuration change would show buttons whose
      // handlers read a null listener, as ShareClickListener does on every tap.
      if (this.listener == null) this.dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The context is checked only to fail fast when the sheet is detached; the inflation itself
      // uses the inflater that was passed in.
      Context context = this.getContext();
      Intrinsics.checkNotNull(context);
      return inflater.inflate(R.layout.bottom_sheet_privatefile_menu, group, false);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Replaces the process-wide VM policy with a builder default that enables no checks; the
      // change outlives this sheet and applies to the whole app.
      StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
      UtilFunction.Companion utils = UtilFunction.Companion;
      String settingsKey = AdConstants.SCREEN_PRIVATE_FILE_MENU;
      String adKind = AdConstants.BANNER;
      this.bannerId = utils.getSettingValue(settingsKey, adKind);
      UtilFunction.Companion.getAdType(settingsKey, adKind);
      adKind = AdConstants.NATIVE;
      this.nativeId = utils.getSettingValue(settingsKey, adKind);
      UtilFunction.Companion.getAdType(settingsKey, adKind);
      Context context;
      // Native is chosen over banner; with both ids empty no ad loader is created and the
      // container stays as inflated.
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

      new ViewModelProvider(this).get(DownloadViewModel.class);
      this.renameButton = (TextView)view.findViewById(R.id.tvRename);
      this.shareButton = (TextView)view.findViewById(R.id.tvShare);
      this.goToWebsiteButton = (TextView)view.findViewById(R.id.tvGoToWebSite);
      this.downloadLocationButton = (TextView)view.findViewById(R.id.tvDownloadLocation);
      this.deleteButton = (TextView)view.findViewById(R.id.tvDelete);
      // Each handler is built with this sheet, which gives it access to download and listener;
      // share is the only one handled by a class in this package.
      TextView button = this.renameButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(new RenameClickListener(this, 2));
      button = this.shareButton;
      Intrinsics.checkNotNull(button);
      // ShareClickListener forwards the record with the "Share" action and then dismisses this
      // sheet.
      button.setOnClickListener(new ShareClickListener(this));
      button = this.goToWebsiteButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(new ActionClickListener(this, 1));
      button = this.downloadLocationButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(new app.dashboard.observers.DownloadOrLocationClickListener(this, 1));
      button = this.deleteButton;
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(new FinishOrDeleteClickListener(this, 1));
   }
}

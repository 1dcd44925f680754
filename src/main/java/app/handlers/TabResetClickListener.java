package app.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.SearchBarBinding;
import app.dashboard.observers.NativeAdRunnable;
import sheets.HistorySheet;
import video.master.downloader.R;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.room.tablist.TabListDB;

/**
 * Branch 0 goes back from history, branch 1 resets the tab to its Home page, and any other value
 * is the history sheet's share action.
 */
public final class TabResetClickListener implements View.OnClickListener {
    public final int getParams;
    public final Object params;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2;
        byte[] bArr;
        switch (this.getParams) {
            case 0:
                HistoryListActivity activity = (HistoryListActivity) this.params;
                int clinit = HistoryListActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                TabFragment fragment = (TabFragment) this.params;
                TabFragment.Companion companion = TabFragment.CompanionObject;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // tabItem may be null, so each field update is guarded on its own. The binding
                // reads further down are asserted non-null instead.
                TabListDB tabListDB = fragment.tabItem;
                if (tabListDB != null) {
                    // The tab record is reset to title "Home", an empty URL and status "open".
                    tabListDB.setTitle("Home");
                }
                TabListDB tabListDB2 = fragment.tabItem;
                if (tabListDB2 != null) {
                    tabListDB2.setUrl("");
                }
                TabListDB tabListDB3 = fragment.tabItem;
                if (tabListDB3 != null) {
                    tabListDB3.setStatus("open");
                }
                fragment.youtube = false;
                // If binding is null here, only the youtube flag changes and no view is hidden.
                SearchBarBinding searchBarBinding = fragment.binding;
                if (searchBarBinding != null) {
                    view2 = searchBarBinding.youtubeView;
                } else {
                    view2 = null;
                }
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                TabListDB tabListDB4 = fragment.tabItem;
                if (tabListDB4 != null) {
                    // Reset the tab icon to the default web icon as PNG bytes
                    Context requireContext = fragment.requireContext();
                    Drawable drawable = ContextCompat.getDrawable(requireContext, R.drawable.ic_web_blue);
                    // If the drawable is missing, no bitmap is made and the icon becomes an empty
                    // byte array.
                    Bitmap bitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    }
                    bArr = byteArrayOutputStream.toByteArray();
                    if (bitmap != null) {
                        // The bitmap is recycled only after its bytes have been copied into the
                        // stream, so the stored icon does not depend on it.
                        bitmap.recycle();
                    }
                    Intrinsics.checkNotNullExpressionValue(bArr, "byteArray");
                    tabListDB4.setIcon(bArr);
                }
                SearchBarBinding searchBarBinding2 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding2);
                // The progress bar and web view are hidden and the page is paused, cleared and
                // stopped. The home container is then shown in their place.
                searchBarBinding2.progressBar.setVisibility(8);
                SearchBarBinding searchBarBinding3 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding3);
                searchBarBinding3.webView.setVisibility(8);
                SearchBarBinding searchBarBinding4 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding4);
                searchBarBinding4.webView.onPause();
                SearchBarBinding searchBarBinding5 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding5);
                searchBarBinding5.webView.clearView();
                SearchBarBinding searchBarBinding6 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding6);
                searchBarBinding6.webView.stopLoading();
                SearchBarBinding searchBarBinding7 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding7);
                searchBarBinding7.homeContainer.setVisibility(0);
                SearchBarBinding searchBarBinding8 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding8);
                searchBarBinding8.titleText.setText("");
                SearchBarBinding searchBarBinding9 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding9);
                searchBarBinding9.urlText.setText("");
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabFragment.ViewCreatedTabUpdateCoroutine(fragment, null));
                // Premium users get both native ad views hidden. Other users get an ad refresh 200
                // ms later on the main looper, but only when a native ad id is set. With an empty
                // id, the ad views are left as they are.
                if (fragment.getPref().isPremium()) {
                    SearchBarBinding searchBarBinding10 = fragment.binding;
                    Intrinsics.checkNotNull(searchBarBinding10);
                    searchBarBinding10.nativeAdLayout.setVisibility(8);
                    SearchBarBinding searchBarBinding11 = fragment.binding;
                    Intrinsics.checkNotNull(searchBarBinding11);
                    searchBarBinding11.nativeAdShimmer.setVisibility(8);
                } else if (fragment.nativeAdId.length() > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new NativeAdRunnable(fragment), 200L);
                }
                // updateTab runs last, after every tab field and view has been reset.
                fragment.updateTab();
                return;
            default:
                HistorySheet sheet = (HistorySheet) this.params;
                HistorySheet.Companion companion2 = HistorySheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Reports "share" together with the sheet's type, then dismisses the sheet.
                sheet.listener.onAction("share", sheet.position);
                sheet.dismiss();
                return;
        }
    }

    public TabResetClickListener(Object obj, int i) {
        this.getParams = i;
        this.params = obj;
    }
}

/*
 * Click listener with three actions, picked by kind. Kind 0 runs the back-press dispatcher of a
 * HistoryListActivity, and any kind other than 0 or 1 forwards "share" and its position from a
 * HistorySheet to the sheet's listener, then dismisses it. Kind 1 returns a TabFragment to its
 * home page: it resets the tab record's title, URL, status and icon, then hides and stops the web
 * view and clears the title and address fields. It then launches ViewCreatedTabUpdateCoroutine on
 * the IO dispatcher, refreshes the native ad unless the user is premium, and calls updateTab last.
 */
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

import databinding.FragmentTabBinding;
import app.dashboard.observers.NativeAdRunnable;
import sheets.HistorySheet;
import video.master.downloader.R;
import video.master.downloader.activity.HistoryListActivity;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.room.tablist.TabListDB;

public final class TabResetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View youtubeView;
        byte[] icon;
        switch (this.kind) {
            case 0:
                HistoryListActivity activity = (HistoryListActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                TabFragment fragment = (TabFragment) this.target;
                // tabItem may be null: each field update re-reads it and skips the update when it
                // is null, while the view steps below still run.
                TabListDB tabListDB = fragment.tabItem;
                if (tabListDB != null) {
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
                // This step skips when the binding is null, unlike the web view steps below, which
                // throw.
                FragmentTabBinding searchBarBinding = fragment.binding;
                if (searchBarBinding != null) {
                    youtubeView = searchBarBinding.youtubeView;
                } else {
                    youtubeView = null;
                }
                if (youtubeView != null) {
                    youtubeView.setVisibility(View.GONE);
                }
                TabListDB tabListDB4 = fragment.tabItem;
                if (tabListDB4 != null) {
                    // Reset the tab icon to the default web icon as PNG bytes
                    Context requireContext = fragment.requireContext();
                    Drawable drawable = ContextCompat.getDrawable(requireContext, R.drawable.ic_web_blue);
                    // The drawable is drawn at its intrinsic size. A missing drawable leaves
                    // bitmap null, and the icon becomes an empty byte array.
                    Bitmap bitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    if (bitmap != null) {
                        // PNG is lossless, so the quality value 100 is ignored.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    }
                    icon = byteArrayOutputStream.toByteArray();
                    if (bitmap != null) {
                        // Recycled only after compress has read the pixels into the stream.
                        bitmap.recycle();
                    }
                    Intrinsics.checkNotNullExpressionValue(icon, "byteArray");
                    tabListDB4.setIcon(icon);
                }
                FragmentTabBinding searchBarBinding2 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding2);
                // From here every step requires the binding, so a null binding throws
                // NullPointerException before the remaining views change.
                searchBarBinding2.progressBar.setVisibility(View.GONE);
                FragmentTabBinding searchBarBinding3 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding3);
                searchBarBinding3.webView.setVisibility(View.GONE);
                FragmentTabBinding searchBarBinding4 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding4);
                // The web view is paused, its content cleared and loading stopped, so no page
                // keeps running while the home container is shown.
                searchBarBinding4.webView.onPause();
                FragmentTabBinding searchBarBinding5 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding5);
                searchBarBinding5.webView.clearView();
                FragmentTabBinding searchBarBinding6 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding6);
                searchBarBinding6.webView.stopLoading();
                FragmentTabBinding searchBarBinding7 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding7);
                searchBarBinding7.homeContainer.setVisibility(View.VISIBLE);
                FragmentTabBinding searchBarBinding8 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding8);
                searchBarBinding8.titleText.setText("");
                FragmentTabBinding searchBarBinding9 = fragment.binding;
                Intrinsics.checkNotNull(searchBarBinding9);
                searchBarBinding9.urlEditText.setText("");
                // Launched in a new scope on the IO dispatcher that no lifecycle cancels.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TabFragment.ViewCreatedTabUpdateCoroutine(fragment, null));
                // Premium users get both ad views hidden. Others get a NativeAdRunnable posted to
                // the main looper 200 ms later, but only when the fragment's native ad id is
                // non-empty.
                if (fragment.getPref().isPremium()) {
                    FragmentTabBinding searchBarBinding10 = fragment.binding;
                    Intrinsics.checkNotNull(searchBarBinding10);
                    searchBarBinding10.nativeAdLayout.setVisibility(View.GONE);
                    FragmentTabBinding searchBarBinding11 = fragment.binding;
                    Intrinsics.checkNotNull(searchBarBinding11);
                    searchBarBinding11.nativeAdShimmer.setVisibility(View.GONE);
                } else if (fragment.nativeAdId.length() > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new NativeAdRunnable(fragment), 200L);
                }
                // Called last, after the tab record and the views have been reset.
                fragment.updateTab();
                return;
            default:
                HistorySheet sheet = (HistorySheet) this.target;
                // The listener receives the action name "share" and the sheet's position; the
                // sheet closes afterwards.
                sheet.listener.Itemclick("share", sheet.position);
                sheet.dismiss();
                return;
        }
    }

    public TabResetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

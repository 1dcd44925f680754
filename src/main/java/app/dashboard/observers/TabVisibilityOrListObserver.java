/*
 * One observer class serves two owners, chosen by kind: kind 0 treats the owner as a TabFragment
 * and pauses or resumes its WebView from the observed Boolean, and any other kind treats the owner
 * as a TabMenuSheet and stores the observed list in its tabs field. The owner must match kind, or
 * the cast throws ClassCastException.
 */
package app.dashboard.observers;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import databinding.FragmentTabBinding;

import java.util.List;

import sheets.TabMenuSheet;

import video.master.downloader.dashboardui.tab.TabFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabVisibilityOrListObserver implements Observer {
    public final int kind;
    public final Fragment owner;

    public TabVisibilityOrListObserver(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                final TabFragment fragment = (TabFragment) owner;
                final Boolean it = (Boolean) t;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                FragmentTabBinding searchBinding = fragment.binding;
                // true resumes and false pauses the WebView; a missing binding or WebView skips
                // the call silently.
                if (it) {
                    if (searchBinding != null) {
                        final WebView webView = searchBinding.webView;
                        if (webView != null) {
                            webView.onResume();
                        }
                    }
                    return;
                }
                if (searchBinding != null) {
                    final WebView webView = searchBinding.webView;
                    if (webView != null) {
                        webView.onPause();
                    }
                }
                return;
            }
            default: {
                final TabMenuSheet sheet = (TabMenuSheet) owner;
                final List list = (List) t;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The list reference is stored as is, so later changes to that list are seen
                // through sheet.tabs.
                sheet.tabs = list;
                return;
            }
        }
    }

}

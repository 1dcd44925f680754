/*
 * Dispatches a click by kind code. Kind 0 dismisses a dialog. Kind 1 opens the page menu sheet for
 * a browser tab fragment, passing it the trimmed URL bar text and the tab's title and icon bytes
 * as arguments. Any other kind reports "newTab" for a history sheet's position and then closes
 * that sheet.
 */
package app.handlers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import databinding.FragmentTabBinding;
import kotlin.text.StringsKt;
import sheets.HistorySheet;
import sheets.PageMenuSheet;
import video.master.downloader.dashboardui.tab.TabFragment;
import video.master.downloader.room.tablist.TabListDB;
import kotlin.jvm.internal.Intrinsics;

public final class TabActionClickListener implements android.view.View.OnClickListener {
    private final int kind;
    private final Object target;

    public TabActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            }
            case 1: {
                TabFragment fragment = (TabFragment) target;
                TabListDB tabItem = fragment.tabItem;
                // The menu opens only when the fragment has a tab record with a non-null title and
                // is attached; otherwise the click does nothing.
                if (tabItem != null) {
                    String title = tabItem.getTitle();
                    // isAdded matters because requireActivity below throws IllegalStateException
                    // when the fragment is not attached to an activity.
                    if (title != null && fragment.isAdded()) {
                        Bundle bundle = new Bundle();
                        FragmentTabBinding searchBarBinding = fragment.binding;
                        // checkNotNull throws NullPointerException if the binding field is null at
                        // click time, so the text below is never read from a null binding.
                        Intrinsics.checkNotNull(searchBarBinding);
                        // Surrounding whitespace is trimmed, so URL bar text "  abc " reaches the
                        // sheet as "abc".
                        bundle.putString("stringURL", StringsKt.trim(searchBarBinding.urlEditText.getText().toString()).toString());
                        bundle.putString("title", title);
                        // putByteArray stores byteArray as it stands, so a null icon reaches the
                        // sheet as a null "icon" argument.
                        bundle.putByteArray("icon", fragment.byteArray);
                        // The fragment fills both constructor parameters of the sheet, and the
                        // arguments must be set before show so the sheet finds them.
                        PageMenuSheet menuSheet = new PageMenuSheet(fragment, fragment);
                        menuSheet.setArguments(bundle);
                        menuSheet.show(fragment.requireActivity().getSupportFragmentManager(), "fragment1");
                    }
                }
                break;
            }
            default: {
                HistorySheet sheet = (HistorySheet) target;
                sheet.listener.Itemclick("newTab", sheet.position);
                sheet.dismiss();
            }
        }
    }
}

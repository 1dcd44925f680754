/*
 * Click listener whose action is picked by id, with the target cast to the type each case needs.
 * Id 0 shows a SearchView and id 1 starts GalleryActivity from a WhatsappBusinessActivity. Any
 * other id closes the last open tab listed in a TabMenuSheet.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.search.SearchView;

import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

import sheets.TabMenuSheet;

import video.master.downloader.activity.GalleryActivity;
import video.master.downloader.activity.WhatsappBusinessActivity;
import video.master.downloader.room.tablist.TabListDB;

public final class MultiClickListener implements View.OnClickListener {
    public final int id;

    public final Object target;

    public MultiClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                ((SearchView) obj).show();
                return;
            case 1:
                WhatsappBusinessActivity whatsappBusinessActivity = (WhatsappBusinessActivity) obj;
                whatsappBusinessActivity.startActivity(new Intent(whatsappBusinessActivity, GalleryActivity.class));
                return;
            default:
                TabMenuSheet tabMenuSheet = (TabMenuSheet) obj;
                // The iterator starts past the last tab and walks backwards, stopping at the first
                // tab whose status equals "open". For statuses closed, open, closed, open it picks
                // the fourth tab.
                ListIterator listIterator = tabMenuSheet.tabs.listIterator(tabMenuSheet.tabs.size());
                while (true) {
                    if (listIterator.hasPrevious()) {
                        // obj is reused as the loop variable, so after the loop it holds the found
                        // tab, or null when no tab is open, instead of the sheet.
                        obj = listIterator.previous();
                        if (Intrinsics.areEqual(((TabListDB) obj).getStatus(), "open")) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                TabListDB tabListDB = (TabListDB) obj;
                // With no open tab the click does nothing and the sheet stays shown. Otherwise the
                // tab listener is told to close that tab before the sheet is dismissed.
                if (tabListDB != null) {
                    tabMenuSheet.tabListener.onCloseTab(tabListDB);
                    tabMenuSheet.dismiss();
                    return;
                }
                return;
        }
    }
}

package wrappers;

import android.view.View;

import sheets.BookmarksSheet;
import sheets.HistorySheet;

/**
 * Row actions of the history and bookmark sheets. Type 2 expects a HistorySheet (delete all
 * history), 3 a BookmarksSheet (delete) and any other type a BookmarksSheet (copy link). The
 * sheet's listener hears the action before the sheet closes.
 */
public final class SheetDeleteOrCopyClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SheetDeleteOrCopyClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2: {
                HistorySheet sheet = (HistorySheet) this.target;
                sheet.listener.Itemclick("deleteAll", sheet.position);
                sheet.dismiss();
                return;
            }
            case 3: {
                BookmarksSheet sheet = (BookmarksSheet) this.target;
                sheet.listener.Itemclick("delete", sheet.position);
                sheet.dismiss();
                return;
            }
            default: {
                BookmarksSheet sheet = (BookmarksSheet) this.target;
                sheet.listener.Itemclick("copy", sheet.position);
                sheet.dismiss();
                return;
            }
        }
    }
}

package sheets;

import android.view.View;

/**
 * An option of the finished-file sheet (play or preview, rename, share): reports it with the
 * sheet's file to the sheet's listener, then closes the sheet.
 */
public final class SheetOptionClickListener implements View.OnClickListener {
    public final DownloadSheet sheet;
    public final String option;

    public SheetOptionClickListener(DownloadSheet sheet, String option) {
        this.sheet = sheet;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        sheet.callback.accept(option, sheet.item);
        sheet.dismiss();
    }
}

package sheets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the "newTab" menu action of the sheet it was built with.
 */
public final class NewTabClickListener implements View.OnClickListener {
    public final PageMenuSheet sheet;

    public NewTabClickListener(PageMenuSheet tabMenuSheet2) {
        this.sheet = tabMenuSheet2;
    }

    @Override
    public final void onClick(View view) {
        PageMenuSheet tabMenuSheet = sheet;
        Intrinsics.checkNotNullParameter(tabMenuSheet, "this$0");
        tabMenuSheet.handleMenuAction("newTab");
    }
}

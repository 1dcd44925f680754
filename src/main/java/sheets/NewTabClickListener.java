package sheets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the "newTab" menu action of the sheet it was built with.
 */
public final class NewTabClickListener implements View.OnClickListener {
    public final TabMenuSheet2 sheet;

    public NewTabClickListener(TabMenuSheet2 tabMenuSheet2) {
        this.sheet = tabMenuSheet2;
    }

    @Override
    public final void onClick(View view) {
        TabMenuSheet2 tabMenuSheet = sheet;
        Intrinsics.checkNotNullParameter(tabMenuSheet, "this$0");
        tabMenuSheet.handleMenuAction("newTab");
    }
}

/*
 * Click handler that passes the "newTab" action to its PageMenuSheet's onMenuClick.
 */
package sheets;

import android.view.View;

public final class NewTabClickListener implements View.OnClickListener {
    public final PageMenuSheet sheet;

    public NewTabClickListener(PageMenuSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.onMenuClick("newTab");
    }
}

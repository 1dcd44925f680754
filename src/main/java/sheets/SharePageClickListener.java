package sheets;

import android.content.Intent;
import android.view.View;

/**
 * The page menu's share entry: offers the page's address to the apps that take text, then closes
 * the menu.
 */
public final class SharePageClickListener implements View.OnClickListener {
    public final PageMenuSheet sheet;

    public SharePageClickListener(PageMenuSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, sheet.getUrl());
        sheet.startActivity(Intent.createChooser(send, "Share link"));
        sheet.dismiss();
    }
}

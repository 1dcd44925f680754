/*
 * Hands the sheet's download record to its listener with the "Share" action, then closes the
 * sheet.
 */
package sheets;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
   public final PrivateFileMenuSheet sheet;

   public ShareClickListener(PrivateFileMenuSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public void onClick(View view) {
      sheet.listener.accept("Share", sheet.download);
      sheet.dismiss();
   }
}

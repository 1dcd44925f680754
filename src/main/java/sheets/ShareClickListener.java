package sheets;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
   public final PrivateFileMenuSheet sheet;

   public ShareClickListener(PrivateFileMenuSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public void onClick(View view) {
      PrivateFileMenuSheet menuSheet = this.sheet;
      Intrinsics.checkNotNullParameter(menuSheet, "this$0");
      // Hands "Share" and the record to the listener first, then closes the sheet.
      menuSheet.listener.accept("Share", menuSheet.download);
      menuSheet.dismiss();
   }
}

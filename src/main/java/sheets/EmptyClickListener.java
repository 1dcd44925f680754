/*
 * Click listener that ignores every click, shared through its single INSTANCE.
 */
package sheets;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
   public static final EmptyClickListener INSTANCE = new EmptyClickListener();

   @Override
   public void onClick(View view) {
   }
}

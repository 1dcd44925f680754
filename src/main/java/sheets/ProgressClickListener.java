package sheets;

import android.view.View;

/**
 * Holds no state; one shared INSTANCE is set on all three ProgressSheet buttons.
 */
public final class ProgressClickListener implements View.OnClickListener {
   public static final ProgressClickListener INSTANCE = new ProgressClickListener();

   @Override
   public void onClick(View view) {
      int value = ProgressSheet.DEFAULT_VALUE;
   }
}

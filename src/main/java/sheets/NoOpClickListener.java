/*
 * Click listener that ignores every tap, shared through one static instance.
 */
package sheets;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener Instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}

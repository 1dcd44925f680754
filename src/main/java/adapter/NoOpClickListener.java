/*
 * A click listener that does nothing. It holds no state, so one INSTANCE is shared;
 * WhatsappStatusAdapter sets it on the play icon.
 */
package adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}

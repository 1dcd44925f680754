/*
 * Stateless click handler that only dismisses its dialog; one shared INSTANCE serves as the delete
 * dialog's cancel button.
 */
package app.gallery;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

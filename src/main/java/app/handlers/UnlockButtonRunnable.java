/*
 * Restores a TextView's enabled and clickable states, reversing an earlier disable when it runs,
 * for example from a delayed post.
 */
package app.handlers;

import android.widget.TextView;

public final class UnlockButtonRunnable implements Runnable {
    public final TextView btnLock;

    public UnlockButtonRunnable(TextView btnLock) {
        this.btnLock = btnLock;
    }

    @Override
    public final void run() {
        btnLock.setEnabled(true);
        btnLock.setClickable(true);
    }
}

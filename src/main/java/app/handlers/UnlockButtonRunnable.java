package app.handlers;

import android.widget.TextView;

public final class UnlockButtonRunnable implements Runnable {
    public final TextView btnLock;

    public UnlockButtonRunnable(TextView btnLock) {
        this.btnLock = btnLock;
    }

    @Override
    public final void run() {
        TextView btnLock = this.btnLock;
        btnLock.setEnabled(true);
        btnLock.setClickable(true);
    }
}

/*
 * When run, shows one of two fixed short toasts, chosen by the type code. Code 0 casts the target
 * to SettingActivity and reports the cache as deleted; any other code casts it to DownloadTask and
 * reports a connection failure. The target must match its code, or the cast throws
 * ClassCastException.
 */
package app.handlers;

import android.content.Context;
import android.widget.Toast;

import app.core.DownloadTask;
import video.master.downloader.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastRunnable implements Runnable {
    public final int type;

    public final Object target;

    public ErrorToastRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch ( this.type ) {
            case 0 :
                SettingActivity settingActivity = (SettingActivity) this.target;
                Context applicationContext = settingActivity.getApplicationContext();
                // Throws if the activity returns no application context.
                Intrinsics.checkNotNull(applicationContext);
                Toast.makeText(applicationContext,
                        "Cache Deleted Successfully", Toast.LENGTH_SHORT).show();
                return;
            default :
                Toast.makeText(((DownloadTask) this.target).context,
                        "Unable to connect to the server. Please check your internet connection.",
                        Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

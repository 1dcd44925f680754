/*
 * When run, shows a short toast chosen by the type code. Code 0 treats the target as
 * SettingActivity and reports deleted cache; code 1 treats it as FinishedFragment and shows the
 * file_deleted string; any other code treats it as DownloadTask and reports an unsupported media
 * format. A target that does not match its code fails with ClassCastException.
 */
package app.handlers;

import android.content.Context;
import android.widget.Toast;

import app.core.DownloadTask;
import video.master.downloader.R;
import video.master.downloader.activity.SettingActivity;
import video.master.downloader.dashboardui.finished.FinishedFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultToastRunnable implements Runnable {
    public final int type;

    public final Object target;

    public ResultToastRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch ( this.type ) {
            case 0 :
                SettingActivity settingActivity = (SettingActivity) this.target;
                Context applicationContext = settingActivity.getApplicationContext();
                Intrinsics.checkNotNull(applicationContext);
                Toast.makeText(applicationContext,
                        "Cache Deleted Successfully", Toast.LENGTH_SHORT).show();
                return;
            case 1 :
                FinishedFragment finishedFragment = (FinishedFragment) this.target;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this runs.
                Toast.makeText(finishedFragment.requireContext(),
                        finishedFragment.requireContext().getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                return;
            default :
                DownloadTask downloadTask = (DownloadTask) this.target;
                Toast.makeText(downloadTask.context,
                        "Media Format Not Supported in your Device,You are not able to get Audio in your video.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

package tasks;

import android.app.Activity;
import android.widget.Toast;

import ads.ActivityAdCallback;
import ads.AppOpenAdManager;
import video.master.downloader.R;
import video.master.downloader.utlis.AppConfigNew;

/**
 * Type 1: the "file deleted" toast of the private file list (PrivateFileListActivity). Otherwise (type 2, posted when the app
 * comes to the foreground): shows the app-open ad over the activity in front, when one is loaded and
 * none is showing; otherwise it asks for the next one.
 */
public final class DeletedToastOrAppOpenAdRunnable implements Runnable {
    public final int type;

    public final Object target;

    public DeletedToastOrAppOpenAdRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1:
                Activity privateFiles = (Activity) this.target;
                Toast.makeText(privateFiles, privateFiles.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                return;
            default:
                AppConfigNew app = (AppConfigNew) this.target;
                AppOpenAdManager manager = AppConfigNew.appOpenAdManager;
                Activity activity = app.getCurrentActivity();
                if (manager == null || manager.isShowing) {
                    return;
                }
                if (activity != null && manager.isAdAvailable()) {
                    manager.showAd(activity, new ActivityAdCallback(activity));
                } else {
                    manager.loadAd(app);
                }
                return;
        }
    }
}

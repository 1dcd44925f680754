/*
 * Runnable that clears all entries with a given file name from the static
 * DownloadService.downloadList, then calls stopSelf on the service if the list is empty.
 */
package app.core;

import java.util.Iterator;

import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.DownloadService;
import kotlin.jvm.internal.Intrinsics;

/** Drops the given file from the pending downloads and stops the service once none are left. */
public final class RemoveDownloadRunnable implements Runnable {
    public final String fileName;
    public final DownloadService service;

    public RemoveDownloadRunnable(String fileName, DownloadService service) {
        this.fileName = fileName;
        this.service = service;
    }

    @Override
    public final void run() {
        Iterator<DownloadDB> it = DownloadService.downloadList.iterator();
        while (it.hasNext()) {
            // Matching uses the null-tolerant areEqual, and duplicate entries for the same name
            // are all removed.
            if (Intrinsics.areEqual(it.next().getFileName(), this.fileName)) {
                it.remove();
            }
        }
        if (DownloadService.downloadList == null || DownloadService.downloadList.isEmpty()) {
            // Other pending downloads keep the service running.
            this.service.stopSelf();
        }
    }
}

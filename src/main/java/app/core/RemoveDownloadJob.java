/*
 * Runnable that removes every pending download entry whose file name equals fileName from the
 * static DownloadService.downloadList. It then stops the owning service when the list is empty.
 */
package app.core;

import java.util.Iterator;

import video.master.downloader.room.downloads.DownloadDB;
import video.master.downloader.utlis.DownloadService;
import kotlin.jvm.internal.Intrinsics;

/** Drops the given file from the pending downloads and stops the service once none are left. */
public final class RemoveDownloadJob implements Runnable {
    public final String fileName;
    public final DownloadService service;

    public RemoveDownloadJob(String fileName, DownloadService service) {
        this.fileName = fileName;
        this.service = service;
    }

    @Override
    public final void run() {
        Iterator<DownloadDB> it = DownloadService.downloadList.iterator();
        while (it.hasNext()) {
            // Every match is removed, not just the first. areEqual also matches two null names.
            if (Intrinsics.areEqual(it.next().getFileName(), this.fileName)) {
                it.remove();
            }
        }
        if (DownloadService.downloadList == null || DownloadService.downloadList.isEmpty()) {
            // stopSelf runs only once no downloads remain, so other pending files keep the service
            // alive.
            this.service.stopSelf();
        }
    }
}

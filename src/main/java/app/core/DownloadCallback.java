package app.core;

/**
 * Progress and results of a DownloadTask are reported through these methods.
 */
public interface DownloadCallback {
    void onError(int progress, String fileName);

    void onResult(String fileName, DownloadTask task);

    void onUrls(String str, String str2);

    /** The percentage done of the download known by fileName; 100 once it is complete. */
    void onProgressUpdate(int progress, String fileName);

    /** The download finished and its file is in place. */
    void onDownloadComplete(String fileName, String url);
}

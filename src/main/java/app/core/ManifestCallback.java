package app.core;

/**
 * Results are reported through one of three methods: onError, onResult or onUrls.
 */
public interface ManifestCallback {
    void onError(int i, String str);

    void onResult(String str, DownloadTask downloadTask);

    void onUrls(String str, String str2);
}

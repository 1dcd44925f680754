/*
 * Implements the media-scanner client with empty callbacks, so a scan started with it sends
 * nothing back to its caller.
 */
package adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}

/*
 * A single shared scan-completion callback that ignores its result; WhatsappStatusAdapter passes
 * INSTANCE when it asks the scanner to index a saved file.
 */
package adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}

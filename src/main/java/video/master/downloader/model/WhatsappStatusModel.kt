package video.master.downloader.model

import android.net.Uri

/**
 * A status file found in the WhatsApp folder: uri to read it by, path on disk, and file name.
 */
data class WhatsappStatusModel(
    var title: String? = null,
    var uri: Uri? = null,
    var path: String? = null,
    var filename: String? = null
)

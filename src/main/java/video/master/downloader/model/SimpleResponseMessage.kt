/*
 * Holds only a success flag and a message, for replies that carry no data.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

data class SimpleResponseMessage(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null
)

package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * isEntry is true: the app came to the foreground.
 */
data class UserLogRequestParamForEntry(
    @SerializedName("udId")
    var udId: String? = null,
    @SerializedName("isEntry")
    var isEntry: Boolean? = null
)

package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * isEntry is false: the app went to the background.
 */
data class UserLogRequestParamForExit(
    @SerializedName("udId")
    var udId: String? = null,
    @SerializedName("isEntry")
    var isEntry: Boolean? = null
)

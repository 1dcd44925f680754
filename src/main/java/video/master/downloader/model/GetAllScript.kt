package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * The page script to run on a website, from the remote settings' "script" list.
 */
data class GetAllScript(
    @SerializedName("websiteName")
    var websiteName: String? = null,
    @SerializedName("scriptUrl")
    var scriptUrl: String? = null
)

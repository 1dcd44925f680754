package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * One variant of a master playlist: uri and audioUrl are absolute, resolved against the master's URL.
 */
data class GetAllVideoModel(
    @SerializedName("playlistID")
    var playlistID: String? = null,
    @SerializedName("bitrate")
    var bitrate: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("audioUrl")
    var audioUrl: String? = null
)

/*
 * Request body that pairs a udId with option and details text. Each field is nullable and defaults
 * to null.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

data class SupportRequestParam(
    @SerializedName("udId")
    var udId: String? = null,
    @SerializedName("option")
    var option: String? = null,
    @SerializedName("details")
    var details: String? = null
)

/*
 * Gson-mapped pair of a url and a manifest string, both nullable.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

data class ParamAllSizeVideoFromManifest(
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("manifest")
    var manifest: String? = null
)

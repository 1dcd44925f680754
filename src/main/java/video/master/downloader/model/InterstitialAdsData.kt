/*
 * Gson-mapped record of a count keyed by a udId string; timestamps stay raw strings and every
 * field may be null.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

data class InterstitialAdsData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("udId")
    var udId: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null
)

/*
 * Holds one record of an ad being shown, mapped to JSON keys by @SerializedName; the key
 * ad_formate keeps its spelling.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * All six properties are nullable and default to null.
 */
data class AdsShownEntry(
    @SerializedName("udId")
    var udId: String? = null,
    @SerializedName("ad_type")
    var adType: String? = null,
    @SerializedName("ad_formate")
    var adFormate: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("screen")
    var screen: String? = null,
    @SerializedName("status")
    var status: String? = null,
)

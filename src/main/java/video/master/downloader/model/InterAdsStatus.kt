/*
 * Gson-mapped reply pairing a nullable showAd flag with AdData entries; adData defaults to an
 * empty list.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class InterAdsStatus(
    @SerializedName("show_ad")
    var showAd: Boolean? = null,
    @SerializedName("ad_data")
    var adData: ArrayList<AdData> = arrayListOf()
)

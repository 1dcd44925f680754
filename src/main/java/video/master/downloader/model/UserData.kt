package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * A registered user as the backend stores it.
 */
data class UserData(
    @SerializedName("udId")
    var udId: String? = null,
    @SerializedName("device_id")
    var deviceId: String? = null,
    @SerializedName("isPurchased")
    var isPurchased: Boolean? = null
)

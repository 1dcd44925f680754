package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * A purchase made in the store, sent to the backend for this device.
 */
data class PurchaseParam(
    @SerializedName("device_id")
    var deviceId: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("purchaseToken")
    var purchaseToken: String? = null
)

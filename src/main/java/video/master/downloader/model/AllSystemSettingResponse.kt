/*
 * Wraps a settings reply: a success flag, a message, and an AllSettings payload that defaults to
 * an empty instance.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

data class AllSystemSettingResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: AllSettings? = AllSettings()
)

package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * data holds the new user's id.
 */
data class CreateUserResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: String? = null
)

package video.master.downloader.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * An empty data list means no such user (or, for a device check, no purchase).
 */
data class UserDataModel(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: ArrayList<UserData>? = arrayListOf()
)

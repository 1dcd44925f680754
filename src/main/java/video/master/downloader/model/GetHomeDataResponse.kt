/*
 * Holds the home-screen shortcuts from the backend. data starts as an empty list when the JSON
 * omits it.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GetHomeDataResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    var data: ArrayList<GetHomeModel>? = arrayListOf()
)

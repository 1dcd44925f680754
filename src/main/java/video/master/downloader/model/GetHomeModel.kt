package video.master.downloader.model

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

/**
 * A home-screen shortcut. bitmap is filled in once image has loaded; it is never sent or read as
 * JSON.
 */
data class GetHomeModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("textColorCode")
    var textColorCode: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("priority")
    var priority: Int? = null,
    @Transient
    var bitmap: Bitmap? = null
)

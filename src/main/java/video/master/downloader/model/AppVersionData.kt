package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the remote settings' "app_version" list; the first entry is the current release.
 */
data class AppVersionData(
    @SerializedName("versionCode")
    var versionCode: Int? = null,
    @SerializedName("versionName")
    var versionName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("isForceUpdate")
    var isForceUpdate: Int? = null
)

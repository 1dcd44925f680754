/*
 * Holds one settings record that Gson fills from JSON, binding each property to the key in its
 * SerializedName annotation; several Kotlin names differ from their snake_case keys.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its field null; flags
 * such as isEnable and showList arrive as integers, not booleans.
 */
data class GetSystemSettings(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("screen")
    var screen: String? = null,
    @SerializedName("button")
    var button: String? = null,
    @SerializedName("ad_small_color")
    var adSmallColor: String? = null,
    @SerializedName("ad_medium_color")
    var adMediumColor: String? = null,
    @SerializedName("list_count")
    var listCount: Int? = null,
    @SerializedName("isEnable")
    var isEnable: Int? = null,
    @SerializedName("show_list")
    var showList: Int? = null,
    @SerializedName("static_count")
    var staticCount: Int? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null
)

/*
 * Describes one ad configuration record that Gson reads from JSON, with @SerializedName mapping
 * each property to its JSON key, so snake_case keys such as ad_small_color fill camelCase
 * properties.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null;
 * isEnable and listCount are integers.
 */
data class AdData(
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
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null
)

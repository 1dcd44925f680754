/*
 * Gson-mapped pair of udId and searchText strings, both defaulting to null.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName

data class SearchDataParam(
    @SerializedName("udId")
    var udId: String? = null,
    @SerializedName("searchText")
    var searchText: String? = null
)

/*
 * Groups a settings payload that Gson fills: four lists of version, system setting, home screen
 * and script records, plus three scalar fields.
 */
package video.master.downloader.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Lists default to empty, adType to an empty string and both flags to false, but an explicit JSON
 * null can still set them null.
 */
data class AllSettings(
    @SerializedName("app_version")
    var appVersion: ArrayList<AppVersionData> = arrayListOf(),
    @SerializedName("system_settings")
    var systemSettings: ArrayList<GetSystemSettings> = arrayListOf(),
    @SerializedName("home_screen_data")
    var homeScreenData: ArrayList<GetHomeModel> = arrayListOf(),
    @SerializedName("script")
    var script: ArrayList<GetAllScript> = arrayListOf(),
    @SerializedName("adType")
    var adType: String? = "",
    @SerializedName("showLoader")
    var showLoader: Boolean? = false,
    @SerializedName("adRequest")
    var adRequest: Boolean? = false

    )

/*
 * Holds stateless helpers in a companion object. They read the remotely loaded
 * AppConfigNew.systemSettings and scripts lists, send an ad-shown report through Retrofit, show a
 * bookmark add/edit dialog that writes through BookMarkViewModel's repository, and format dates,
 * file sizes and permission checks. Every settings lookup follows one path: it falls back to a
 * default when the list is null or empty, takes the first entry that matches screen, format and
 * one extra filter, and reads a field only if that entry has isEnable equal to 1. Because
 * firstOrNull stops at the first match, the order of systemSettings decides which of several
 * matching entries is used.
 */
package video.master.downloader.utlis

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.telephony.TelephonyManager
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import api.ApiService
import api.RetrofitClient
import app.core.AdConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import video.master.downloader.R
import video.master.downloader.model.AdsShownEntry
import video.master.downloader.model.SimpleResponseMessage
import video.master.downloader.room.bookmarks.BookMarksDB
import video.master.downloader.viewmodel.BookMarkViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class UtilFunction {

    companion object {
        /**
         * The callback ignores a successful response and only cancels the call on failure, so the
         * caller never learns the outcome.
         */
        class AdsShownCallback : Callback<SimpleResponseMessage> {
            override fun onResponse(
                call: Call<SimpleResponseMessage>?,
                response: Response<SimpleResponseMessage>
            ) {

            }

            override fun onFailure(call: Call<SimpleResponseMessage>, t: Throwable?) {
                call.cancel()
            }
        }

        /**
         * Builds an AdsShownEntry from the arguments, the network country ISO from
         * TelephonyManager and the stored userID, then enqueues it without waiting. If
         * RetrofitClient returns null, the safe calls skip the whole report. A missing userID
         * preference sends "DNF".
         */
        fun reportAdShown(context: Context, adType: String, adsFormat: String, screenName: String, status: String) {
            val retrofit = RetrofitClient.getClient()
            val apiService = retrofit?.create(ApiService::class.java)
            val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val call: Call<SimpleResponseMessage>?
            val countryCode = telephonyManager.networkCountryIso
            val userId = context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE).getString("userID", "DNF")
            call = apiService?.addAdsShownEntry(AdsShownEntry( userId, adType, adsFormat, countryCode, screenName, status))
            call?.enqueue(AdsShownCallback())
        }

        /**
         * Returns list_count only when the matching enabled "list" entry has show_list = 1.
         * getStaticCount covers show_list = 0 and is -1 (no static slot) otherwise, as its callers test.
         */
        fun getListCount(screenName: String, adsFormat: String):Int{
            // Stays 0 when settings are empty, when no enabled list entry matches, when showList
            // is not 1, or when listCount is null. For example, an entry with showList=1 and
            // listCount=5 returns 5.
            var count = 0
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.isEnable == 1 && it.button == "list" }
                if (entry != null && entry.isEnable == 1) {
                    if (entry.showList == 1){
                        count = entry.listCount ?: 0
                    }
                }
            }
            return count
        }

        fun getSettingValue(screenName: String, adsFormat: String):String{
            var adValue = ""
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                // The predicate has no isEnable filter. If the first matching entry is disabled,
                // the result is empty even when a later enabled duplicate exists, unlike the
                // lookups that filter on isEnable inside firstOrNull.
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName }
                if (entry != null && entry.isEnable == 1) {
                    // Kotlin's toString on a null value yields the text "null", not an empty
                    // string. The same holds for every value and type read below.
                    adValue = entry.value.toString()
                }
            }
            return adValue
        }

        fun getListSettingValue(screenName: String, adsFormat: String):String{
            var adValue = ""
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                // Same first-match rule as getSettingValue, but restricted to entries whose button
                // is "list".
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.button == "list" }
                if (entry != null && entry.isEnable == 1) {
                    adValue = entry.value.toString()
                }
            }
            return adValue
        }

        fun getButtonSettingValue(screenName: String, adsFormat: String, buttonName: String):String{
            var adValue = ""
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                // Matches on an exact button name, so each button on a screen can carry its own
                // value for the same format.
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.button == buttonName }
                if (entry != null && entry.isEnable == 1) {
                    adValue = entry.value.toString()
                }
            }
            return adValue
        }

        fun getTypeSettingValue(screenName: String, adsFormat: String, adsType: String):String{
            var adValue = ""
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                // Filters on type instead of button, so entries for any button are eligible and
                // the first one in list order wins.
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.type == adsType }
                if (entry != null && entry.isEnable == 1) {
                    adValue = entry.value.toString()
                }
            }
            return adValue
        }

        /**
         * Returns 1 only when the first enabled list entry for the screen and format has showList
         * 1, and 0 otherwise.
         */
        fun getShowListValue(screenName: String, adsFormat: String):Int{
            var isList = 0
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.isEnable == 1 && it.button == "list" }
                if (entry != null && entry.isEnable == 1) {
                    if (entry.showList == 1){
                        isList = entry.showList ?: 0
                    }
                }
            }
            return isList
        }

        /**
         * A showList 0 entry with a null staticCount gives 0 rather than -1, so callers see 0 and
         * -1 as different cases.
         */
        fun getStaticCount(screenName: String, adsFormat: String):Int{
            var count = -1
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.isEnable == 1 && it.button == "list" }
                if (entry != null && entry.isEnable == 1) {
                    if (entry.showList == 0){
                        count = entry.staticCount ?: 0
                    }
                }
            }
            return count
        }

        fun getAdType(screenName: String, adsFormat: String):String{
            // Defaults to "google" when nothing matches. No button filter applies here, so any
            // enabled entry for the screen and format counts. getAdNetwork below keeps only list
            // entries, and getButtonAdType keeps only the named button.
            var adType = "google"
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.isEnable == 1 }
                if (entry != null && entry.isEnable == 1) {
                    adType = entry.type.toString()
                }
            }
            return adType
        }

        fun getAdNetwork(screenName: String, adsFormat: String):String{
            var adType = "google"
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.isEnable == 1 && it.button == "list" }
                if (entry != null && entry.isEnable == 1) {
                    adType = entry.type.toString()
                }
            }
            return adType
        }

        fun getButtonAdType(screenName: String, adsFormat: String, buttonName: String):String{
            var adType = "google"
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                val entry = systemSettings.firstOrNull { it.name == adsFormat && it.screen == screenName && it.isEnable == 1 && it.button == buttonName }
                if (entry != null && entry.isEnable == 1) {
                    adType = entry.type.toString()
                }
            }
            return adType
        }

        /**
         * The unit ID must equal the entry's value. A null screenName matches only entries whose
         * screen is also null. NATIVE_MEDIUM takes adMediumColor, and every other format takes
         * adSmallColor. The hex default stays when no enabled entry matches.
         */
        fun getAdColor(screenName: String?, adsFormat: String, adsUnitID: String): String{
            var adColor = "#007FFF"
            val systemSettings = AppConfigNew.systemSettings
            if (!systemSettings.isNullOrEmpty()) {
                val entry = systemSettings.firstOrNull { it.screen == screenName&&it.name == adsFormat&&it.value == adsUnitID}
                if (entry != null && entry.isEnable == 1) {
                    adColor = (if(adsFormat == AdConstants.NATIVE_MEDIUM)entry.adMediumColor
                    else entry.adSmallColor).toString()
                }
            }
            return adColor
        }

        /**
         * Parses the underscore-separated year-to-second pattern and keeps only day/month/year. A
         * string that does not fit the pattern makes parse throw ParseException. Locale.US keeps
         * the digits independent of the device locale.
         */
        fun reformatDate(date: String): String{
            val inputFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val dateValue: Date = inputFormat.parse(date)
            val formattedDate: String = outputFormat.format(dateValue)
            return formattedDate
        }

        /**
         * Returns an empty string only when the list is null or empty. When the list has entries
         * but none matches, the null scriptUrl becomes the text "null".
         */
        fun getScriptUrlByWebsite(websiteName: String?): String {
            val list = AppConfigNew.scripts
            return if (!list.isNullOrEmpty()) {
                list.firstOrNull { it.websiteName == websiteName }?.scriptUrl.toString()
            } else {
                ""
            }
        }

        /***
         *
         * Bookmark dialog and functions
         */

        fun addToBookMarks(context: Activity,url: String,title: String,action: String?,model: BookMarkViewModel?,icon: ByteArray,i: Int) {
            // Shows a dialog prefilled with the title and url. An action equal to "add", ignoring
            // case, inserts a new BookMarksDB. Any other action, including null, updates one,
            // passing i as the fourth constructor argument.
            var dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_add_bookmarks)
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitleBookMark)
            val etBookMarkTitle = dialog.findViewById<EditText>(R.id.etBookMarkTitle)
            val etBookMarkURL = dialog.findViewById<EditText>(R.id.etBookMarkURL)
            val btnOk = dialog.findViewById<TextView>(R.id.btnOk)

            // Kotlin's nullable equals returns false for a null action, so null shows the edit
            // title.
            tvTitle.text = if(action.equals("add", true)){
                context.getString(R.string.add_bookmark)
            }
            else{
                context.getString(R.string.edit_bookmarks)
            }

            etBookMarkTitle.setText(title)
            etBookMarkURL.setText(url)

            btnOk.setOnClickListener {
                // The database write runs in a new coroutine on the IO dispatcher. The dialog is
                // dismissed immediately and does not wait for the insert or update to finish.
                CoroutineScope(Dispatchers.IO).launch {
                    if(action.equals("add", true)) {
                        // Both fields are trimmed before saving, and the same icon bytes are
                        // stored for add and edit.
                        val bookMark = BookMarksDB(etBookMarkTitle.text.toString().trim(), etBookMarkURL.text.toString().trim(),icon)
                        model!!.repository.insert(bookMark)
                    }
                    else{
                        val bookMark = BookMarksDB(etBookMarkTitle.text.toString().trim(), etBookMarkURL.text.toString().trim(),icon,i)
                        model!!.repository.update(bookMark)
                    }


                }
                dialog.dismiss()
            }

            // Replaces the window's default background with a transparent drawable before the
            // dialog is shown.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            // The width is applied after show(), at 90% of the screen width. For example, a 1080
            // px wide screen gives 972 px, with the height wrapping its content.
            val width =  (context.resources.displayMetrics.widthPixels*0.9).roundToInt()
            dialog.window!!.setLayout((width), LayoutParams.WRAP_CONTENT)
        }

        /***
         *
         * BookMark End
         */

        fun formatFileSize(sizeInBytes: Long): String {
            // Uses 1024-based units and integer division, so results are truncated: 1536 bytes
            // gives "1 KB", and 5,000,000 gives "4 MB". Negative sizes match no range and fall
            // through to the else branch.
            val KB = 1024L
            val MB = KB * 1024
            val GB = MB * 1024
            val TB = GB * 1024

            return when {
                sizeInBytes in 0..KB - 1 -> "$sizeInBytes B"
                sizeInBytes in KB..MB - 1 -> "${sizeInBytes / KB} KB"
                sizeInBytes in MB..GB - 1 -> "${sizeInBytes / MB} MB"
                sizeInBytes in GB..TB - 1 -> "${sizeInBytes / GB} GB"
                sizeInBytes >= TB -> "${sizeInBytes / TB} TB"
                else -> "$sizeInBytes Bytes"
            }
        }

        fun hasPermission(context: Context, permission: String?): Boolean {
            // checkCallingOrSelfPermission passes if either this app or the process calling it
            // through IPC holds the permission.
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Returns "Today" or "Yesterday" by comparing year and day of year with the device's
         * current date in the default time zone. Any other date comes back as the original string,
         * unchanged. A null or unparseable string makes parse throw.
         */
        fun getRelativeDateLabel(dateString: String?):String?{
            val format = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
            val date = format.parse(dateString)
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = date
            val todayCalendar = Calendar.getInstance()
            val yesterdayCalendar = Calendar.getInstance()
            // Calendar.add rolls across month and year boundaries. On the first day of a year,
            // yesterday falls in the previous year, which is why YEAR is compared along with
            // DAY_OF_YEAR.
            yesterdayCalendar.add(Calendar.DATE, -1)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy")
            return when {
                dateCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) &&
                        dateCalendar.get(Calendar.DAY_OF_YEAR) == todayCalendar.get(Calendar.DAY_OF_YEAR) ->
                    "Today"
                dateCalendar.get(Calendar.YEAR) == yesterdayCalendar.get(Calendar.YEAR) &&
                        dateCalendar.get(Calendar.DAY_OF_YEAR) == yesterdayCalendar.get(Calendar.DAY_OF_YEAR) ->
                    "Yesterday"
                else -> dateString
            }
        }

    }
}

package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in the SharedPreferences file "video_downloader_pref", which some classes
 * also read directly. A missing string reads as "DNF", as those direct readers take it.
 */
class Preferences(private val context: Context) {

    private lateinit var prefs: SharedPreferences

    init {
        init()
    }

    fun init() {
        prefs = context.getSharedPreferences("video_downloader_pref", Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = prefs.getString(key, "DNF")

    operator fun get(key: String): String? = getString(key)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** The app's language code, which BaseActivity applies. */
    fun getLanguage(): String = prefs.getString("language", "en")!!

    fun setLanguage(code: String) = putString("language", code)

    /** The upgrade plan's purchase: one flag behind every PRO check. */
    fun isPurchased(): Boolean = getBoolean("isPurchased")

    val isPro: Boolean
        get() = isPurchased()

    fun isPremium(): Boolean = isPurchased()

    fun setPurchased(purchased: Boolean) = putBoolean("isPurchased", purchased)

    /** The premium browsing option (ad blocking) the user switched on. */
    fun setPremiumOptionEnabled(enabled: Boolean) = putBoolean("premiumOptionEnabled", enabled)

    fun isPremiumOptionEnabled(): Boolean = getBoolean("premiumOptionEnabled")

    /** Whether the backend knows this device's user. */
    fun setUserExists(exists: Boolean) = putBoolean("userExists", exists)
}

package app.core;

import android.os.Environment;

/**
 * The app's fixed keys and names: preference keys, download states, and the screen, format and
 * button names that the backend's system_settings entries carry (see UtilFunction's getters).
 */
public class AdConstants {
    public static final AdConstants INSTANCE = new AdConstants();

    protected AdConstants() {
    }

    // Downloads
    public static final String DOWNLOAD_PATH = "downloadPath";
    public static final String DEFAULT_DOWNLOAD_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/VideoDownloader";
    public static final String QUEUED = "Queued";
    public static final String DOWNLOADING = "Downloading";
    public static final String PAUSED = "Paused";
    /** Also the state MainActivity2 gives every download that reached 100% (UpdateAllDownloadedStatus). */
    public static final String COMPLETED = "Completed";

    /** Browser page menu: load pages as a desktop browser. */
    public static boolean desktopMode = false;

    // Ad networks: the "ads_type" preference (from the settings' adType) picks which unit is tried first
    public static final String PRIMARY_AD_TYPE = "google";
    public static final String SECONDARY_AD_TYPE = "fallback";

    // Preference keys of the ad unit ids, written by runnables.StoreAdSettingsTask from the system_settings
    // entries of screen AD_UNITS
    public static final String AD_UNITS = "ad_units";
    public static final String PREF_PRIMARY_ID_NATIVE = "native_primary_id";
    public static final String PREF_FALLBACK_ID_NATIVE = "native_fallback_id";
    public static final String PREF_PRIMARY_ID_SMALL = "small_native_primary_id";
    public static final String PREF_FALLBACK_ID_SMALL = "small_native_fallback_id";
    public static final String PRIMARY_BANNER_ID_KEY = "banner_primary_id";
    public static final String SECONDARY_BANNER_ID_KEY = "banner_fallback_id";
    public static final String INTERSTITIAL_PRIMARY_ID_KEY = "interstitial_primary_id";
    public static final String INTERSTITIAL_FALLBACK_ID_KEY = "interstitial_fallback_id";
    public static final String APP_OPEN_PRIMARY_ID_KEY = "app_open_primary_id";
    public static final String APP_OPEN_FALLBACK_ID_KEY = "app_open_fallback_id";
    public static final String PRIMARY_AD_COUNT_KEY = "primary_ad_count";
    public static final String SECONDARY_AD_COUNT_KEY = "secondary_ad_count";
    public static final String PRIMARY_COUNT_KEY = "primary_count";
    public static final String SECONDARY_COUNT_KEY = "secondary_count";
    public static final String alovaId = "alova_id";
    public static final String alovaBaseUrl = "alova_base_url";

    // Ad formats: the "name" of a system_settings entry, also the ad_formate of an ads-shown report
    public static final String INTERSTITIAL = "interstitial";
    public static final String BANNER = "banner";
    public static final String NATIVE = "native";
    public static final String NATIVE_MEDIUM = "native_medium";
    public static final String NATIVE_SMALL = "native_small";
    public static final String NATIVE_LIST = "native_list";
    public static final String PLACEMENT_APP_OPEN = "app_open";

    // Report status of an ads-shown entry
    public static final String EVENT_SUCCESS = "shown";
    public static final String EVENT_FAILURE = "failed";

    // Screen names: the "screen" of a system_settings entry, also reported with each ad
    public static final String SCREEN_MAIN = "main";
    public static final String SCREEN_APP_OPEN = PLACEMENT_APP_OPEN;
    public static final String SCREEN_SPLASH = "splash";
    public static final String SCREEN_AFTER_SPLASH = "after_splash";
    public static final String SCREEN_FINISHED = "finished";
    public static final String SCREEN_PROGRESS = "progress";
    public static final String SCREEN_DOWNLOAD = "download";
    public static final String SCREEN_DOWNLOAD_SHEET = "download_sheet";
    public static final String SCREEN_SETTINGS = "settings";
    public static final String SCREEN_FEEDBACK = "feedback";
    public static final String SCREEN_HISTORY = "history";
    public static final String SCREEN_HISTORY_SHEET = "history_sheet";
    public static final String SCREEN_BOOKMARKS = "bookmarks";
    public static final String SCREEN_BOOKMARKS_SHEET = "bookmarks_sheet";
    public static final String SCREEN_TAB_LIST = "tab_list";
    public static final String SCREEN_TAB_MENU = "tab_menu";
    public static final String SCREEN_TAB = "tab";
    public static final String SCREEN_PRIVATE_FOLDER = "private_folder";
    public static final String SCREEN_PRIVATE_FILES = "private_files";
    public static final String SCREEN_PRIVATE_FILE_MENU = "private_file_menu";
    public static final String SCREEN_MODIFY_PIN = "modify_pin";
    public static final String SCREEN_PERMISSIONS_SHEET = "permissions_sheet";
    public static final String SCREEN_WHATSAPP_GALLERY = "whatsapp_gallery";
    public static final String SCREEN_INTRO = "intro";

    // Button names: the "button" of a system_settings entry (where one screen has several ad spots)
    public static final String BUTTON_PAGE_PROGRESS = "page_progress";
    public static final String BUTTON_PAGE_FINISHED = "page_finished";
    public static final String BUTTON_NATIVE = "native";
    public static final String BUTTON_START = "start";
    public static final String BUTTON_DOWNLOAD = "download";
    public static final String BUTTON_SUBMIT = "submit";
    public static final String BUTTON_FEEDBACK = "feedback";
    public static final String BUTTON_LANGUAGE = "language";
    public static final String BUTTON_REMOVE_ADS = "remove_ads";
    public static final String BUTTON_ADS_BLOCK = "ads_block";
    public static final String BUTTON_DOWNLOAD_LOCATION = "download_location";
    public static final String BUTTON_LOCK = "lock";
    public static final String BUTTON_CLEAR_HISTORY = "clear_history";
    public static final String BUTTON_HOW_TO_DOWNLOAD = "how_to_download";
    public static final String BUTTON_PRIVATE = "private";
    public static final String BUTTON_UNLOCK = "unlock";
    public static final String BUTTON_ADD_FILE = "add_file";
    public static final String BUTTON_CLEAR_ALL = "clear_all";
    public static final String BUTTON_HOME = "home";
    public static final String BUTTON_BOOKMARKS = "bookmarks";
    public static final String BUTTON_SETTINGS = "settings";
    public static final String BUTTON_NEXT = "next";
    public static final String BUTTON_FINISH = "finish";
}

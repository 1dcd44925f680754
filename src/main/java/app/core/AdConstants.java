package app.core;

import android.os.Environment;

/**
 * The app's fixed keys and names: preference keys, download states, and the screen, format and
 * button names that the backend's system_settings entries carry (see UtilFunction's getters).
 * Several names stand for one value where callers use different names for the same setting.
 */
public class AdConstants {
    public static final AdConstants INSTANCE = new AdConstants();
    public static final AdConstants instance = INSTANCE;

    protected AdConstants() {
    }

    // Downloads
    public static final String DOWNLOAD_PATH = "downloadPath";
    public static final String DEFAULT_DOWNLOAD_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/VideoDownloader";
    public static final String QUEUED = "Queued";
    public static final String DOWNLOADING = "Downloading";
    public static final String PAUSED = "Paused";
    public static final String COMPLETED = "Completed";
    /** The state MainActivity2 gives every download that reached 100% (UpdateAllDownloadedStatus). */
    public static final String updatedStatus = COMPLETED;

    /** Browser page menu: load pages as a desktop browser. */
    public static boolean desktopMode = false;

    // Ad networks: the "ads_type" preference (from the settings' adType) picks which unit is tried first
    public static final String PRIMARY_AD_TYPE = "google";
    public static final String ADS_TYPE_PRIMARY = PRIMARY_AD_TYPE;
    public static final String AD_TYPE_DEFAULT = PRIMARY_AD_TYPE;
    public static final String SECONDARY_AD_TYPE = "fallback";
    public static final String ADS_TYPE_FALLBACK = SECONDARY_AD_TYPE;

    // Preference keys of the ad unit ids, written by runnables.StoreAdSettingsTask from the system_settings
    // entries of screen AD_UNITS
    public static final String AD_UNITS = "ad_units";
    public static final String PREF_PRIMARY_ID_NATIVE = "native_primary_id";
    public static final String PREF_FALLBACK_ID_NATIVE = "native_fallback_id";
    public static final String NATIVE_ID_KEY = PREF_PRIMARY_ID_NATIVE;
    public static final String PREF_PRIMARY_ID_SMALL = "small_native_primary_id";
    public static final String PREF_FALLBACK_ID_SMALL = "small_native_fallback_id";
    public static final String PRIMARY_BANNER_ID_KEY = "banner_primary_id";
    public static final String SECONDARY_BANNER_ID_KEY = "banner_fallback_id";
    public static final String PREF_AD_KEY_PRIMARY = "interstitial_primary_id";
    public static final String primaryAdUnitKey = PREF_AD_KEY_PRIMARY;
    public static final String primaryIdKey = PREF_AD_KEY_PRIMARY;
    public static final String INTERSTITIAL_ID_KEY = PREF_AD_KEY_PRIMARY;
    public static final String adMobInterstitialKey = PREF_AD_KEY_PRIMARY;
    public static final String BACK_POS_UNIT_ID_KEY = PREF_AD_KEY_PRIMARY;
    public static final String adIdKey = PREF_AD_KEY_PRIMARY;
    public static final String PREF_AD_KEY_SECONDARY = "interstitial_fallback_id";
    public static final String secondaryAdUnitKey = PREF_AD_KEY_SECONDARY;
    public static final String secondaryIdKey = PREF_AD_KEY_SECONDARY;
    public static final String fbInterstitialKey = PREF_AD_KEY_SECONDARY;
    public static final String BACK_NEG_UNIT_ID_KEY = PREF_AD_KEY_SECONDARY;
    public static final String searchEngineKey = PREF_AD_KEY_SECONDARY;
    public static final String APP_OPEN_PRIMARY_ID_KEY = "app_open_primary_id";
    public static final String APP_OPEN_FALLBACK_ID_KEY = "app_open_fallback_id";
    public static final String PRIMARY_AD_ID_KEY = "primary_ad_count";
    public static final String SECONDARY_AD_ID_KEY = "secondary_ad_count";
    public static final String primaryCountKey = "primary_count";
    public static final String secondaryCountKey = "secondary_count";
    public static final String alovaId = "alova_id";
    public static final String alovaBaseUrl = "alova_base_url";

    // Report fields (ad_formate and status of an ads-shown entry)
    public static final String INTERSTITIAL = "interstitial";
    public static final String BANNER_FORMAT = "banner";
    public static final String PLACEMENT_APP_OPEN = "app_open";
    public static final String AD_EVENT = PLACEMENT_APP_OPEN;
    public static final String EVENT_SUCCESS = "shown";
    public static final String AD_LOADED = EVENT_SUCCESS;
    public static final String AD_DISMISSED = EVENT_SUCCESS;
    public static final String DISMISSED_ACTION = EVENT_SUCCESS;
    public static final String EVENT_FAILURE = "failed";
    public static final String AD_FAILED = EVENT_FAILURE;
    public static final String AD_FAILED_TO_LOAD = EVENT_FAILURE;
    public static final String FAILED_ACTION = EVENT_FAILURE;

    // Setting names: the "name" of a system_settings entry
    public static final String AD_TYPE_INTER = INTERSTITIAL;
    public static final String INTERSTITIAL_AD = INTERSTITIAL;
    public static final String interstitialAd = INTERSTITIAL;
    public static final String adTypeInterstitial = INTERSTITIAL;
    public static final String AD_FORMAT = INTERSTITIAL;
    public static final String PRIMARY_AD_KEY = INTERSTITIAL;
    public static final String primaryKey = INTERSTITIAL;
    public static final String settingKey = INTERSTITIAL;
    public static final String mainKey = INTERSTITIAL;
    public static final String commonAdKey = INTERSTITIAL;
    public static final String adKey = INTERSTITIAL;
    public static final String lockAdType = INTERSTITIAL;
    public static final String introAdId = INTERSTITIAL;
    public static final String JSON_KEY_FOR_PREMIUM_AD_STRINGS = INTERSTITIAL;
    public static final String SETTINGS_SECTION_KEY = INTERSTITIAL;
    public static final String AD_TYPE_BANNER = "banner";
    public static final String BANNER_AD = AD_TYPE_BANNER;
    public static final String bannerAd = AD_TYPE_BANNER;
    public static final String AD_TYPE_NATIVE = "native";
    public static final String NATIVE_AD = AD_TYPE_NATIVE;
    public static final String nativeAd = AD_TYPE_NATIVE;
    public static final String NATIVE_MEDIUM = "native_medium";
    public static final String AD_COLOR_KEY_NATIVE = NATIVE_MEDIUM;
    public static final String MEDIUM_NATIVE_KEY = NATIVE_MEDIUM;
    public static final String NATIVE_ONE_KEY = NATIVE_MEDIUM;
    public static final String mediumKey = NATIVE_MEDIUM;
    public static final String secondaryKey = NATIVE_MEDIUM;
    public static final String NATIVE_SMALL = "native_small";
    public static final String AD_COLOR_KEY_SMALL = NATIVE_SMALL;
    public static final String SMALL_NATIVE_KEY = NATIVE_SMALL;
    public static final String SLOT_KEY = NATIVE_SMALL;
    public static final String smallKey = NATIVE_SMALL;
    public static final String NATIVE_LIST = "native_list";
    public static final String AD_KEY = NATIVE_LIST;
    public static final String adTypeNative = NATIVE_LIST;
    public static final String listKey = NATIVE_LIST;
    public static final String BOOKMARK_AD_SETTING = NATIVE_LIST;

    // Screen names: the "screen" of a system_settings entry, also reported with each ad
    public static final String SCREEN_NAME = "main";
    public static final String screenName = SCREEN_NAME;
    public static final String SCREEN_APP_OPEN = PLACEMENT_APP_OPEN;
    public static final String splashAdKey = "splash";
    public static final String AFTER_SPLASH_AD_ID = "after_splash";
    public static final String SCREEN_FINISHED = "finished";
    public static final String prefGroup = SCREEN_FINISHED;
    public static final String AD_CONFIG = "progress";
    public static final String progressAdKey = AD_CONFIG;
    public static final String AD_PLACEMENT_DOWNLOAD = "download";
    public static final String DOWNLOAD_AD_ID = "download_sheet";
    public static final String DOWNLOAD_SHEET = DOWNLOAD_AD_ID;
    public static final String SETTINGS_SCREEN_KEY = "settings";
    public static final String packageName = SETTINGS_SCREEN_KEY;
    public static final String lockAdKey = SETTINGS_SCREEN_KEY;
    public static final String FEEDBACK_ACTION = "feedback";
    public static final String feedbackScreen = FEEDBACK_ACTION;
    public static final String historyScreen = "history";
    public static final String HISTORY_SHEET = "history_sheet";
    public static final String BOOKMARK_AD_ID = "bookmarks";
    public static final String bookmarkAdKey = BOOKMARK_AD_ID;
    public static final String BOOKMARKS_SHEET = "bookmarks_sheet";
    public static final String tabListScreen = "tab_list";
    public static final String TAB_MENU_SETTINGS = "tab_menu";
    public static final String tabMenuScreen = TAB_MENU_SETTINGS;
    public static final String settingAdKey = "tab";
    public static final String pinSettingKey = "private_folder";
    public static final String privateFileScreen = "private_files";
    public static final String PREMIUM_AD_SECTION = privateFileScreen;
    public static final String PRIVATE_FILE_SETTINGS = "private_file_menu";
    public static final String MODIFY_PIN_SETTINGS = "modify_pin";
    public static final String PERMISSIONS_SHEET = "permissions_sheet";
    public static final String NATIVE_AD_SECTION = "whatsapp_gallery";
    public static final String AD_SCREEN_INTRO = "intro";
    public static final String introAdKey = AD_SCREEN_INTRO;

    // Button names: the "button" of a system_settings entry (where one screen has several ad spots)
    public static final String primaryButtonKey = "page_progress";
    public static final String secondaryButtonKey = "page_finished";
    public static final String SETTINGS_BUTTON_KEY = "native";
    public static final String AFTER_SPLASH_AD_TYPE = "start";
    public static final String splashSecondaryAdKey = "start";
    public static final String DOWNLOAD_AD_TYPE = "download";
    public static final String FEEDBACK_SETTINGS = "submit";
    public static final String feedbackKey = "feedback";
    public static final String languageKey = "language";
    public static final String adsConfigKey = "remove_ads";
    public static final String blockAdKey = "ads_block";
    public static final String downloadAdKey = "download_location";
    public static final String defaultValue = "lock";
    public static final String lockAdPlacement = "clear_history";
    public static final String HOW_TO_DOWNLOAD = "how_to_download";
    public static final String PRIVATE = "private";
    public static final String PRIVATE_FOLDER_TO_UNLOCK_AD_KEY = "unlock";
    public static final String privateFileInterstitialKey = "add_file";
    public static final String historyInterstitialKey = "clear_all";
    public static final String tabListInterstitialKey = "home";
    public static final String bookmarkSecondaryAdKey = "bookmarks";
    public static final String settingSecondaryAdKey = "settings";
    public static final String progressAdPlacement = HOW_TO_DOWNLOAD;
    public static final String AD_TAG_INTRO = "next";
    public static final String introAdType = "finish";
    public static final String pinKey = BANNER_AD;
    public static final String securityPinKey = NATIVE_AD;

    // Unit ids handed to list native ads (NativeAdLoader takes them as the screen name)
    public static final String nativeAdId = SCREEN_FINISHED;
    public static final String historyAdId = historyScreen;
    public static final String nativeAdUnitId = "tab";
}
